/*
 * Turns PaymentItem objects into ListView rows, reading from a list it shares with its owner. Each
 * row shows the item's kind and label, and either a default marker or an option view. A tap on the
 * row's layout is forwarded with the item and its position to the listener registered through
 * setOnItemClickEvent.
 */
package com.valrovan.asapcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrovan.asapcar.model.PaymentItem;

import java.util.ArrayList;

public class CreditListAdapter extends BaseAdapter {

    private iOnItemAdapterClick<PaymentItem> optionListener;

    /**
     * The constructor replaces this empty list with the caller's list, so clearAll and every other
     * change act on the owner's data.
     */
    private ArrayList<PaymentItem> resultList = new ArrayList<>();
    private Context mContext;

    public CreditListAdapter(Context context, ArrayList<PaymentItem> items) {
        this.mContext = context;
        this.resultList = items;
    }

    public void setOnItemClickEvent(iOnItemAdapterClick<PaymentItem> listenerContext) {
        this.optionListener = listenerContext;
    }

    public void clearAll() {
        this.resultList.clear();
    }


    @Override
    public int getCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public PaymentItem getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not stable when the list changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaymentItem item = getItem(position);
        // A new row is inflated on every call and convertView is never reused. The holder lives
        // only for the duration of this call.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_item, parent, false);
        final DataItemViewHolder dataItemViewHolder = new DataItemViewHolder(v);
        // Type 1 shows "Credit Card" with the card number; any other type shows "Company" with the
        // bank field.
        if (item.getType() == 1) {
            dataItemViewHolder.detail.setText("Credit Card");
            dataItemViewHolder.title.setText(item.getNumber());
        } else {
            dataItemViewHolder.detail.setText("Company");
            dataItemViewHolder.title.setText(item.getBank());
        }
        Log.d("TAGG", "item.isDefault():: " + item.getIsDefault());
        // A default item ("Y") hides the option view and shows the default marker; every other
        // value does the opposite.
        if (item.getIsDefault().equals("Y")) {
            dataItemViewHolder.option.setVisibility(View.GONE);
            dataItemViewHolder.default_credit.setVisibility(View.VISIBLE);
        } else {
            dataItemViewHolder.option.setVisibility(View.VISIBLE);
            dataItemViewHolder.default_credit.setVisibility(View.GONE);
        }
        // The listener sits on the inner layout view and captures the item and position at bind
        // time.
        dataItemViewHolder.layout.setOnClickListener(new OnItemAdapterClickListener(item, position));
        return v;
    }

    static class DataItemViewHolder {
        public TextView title, detail;
        public View option, layout, default_credit;

        public DataItemViewHolder(View v) {
            title = (TextView) v.findViewById(R.id.title_credit);
            detail = (TextView) v.findViewById(R.id.detail_credit);
            option = v.findViewById(R.id.option);
            layout = v.findViewById(R.id.layout);
            default_credit = v.findViewById(R.id.default_credit);
        }
    }



    private class OnItemAdapterClickListener implements View.OnClickListener {

        private PaymentItem item;
        private int position;

        public OnItemAdapterClickListener(PaymentItem item, int i) {
            this.item = item;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, the tap does nothing.
            if (optionListener != null) {
                optionListener.onItemEvent(v, item, position);
            }
        }
    }
}
