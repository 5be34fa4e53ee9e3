/*
 * Holder for the spacer row that PlaceSearchAdapter puts at position 0. Its bind only flushes
 * pending data bindings.
 */
package com.valrovan.asapcar.limousine.showpinmap.config;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.databinding.ViewholderEmptyTopBinding;

public class ViewHolderEmptyTop extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after super(), so itemView is already the root of the given binding
     * here.
     */
    private ViewholderEmptyTopBinding vh = DataBindingUtil.bind(itemView);

    public ViewHolderEmptyTop(ViewholderEmptyTopBinding holder) {
        super(holder.getRoot());
    }

    public void bind() {
        vh.executePendingBindings();

    }
}
