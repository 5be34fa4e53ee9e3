/*
 * Recycler adapter that puts a blank top row at position 0, followed by one card per service item.
 * getItemViewType and getItemCount together shift positions by one, so row p shows list index p -
 * 1. Each item row loads the image through GlideLibJava, shows the name and desc1, and passes the
 * item to the listener on tap. The list is replaced as a whole through setAllItem or clearItem,
 * each followed by a full refresh.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel;

import java.util.ArrayList;

public class ServiceAssistantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes: position 0 always gets VIEW_EMPTY, and every later position gets VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY = 0;

    private final Context mContext;
    private final OnItemClickListener mListener;

    private ArrayList<ResListServiceAssistantModel.Data> mListData;

    /**
     * The list may be null; while it is, the adapter reports zero rows.
     */
    public ServiceAssistantAdapter(Context context, ArrayList<ResListServiceAssistantModel.Data> mListDataDetail, OnItemClickListener onItemClickListener) {
        mContext = context;
        mListener = onItemClickListener;
        mListData = mListDataDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_service_assis, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.vh_empty_top, parent, false);
            return new VHEmptyTop(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind();
        } else {
            ((VHEmptyTop) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the blank top row. For example, 3 items give 4 rows, an empty list
        // gives 1 row with only the blank row, and null gives 0.
        if (mListData == null) {
            return 0;
        } else {
            return mListData.size() + 1;
        }
    }

    public void setAllItem(ArrayList<ResListServiceAssistantModel.Data> listData) {
        // Keeps the caller's list reference instead of copying it, then redraws every row.
        mListData = listData;
        notifyDataSetChanged();
    }

    public void clearItem() {
        // Uses an empty list rather than null, so the blank top row stays visible after clearing.
        mListData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_EMPTY;
        } else {
            return VIEW_ITEM;
        }
    }

    /**
     * Holder for the top row inflated from vh_empty_top; its bind does nothing.
     */
    private static class VHEmptyTop extends RecyclerView.ViewHolder {
        VHEmptyTop(View itemView) {
            super(itemView);
        }

        public void bind() {
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final CardView rootView;
        private final ImageView ivService;
        private final TextView tvTitle;
        private final TextView tvDetail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            ivService = itemView.findViewById(R.id.ivService);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDetail = itemView.findViewById(R.id.tvDetail);
        }

        public void bind() {
            // Subtracts the blank top row, so adapter position 1 reads list index 0.
            int position = getAdapterPosition() - 1;
            ResListServiceAssistantModel.Data data = mListData.get(position);

            GlideLibJava.setGlideImage(mContext, data.getImage(), ivService);

            tvTitle.setText(data.getName());
            tvDetail.setText(data.getDesc1());

            // The listener is set again on each bind, so a recycled card always reports the item
            // it currently shows.
            rootView.setOnClickListener(view -> mListener.onItemClick(data));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ResListServiceAssistantModel.Data data);
    }
}
