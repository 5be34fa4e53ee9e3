/*
 * Shows place search results in a RecyclerView, with one spacer row at position 0 ahead of them.
 * getItemViewType picks the spacer type for position 0 and the item type for every other position.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder calls bind on the
 * holder it gets. Item holders read mListData at one less than their adapter position, and a tap
 * passes that item to the listener. setAllItem swaps in a new list and redraws every row.
 */
package com.valrovan.asapcar.limousine.searchlocation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.databinding.ViewholderEmptyTopBinding;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceSearchBinding;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;
import com.valrovan.asapcar.limousine.showpinmap.config.ViewHolderEmptyTop;

import java.util.ArrayList;

public class PlaceSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values only need to differ; position 0 gets VIEW_EMPTY_TOP and any other
     * position gets VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY_TOP = 0;
    private OnItemClickListener mListener;
    /**
     * The constructor stores the caller's list reference without copying it, so items the caller
     * adds later show up after the next notify.
     */
    private ArrayList<PlaceSearchListModel.Data> mListData = new ArrayList<>();
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(PlaceSearchListModel.Data item);
    }

    public PlaceSearchAdapter(Context context, ArrayList<PlaceSearchListModel.Data> mListDataDetail, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
        mListData = mListDataDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            ViewholderItemPlaceSearchBinding holder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_place_search, parent, false);
            return new ItemViewHolder(holder);
        } else {
            ViewholderEmptyTopBinding holder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_empty_top, parent, false);
            return new ViewHolderEmptyTop(holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind();
        } else {
            ((ViewHolderEmptyTop) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the spacer; otherwise there is one extra row,
        // so 3 places give 4 rows.
        if (mListData == null) {
            return 0;
        }
        return mListData.size() + 1;
    }

    public void setAllItem(ArrayList<PlaceSearchListModel.Data> listData) {
        mListData = new ArrayList<>();
        mListData = listData;
        // This redraws every row because the adapter has no per-item diff to report.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_EMPTY_TOP;
        } else {
            return VIEW_ITEM;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewholderItemPlaceSearchBinding vh = DataBindingUtil.bind(itemView);

        public ItemViewHolder(ViewholderItemPlaceSearchBinding holder) {
            super(holder.getRoot());
        }

        public void bind() {
            vh.executePendingBindings();
            // position 0 is the empty top row, so shift by one
            int position = getAdapterPosition() - 1;
            // With 3 places the rows are 1 to 3, and row 3 reads index 2.
            PlaceSearchListModel.Data item = mListData.get(position);
            // The name is trimmed of surrounding whitespace, but the address is shown as received.
            vh.tvNamePlace.setText(item.getLocation_name().trim());
            vh.tvAddress.setText(item.getLocation_address());
            // The click handler keeps the item from this bind, so a tap reports the place the row
            // is showing now.
            vh.frameItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(item);
                }
            });

        }
    }
}
