/*
 * Holder for a spacer row in a car list, whose bind only flushes pending data bindings.
 */
package com.valrovan.asapcar.limousine.showpinmap.config;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.databinding.ViewholderEmptyLeftListCarBinding;

public class ViewHolderEmptyLeftCar extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after super(), so itemView is already the root of the given binding
     * here.
     */
    private ViewholderEmptyLeftListCarBinding vh = DataBindingUtil.bind(itemView);

    public ViewHolderEmptyLeftCar(ViewholderEmptyLeftListCarBinding holder) {
        super(holder.getRoot());
    }

    public void bind() {
        vh.executePendingBindings();

    }
}
