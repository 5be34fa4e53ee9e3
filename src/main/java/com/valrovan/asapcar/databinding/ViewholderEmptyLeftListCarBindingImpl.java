/*
 * Concrete binding for viewholder_empty_left_list_car; its only mapped view is the FrameItemCar
 * root in slot 0. With no variables or observed fields, its dirty-flag cycle is minimal: the
 * constructor marks it dirty and requests a rebind, and executeBindings only clears the flag.
 */
package com.valrovan.asapcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.limousine.management.FrameItemCar;

/**
 * Binds R.layout.viewholder_empty_left_list_car: a spacer with no views or variables.
 */
public class ViewholderEmptyLeftListCarBindingImpl extends ViewholderEmptyLeftListCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view below the root needs an id slot, so mapBindings fills only slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameItemCar mboundView0;
    /**
     * Starts at -1 with all bits set, so the binding counts as pending before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewholderEmptyLeftListCarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderEmptyLeftListCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The cast fails if the layout's root view is not a FrameItemCar.
        this.mboundView0 = (FrameItemCar) bindings[0];
        // Clears the root's plain tag used to locate it; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reaches any view, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
