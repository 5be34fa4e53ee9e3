/*
 * Shows a list of saved short-term locations in a RecyclerView, with a blank spacer row at the top
 * and then one row per location. getItemViewType marks position 0 as the spacer and every other
 * position as a place row, and onCreateViewHolder inflates the matching data-binding layout for
 * each. ItemViewHolder.bind reads its item at adapter position minus one. Tapping a place name
 * hands that item to the OnItemClickListener supplied at construction. setAllItem swaps the whole
 * backing list and redraws.
 */
package com.valrovan.asapcar.shortterm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.databinding.ViewholderEmptyLeftBinding;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceBinding;
import com.valrovan.asapcar.limousine.showpinmap.config.ViewHolderEmpty;
import com.valrovan.asapcar.shortterm.model.ListSTSaveLocationModel;

import java.util.ArrayList;
import java.util.List;

public class PlaceSTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; null means the adapter shows no rows at all, not even the
     * spacer.
     */
    private List<ListSTSaveLocationModel.Data> mListData;
    private OnItemClickListener mListener;
    private final int VIEW_ITEM = 1;
    private final int VIEW_LEFT = 0;

    public PlaceSTAdapter(Context mContext, List<ListSTSaveLocationModel.Data> mListDataDetail, final OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mListData = mListDataDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            ViewholderItemPlaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_place, parent, false);
            return new ItemViewHolder(binding);
        } else {
            ViewholderEmptyLeftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_empty_left, parent, false);
            return new ViewHolderEmpty(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder type follows getItemViewType: position 0 yields the empty spacer holder, and
        // other positions yield an ItemViewHolder.
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.bind();
        } else {
            final ViewHolderEmpty vh = (ViewHolderEmpty) viewHolder;
            vh.bind();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the spacer, so three locations give a count of 4 and an
        // empty list gives 1 (the spacer only).
        if (this.mListData == null)
            return 0;
        else
            return this.mListData.size() + 1;
    }

    public void setAllItem(ArrayList<ListSTSaveLocationModel.Data> listAllItem) {
        this.mListData = listAllItem;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ListSTSaveLocationModel.Data item);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_LEFT;
        else
            return VIEW_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ViewholderItemPlaceBinding vh;

        public ItemViewHolder(@NonNull ViewholderItemPlaceBinding viewholderItemPlaceBinding) {

            super(viewholderItemPlaceBinding.getRoot());
            vh = DataBindingUtil.bind(this.itemView);
        }

        public void bind() {
            vh.executePendingBindings();
            // Subtracts one to skip the spacer row at position 0, so adapter position 1 maps to
            // mListData index 0.
            final int i = getAdapterPosition() - 1;
            final ListSTSaveLocationModel.Data item = mListData.get(i);
            // A null name shows as blank text instead of failing on trim.
            vh.namePlace.setText(item.getName() != null ? item.getName().trim() : "");
            vh.namePlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(item);
                }
            });
        }

    }
}
