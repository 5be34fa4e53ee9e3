/*
 * Holder for a row with no content, whose bind only flushes pending data bindings.
 */
package com.valrovan.asapcar.limousine.showpinmap.config;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.databinding.ViewholderEmptyLeftBinding;

public class ViewHolderEmpty extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after super(), so itemView is already the root of the given binding
     * here.
     */
    private ViewholderEmptyLeftBinding vh = DataBindingUtil.bind(itemView);

    public ViewHolderEmpty(ViewholderEmptyLeftBinding holder) {
        super(holder.getRoot());
    }

    public void bind() {
        vh.executePendingBindings();

    }
}
