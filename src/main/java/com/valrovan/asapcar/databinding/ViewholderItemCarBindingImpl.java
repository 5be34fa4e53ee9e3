/*
 * Concrete binding for viewholder_item_car. mapBindings walks the inflated tree into a two-slot
 * array, with the FrameItemCar root at 0 and the view with id ivCar at 1, and the constructor
 * hands both to the base class. There are no variables or observed fields, so the dirty flag only
 * moves from pending to done.
 */
package com.valrovan.asapcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.FrameItemCar;

/**
 * Binds R.layout.viewholder_item_car; no variables, the adapter fills the views.
 */
public class ViewholderItemCarBindingImpl extends ViewholderItemCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index cast to ImageView in the constructor; changing one without
        // the other hands the wrong view to ivCar.
        sViewsWithIds.put(R.id.ivCar, 1);
    }
    /**
     * Starts at -1 with all bits set, so the binding is pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewholderItemCarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus ivCar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderItemCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameItemCar) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the root's plain tag used to find it; setRootTag then links the root to this
        // binding.
        this.frameCar.setTag(null);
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
            // No view reads any data here, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
