/*
 * Shows car images in a list that starts with one blank cell, so adapter position p shows list
 * entry p-1. Position 0 and any null entry get the blank ViewHolderEmptyLeftCar; every other entry
 * gets an ItemViewHolder that loads the car image through GlideLibJava and passes the tapped entry
 * to OnItemClickListener. setAllItem appends a null to the list it gets, which adds a blank cell
 * at the end. For example, 3 cars become 4 entries and a count of 5: positions 0 and 4 are blank,
 * and 1 to 3 are cars.
 */
package com.valrovan.asapcar.limousine.bookcar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.databinding.ViewholderEmptyLeftListCarBinding;
import com.valrovan.asapcar.databinding.ViewholderItemCarBinding;
import com.valrovan.asapcar.limousine.bookcar.model.ListShowBookCarModel;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.limousine.showpinmap.config.ViewHolderEmptyLeftCar;

import java.util.ArrayList;

public class ShowCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ListShowBookCarModel.Data> mListData=new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mContext;
    private final int VIEW_ITEM = 1;
    private final int VIEW_LEFT = 0;
    /**
     * The list is kept as given, with no trailing null added; only setAllItem adds that.
     */
    public ShowCarAdapter(Context context, ArrayList<ListShowBookCarModel.Data> mListDataDetail, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.mListener = onItemClickListener;
        mListData = mListDataDetail;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Only VIEW_ITEM gets the car layout; any other type, including VIEW_LEFT, gets the blank
        // layout.
        if (viewType == VIEW_ITEM) {
            ViewholderItemCarBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.viewholder_item_car, parent, false);
            vh = new ShowCarAdapter.ItemViewHolder(binding);
        } else {
            ViewholderEmptyLeftListCarBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.viewholder_empty_left_list_car, parent, false);
            vh = new ViewHolderEmptyLeftCar(binding);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind();
        }else {
            ((ViewHolderEmptyLeftCar) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the leading blank cell, which has no list entry, so the list is read only
        // from position 1 with a shift of one.
        if(position == 0) return VIEW_LEFT;
        else if(mListData.get(position-1) == null){
            return VIEW_LEFT;
        }else {
            return VIEW_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // With no list there are no cells, not even the leading blank one.
        if (mListData == null) return 0;
        return mListData.size()+1;
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewholderItemCarBinding vh;
        public ItemViewHolder(ViewholderItemCarBinding binding) {
            super(binding.getRoot());
            vh = DataBindingUtil.bind(itemView);
        }
        public void bind() {
            vh.executePendingBindings();
            // Undoes the shift from the leading blank cell, so position 1 reads entry 0.
            int pos = getAdapterPosition() - 1;
            ListShowBookCarModel.Data item = mListData.get(pos);
            GlideLibJava.setGlideImageNoType(mContext,item.getImage(),vh.ivCar);
            vh.frameCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the entry captured at bind time, not one looked up again
                    // at tap time.
                    mListener.onItemClick(item);
                }
            });
        }
    }
    /**
     * Indexes mListData directly with no shift of one, unlike bind, so the caller passes a list
     * index, not an adapter position; the same holds for getNameID.
     */
    public String getNameCar(int positionView){
        return mListData.get(positionView).getName();
    }
    public int getNameID(int positionView){
        return mListData.get(positionView).getId();
    }

    public interface OnItemClickListener {
        void onItemClick(ListShowBookCarModel.Data info);
    }
    public void setAllItem(ArrayList<ListShowBookCarModel.Data> listData){
        mListData = listData;
        // This null changes the caller's own list, since the adapter stores that same list, and
        // getItemViewType turns it into a trailing blank cell.
        listData.add(null);
        notifyDataSetChanged();
    }
}
