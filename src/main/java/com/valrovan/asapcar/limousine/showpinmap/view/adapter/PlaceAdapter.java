/*
 * Feeds a RecyclerView with saved places, putting one empty view row at position 0 ahead of them,
 * so every place sits one row after its index in the list. onCreateViewHolder picks the layout
 * from getItemViewType, onBindViewHolder lets each holder fill itself, and a place holder reads
 * the shared list through the outer adapter. Tapping a place name hands that place to the listener
 * given at construction. setAllItem and clearItem swap the list and redraw every row.
 */
package com.valrovan.asapcar.limousine.showpinmap.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.databinding.ViewholderEmptyLeftBinding;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceBinding;
import com.valrovan.asapcar.limousine.showpinmap.config.ViewHolderEmpty;
import com.valrovan.asapcar.limousine.showpinmap.model.ListSaveLocationModel;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ListSaveLocationModel.Data> mListData = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * View type codes returned by getItemViewType; only position 0 gets VIEW_LEFT.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_LEFT =0;

    public PlaceAdapter(Context context, List<ListSaveLocationModel.Data> listData, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
        // The caller's list is kept by reference, not copied, so outside changes to it show after
        // the next notify call.
        mListData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType ==VIEW_ITEM){
            ViewholderItemPlaceBinding viewholderItemPlaceBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_place, parent, false);
            return new ItemViewHolder(viewholderItemPlaceBinding);

        }else {
            ViewholderEmptyLeftBinding viewholderEmptyLeftBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_empty_left, parent, false);
            return new ViewHolderEmpty(viewholderEmptyLeftBinding);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind();
        } else {
            ((ViewHolderEmpty) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the leading empty view, so three places give four rows and an empty
        // list still gives one. A null list gives zero rows, so not even the empty view is shown.
        return mListData == null ? 0 : mListData.size() + 1;
    }

    public void setAllItem(ArrayList<ListSaveLocationModel.Data> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    /**
     * Uses a fresh empty list rather than null, so the leading empty view stays and the count
     * drops to one.
     */
    public void clearItem() {
        mListData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_LEFT;
        } else {
            return VIEW_ITEM;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewholderItemPlaceBinding vh;

        public ItemViewHolder(ViewholderItemPlaceBinding _vh) {
            super(_vh.getRoot());
            vh = DataBindingUtil.bind(itemView);
        }

        public void bind() {
            // Flushes pending data-binding work before the name and click listener are set
            // directly on the views.
            vh.executePendingBindings();

            // position 0 is the leading empty view, so shift back by one
            int position=getAdapterPosition()-1;
            // Example: with places A, B, C, row 2 reads index 1 and shows B.
            ListSaveLocationModel.Data item=mListData.get(position);
            // A null name shows as empty text; any other name is shown with surrounding whitespace
            // trimmed.
            vh.namePlace.setText(item.getName()!=null?item.getName().trim():"");
            vh.namePlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the Data object captured when this row was bound. A later rebind of
                    // the row sets a new listener for its new place.
                    mListener.onItemClick(item);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(ListSaveLocationModel.Data item);

    }
}
