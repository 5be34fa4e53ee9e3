/*
 * Displays tax invoice entries with one row per entry and no spacer row, showing the company name
 * and a one-line address. onBindViewHolder fills each row from the item at the same position and
 * routes row taps to the OnItemClickListener supplied at construction. setAllItem replaces the
 * list and redraws everything.
 */
package com.valrovan.asapcar.shortterm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.model.TaxInvoice;

import java.util.ArrayList;

public class TaxListSTAdapter extends RecyclerView.Adapter<TaxListSTAdapter.ItemViewHolder> {
    private Context mContext;
    private ArrayList<TaxInvoice> mListData = new ArrayList<>();
    private OnItemClickListener mListener;
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY_TOP = 0;

    public TaxListSTAdapter(Context mContext, ArrayList<TaxInvoice> mListDataDetail, final OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mListData = mListDataDetail;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_item_tax_short_term, viewGroup, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder vh, int position) {
        // With no spacer row, adapter positions map straight onto list indices.
        final TaxInvoice item = mListData.get(position);

        vh.textTitle.setText(item.getCompanyName());
        // Each address part that is non-null and non-empty is followed by one space, so the parts
        // "A", "" and "B" give "A B ", keeping a trailing space.
        String address = checkValueWithSpace(item.getAddress1())
                + checkValueWithSpace(item.getAddress2())
                + checkValueWithSpace(item.getAddress3());
        vh.textDetail.setText(address);
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(item);
            }
        });
    }

    /**
     * Null and empty both map to an empty string, so missing parts add no extra spacing.
     */
    private String checkValueWithSpace(String value) {
        if (value == null) {
            return "";
        } else if (value.isEmpty()) {
            return "";
        } else {
            return value + " ";
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; otherwise the count equals the list size.
        if (this.mListData == null)
            return 0;
        else
            return this.mListData.size();
    }

    public void setAllItem(ArrayList<TaxInvoice> listAllItem) {
        this.mListData = new ArrayList<>();
        // The adapter keeps the caller's list itself rather than the fresh list created just
        // above.
        this.mListData = listAllItem;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(TaxInvoice item);
    }

    @Override
    public int getItemViewType(int position) {
            return VIEW_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textTitle, textDetail;
        View layout;

        ItemViewHolder(View view) {
            super(view);
            // Looks up the views once per holder, so binding only sets text and listeners.
            layout = view.findViewById(R.id.layout);
            textTitle = view.findViewById(R.id.text_title);
            textDetail = view.findViewById(R.id.text_detail);
        }

    }
}
