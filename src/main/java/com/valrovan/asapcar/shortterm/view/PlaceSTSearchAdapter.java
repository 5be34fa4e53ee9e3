/*
 * Lists short-term location search results in a RecyclerView beneath a blank top spacer row.
 * Position 0 is typed as the spacer and inflates the empty-top layout. Every later position
 * inflates the search-result layout and binds the data item one index earlier. Each result row
 * shows the trimmed name, the address only when it is non-empty, and an icon chosen by whether the
 * item has a type. Tapping the row passes the item to the listener given at construction, and
 * setAllItem replaces the list and triggers a full redraw.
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
import com.valrovan.asapcar.databinding.ViewholderEmptyTopBinding;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceSearchShortTermBinding;
import com.valrovan.asapcar.limousine.showpinmap.config.ViewHolderEmptyTop;
import com.valrovan.asapcar.shortterm.model.ListSTLocationModel;

import java.util.ArrayList;

public class PlaceSTSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, but the constructor and setAllItem overwrite it with the caller's list
     * reference, which may be null.
     */
    private ArrayList<ListSTLocationModel.Data> mListData = new ArrayList<>();
    private OnItemClickListener mListener;
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY_TOP = 0;

    public PlaceSTSearchAdapter(Context mContext, ArrayList<ListSTLocationModel.Data> mListDataDetail, final OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mListData = mListDataDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            ViewholderItemPlaceSearchShortTermBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_place_search_short_term, parent, false);
            return new ItemViewHolder(binding);
        } else {
            ViewholderEmptyTopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_empty_top, parent, false);
            return new ViewHolderEmptyTop(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.bind();
        } else {
            final ViewHolderEmptyTop vh = (ViewHolderEmptyTop) viewHolder;
            vh.bind();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise the spacer adds one, so five results give six
        // rows.
        if (this.mListData == null)
            return 0;
        else
            return this.mListData.size() + 1;
    }

    public void setAllItem(ArrayList<ListSTLocationModel.Data> listAllItem) {
        this.mListData = new ArrayList<>();
        // The list assigned on the previous line is replaced at once, so the adapter ends up
        // holding the caller's list itself.
        this.mListData = listAllItem;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ListSTLocationModel.Data item);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_EMPTY_TOP;
        else
            return VIEW_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ViewholderItemPlaceSearchShortTermBinding vh;

        public ItemViewHolder(@NonNull ViewholderItemPlaceSearchShortTermBinding viewholderItemPlaceBinding) {

            super(viewholderItemPlaceBinding.getRoot());
            vh = DataBindingUtil.bind(this.itemView);
        }

        public void bind() {
            vh.executePendingBindings();
            // Position 0 is the spacer, so adapter position 3 reads result index 2.
            final int i = getAdapterPosition() - 1;
            final ListSTLocationModel.Data item = mListData.get(i);
            vh.tvNamePlace.setText(item.getName().trim());
            // An empty address collapses the line with GONE, so the row keeps no space for it.
            if (item.getAddress().isEmpty()) {
                vh.tvAddress.setVisibility(View.GONE);
                vh.tvAddress.setText(item.getAddress());
            } else {
                vh.tvAddress.setVisibility(View.VISIBLE);
                vh.tvAddress.setText(item.getAddress());
            }
            // An item with an empty type gets the black location icon; any non-empty type gets the
            // red pin.
            if (item.getType().isEmpty()) {
                vh.icon.setImageResource(R.drawable.icon_location_black);
            } else {
                vh.icon.setImageResource(R.drawable.icon_pin_red_st);
            }
            // The whole row frame takes the click, not just the name text.
            vh.frameItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(item);
                }
            });
        }

    }
}
