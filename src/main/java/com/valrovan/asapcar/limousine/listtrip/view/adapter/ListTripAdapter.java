/*
 * Feeds a RecyclerView with a list of trips, placed under one header row. Position 0 is the
 * header, and every later position p shows the trip at list index p - 1. getItemViewType picks
 * between two item layouts using the trip's status code. Both item holders fill the same text
 * fields, reformat the start and end times through convertTime, and pass clicks on the frame to
 * the listener along with the trip they show. setAllItem replaces the whole list and redraws every
 * row.
 */
package com.valrovan.asapcar.limousine.listtrip.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.databinding.ViewholderEmptyTopBinding;
import com.valrovan.asapcar.databinding.ViewholderItemTripBinding;
import com.valrovan.asapcar.databinding.ViewholderItemTripStatusNBinding;
import com.valrovan.asapcar.limousine.showpinmap.config.ViewHolderEmptyTop;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Data> mListData;
    /**
     * View type codes. onCreateViewHolder builds the header for any code other than 1 or 2.
     */
    private final int VIEW_ITEM_STATUS_N = 2;
    private final int VIEW_ITEM = 1;
    private final int VIEW_TOP = 0;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(Data item);
    }

    public ListTripAdapter(Context context, List<Data> mListDataDetail, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mListData = mListDataDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so it decides which binding and holder class a
        // recycled row gets.
        if (viewType == VIEW_ITEM) {
            ViewholderItemTripBinding holderItemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_trip, parent, false);
            return new ItemViewHolder(holderItemView);

        } else if (viewType == VIEW_ITEM_STATUS_N) {
            ViewholderItemTripStatusNBinding holderItemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_trip_status_n, parent, false);
            return new ItemStatusNViewHolder(holderItemView);

        } else {
            ViewholderEmptyTopBinding holderTop = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_empty_top, parent, false);
            return new ViewHolderEmptyTop(holderTop);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class rather than position; each holder reads its own trip from
        // its adapter position.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bind();

        } else if (holder instanceof ItemStatusNViewHolder) {
            ItemStatusNViewHolder itemViewHolder = (ItemStatusNViewHolder) holder;
            itemViewHolder.bind();

        } else {
            ViewHolderEmptyTop holderTop = (ViewHolderEmptyTop) holder;
            holderTop.bind();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is reserved for the header, so no trip is read there.
        if (position == 0) {
            return VIEW_TOP;
        }
        // The header shifts each trip down by one row, so position 3 reads list index 2. A status
        // of "N" selects the second item layout.
        if (mListData.get(position - 1).getStatusTrip().equals("N")) {
            return VIEW_ITEM_STATUS_N;
        }
        return VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows at all, not even the header.
        if (mListData == null) return 0;
        // One extra row for the header, so 5 trips give 6 rows.
        return mListData.size() + 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ViewholderItemTripBinding vh;

        public ItemViewHolder(ViewholderItemTripBinding holderView) {
            super(holderView.getRoot());
            // The holder keeps the binding that is bound to its root view and uses it in bind().
            vh = DataBindingUtil.bind(itemView);
        }

        /**
         * Reads the trip for this holder's current adapter position and copies its fields into the
         * views.
         */
        public void bind() {
            vh.executePendingBindings();

            // Removes the header offset, so adapter position 1 maps to trip 0.
            int position = getAdapterPosition() - 1;
            Data item = mListData.get(position);

            vh.tvStartTime.setText(convertTime(item.getStartDatetime()));
            vh.tvEndTime.setText(convertTime(item.getEndDatetime()));
            vh.tvStatusName.setText(item.getStatusName());
            vh.tvCarName.setText(item.getDisplay());
            vh.tvNamePlace.setText(item.getNote());

            // The listener is set again on each bind, replacing the previous one. It reports the
            // trip captured at bind time.
            vh.frameItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(item);
                }
            });

        }
    }

    /**
     * Parses a "dd/MM/yyyy HH:mm:ss" string and formats it again with English month names. For
     * example, "05/03/2021 14:07:30" becomes "5 Mar 21 14:07".
     */
    private String convertTime(String strTime) {

        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en")).parse(strTime);   // "21 Jul 19 10:20" format
            SimpleDateFormat pdf = new SimpleDateFormat("d MMM yy HH:mm", new Locale("en"));
            return pdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing fails; the input string is shown unchanged.
        return strTime;
    }

    /**
     * Same binding steps as ItemViewHolder, but on the layout used for trips whose status is "N".
     */
    public class ItemStatusNViewHolder extends RecyclerView.ViewHolder {

        private ViewholderItemTripStatusNBinding vh;

        public ItemStatusNViewHolder(ViewholderItemTripStatusNBinding mHolderItemView) {
            super(mHolderItemView.getRoot());
            vh = DataBindingUtil.bind(itemView);
        }


        public void bind() {
            vh.executePendingBindings();

            // Subtracts one for the header row, the same as ItemViewHolder.
            int position = getAdapterPosition() - 1;
            Data item = mListData.get(position);

            vh.tvStartTime.setText(convertTime(item.getStartDatetime()));
            vh.tvEndTime.setText(convertTime(item.getEndDatetime()));
            vh.tvStatusName.setText(item.getStatusName());
            vh.tvCarName.setText(item.getDisplay());
            vh.tvNamePlace.setText(item.getNote());

            vh.frameItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(item);
                }
            });

        }
    }

    /**
     * Swaps in the new list reference and rebinds every row, including the header.
     */
    public void setAllItem(ArrayList<Data> mList) {
        this.mListData = mList;
        notifyDataSetChanged();
    }


}
