/*
 * Concrete binding for the place search row. The constructor passes slots 1, 3 and 2 to the base
 * class and keeps the root itself. Its one variable, Empty, is stored by setEmpty, but
 * executeBindings never reads it and only clears the dirty flag, so the adapter or caller must
 * fill the text views.
 */
package com.valrovan.asapcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;

/**
 * Maps the root CardView to slot 0 and frameItem, tvNamePlace, tvAddress to slots 1-3.
 */
public class ViewholderItemPlaceSearchBindingImpl extends ViewholderItemPlaceSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameItem, 1);
        sViewsWithIds.put(R.id.tvNamePlace, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
    }
    /**
     * Kept here because the base class receives only the three id-mapped views, not the root.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Starts at -1 with all bits set, so the binding is pending before invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderItemPlaceSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderItemPlaceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 3, 2 because positional arguments must follow the base constructor's
        // parameter order, not the slot numbers. tvAddress and tvNamePlace are both TextViews, so
        // a swap would still compile.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's plain tag used to find it; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's full-rebind value is 2; hasPendingBindings treats any nonzero
                // flag as pending.
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setEmpty through a cast. Null passes
        // the cast, but an object of another type throws ClassCastException; any other id returns
        // false.
        if (1 == variableId) {
            setEmpty((PlaceSearchListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(@Nullable PlaceSearchListModel Empty) {
        // Stores the model without setting a dirty bit or requesting a rebind, so no view update
        // follows.
        this.mEmpty = Empty;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // mEmpty is never read here, so running the bindings only marks them done.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
