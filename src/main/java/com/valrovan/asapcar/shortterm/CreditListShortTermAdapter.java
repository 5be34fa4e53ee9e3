/*
 * Feeds an Android list with PaymentItem rows. Each getView call inflates a new payment_item row
 * and fills its title and detail from the item at that position. It also attaches a click listener
 * that passes the item and its position to the callback set through setOnItemClickEvent. The
 * constructor stores the caller's list reference, so clearAll empties that same list.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.iOnItemAdapterClick;
import com.valrovan.asapcar.model.PaymentItem;

import java.util.ArrayList;

public class CreditListShortTermAdapter extends BaseAdapter {
    /**
     * The empty list is only a starting value, because the constructor always replaces it with the
     * caller's list, which may be null.
     */
    private ArrayList<PaymentItem> resultList = new ArrayList<>();
    private Context mContext;
    private iOnItemAdapterClick<PaymentItem> optionListener;

    public CreditListShortTermAdapter(Context mContext, ArrayList<PaymentItem> resultList) {
        this.mContext = mContext;
        this.resultList = resultList;
    }

    public void setOnItemClickEvent(iOnItemAdapterClick<PaymentItem> listenerContext) {
        this.optionListener = listenerContext;
    }

    public void clearAll() {
        this.resultList.clear();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks getItem or getView for a
        // position in that case.
        return this.resultList == null ? 0 : this.resultList.size();
    }

    @Override
    public PaymentItem getItem(int position) {
        return this.resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when entries before it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentItem item = this.getItem(position);
        // convertView is ignored, so every call inflates a new row and builds a new holder.
        // attachToRoot is false because the ListView adds the returned row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_item, parent, false);
        DataItemViewHolder dataItemViewHolder = new DataItemViewHolder(view);

        // Type 1 shows the "Credit Card" label with the card number as the title. Any other value,
        // such as 0 or 2, shows "Company" with the bank as the title.
        if (item.getType() == 1) { // credit card
            dataItemViewHolder.detail.setText("Credit Card");
            dataItemViewHolder.title.setText(item.getNumber());
        } else {
            dataItemViewHolder.detail.setText("Company");
            dataItemViewHolder.title.setText(item.getBank());
        }
        Log.d("TAGG", "item.isDefault():: " + item.getIsDefault());

        // Every row shows the option view and hides the default marker, whatever getIsDefault
        // returns; that value only reaches the log above.
        dataItemViewHolder.option.setVisibility(View.VISIBLE);
        dataItemViewHolder.default_credit.setVisibility(View.GONE);

        // Only the inner layout view receives clicks; the row root has no listener.
        dataItemViewHolder.layout.setOnClickListener(new OnItemAdapterClickListener(item, position));

        return view;
    }

    /**
     * Captures the item and position when the row is bound. optionListener is read at click time,
     * so a callback set after the rows are drawn still receives clicks, and an unset one makes the
     * click do nothing.
     */
    private class OnItemAdapterClickListener implements View.OnClickListener {
        private int position;
        private PaymentItem item;
        public OnItemAdapterClickListener(PaymentItem item, int position) {
            this.item = item;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            if (optionListener != null) {
                optionListener.onItemEvent(v, this.item, this.position);
            }
        }
    }

    /**
     * Looks up the five child views once for each inflated row; every row gets its own holder.
     */
    static class DataItemViewHolder {
        public TextView title;

        public TextView detail;

        public View option;

        public View layout;

        public View default_credit;

        public DataItemViewHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.title_credit);
            this.detail = (TextView) view.findViewById(R.id.detail_credit);
            this.option = view.findViewById(R.id.option);
            this.layout = view.findViewById(R.id.layout);
            this.default_credit = view.findViewById(R.id.default_credit);
        }
    }
}
