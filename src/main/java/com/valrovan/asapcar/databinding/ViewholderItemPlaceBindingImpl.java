/*
 * Concrete binding for the place item layout, whose root is a CardView holding the name_place
 * TextView. The public constructor maps the inflated tree into a two-slot array, with slot 0 for
 * the root and slot 1 for the text view. It passes slot 1 to the superclass and marks the binding
 * dirty. A stored model is never written to a view, because executeBindings only clears the dirty
 * flags.
 */
package com.valrovan.asapcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.showpinmap.model.PlaceListModel;

public class ViewholderItemPlaceBindingImpl extends ViewholderItemPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the name_place view to slot 1 of the bindings array so that mapBindings can
        // place it; slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_place, 1);
    }
    @NonNull
    private final CardView mboundView0;
    /**
     * Bit mask of pending changes. It starts with every bit set until the constructor's
     * invalidateAll narrows it to 2L.
     */
    private long mDirtyFlags = -1L;

    public ViewholderItemPlaceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, now that mapping is
        // finished. setRootTag then attaches this binding to the root so it can be found from the
        // view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is the single flag this binding uses, so setting it alone counts as a full
                // invalidation.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is routed to setEmpty. A value that is not a PlaceListModel makes the
        // cast throw ClassCastException, and any other id makes the method return false.
        if (1 == variableId) {
            setEmpty((PlaceListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(@Nullable PlaceListModel Empty) {
        // Stores the model only; it sets no dirty bit and requests no rebind.
        this.mEmpty = Empty;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset without being read, so running the bindings changes no view.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed (the count passed up is 0), so no
        // field change ever triggers a rebind.
        return false;
    }
}
