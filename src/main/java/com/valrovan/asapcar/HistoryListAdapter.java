/*
 * Adapts a list of trip history records into rows for an AdapterView, one row per record. Each row
 * shows distance, duration and fare with grouped digits and a cancel label for cancelled trips.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrovan.asapcar.model.TripHistory;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HistoryListAdapter extends BaseAdapter {

    private Context mContext;
    private iOnItemAdapterClick<TripHistory> optionListener;
    private ArrayList<TripHistory> resultList = new ArrayList<TripHistory>();
    public HistoryListAdapter(Context context, ArrayList<TripHistory> resultList)
    {
        mContext = context;
        // Holds the caller's list itself, so clearAll and outside changes act on the same list;
        // getCount treats a null list as empty.
        this.resultList = resultList;
    }
    public void setOnOptionClickEvent(iOnItemAdapterClick<TripHistory> listenerContext)
    {
        optionListener = listenerContext;
    }
    public void clearAll() {
        resultList.clear();
    }

    @Override
    public int getCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public TripHistory getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TripHistory WTHistory = getItem(position);
        // A new row view and holder are made on every call, so each binding starts from the
        // layout's defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trip_history, parent, false);
        DataItemViewHolder holder = new DataItemViewHolder(view);
        holder.datetime.setText(WTHistory.getCreateDate());
        holder.text_title.setText(WTHistory.getLocationName());
        // The pattern groups thousands and drops decimals with HALF_EVEN rounding, so 1234.6
        // prints as 1,235 in a locale that groups with commas.
        DecimalFormat format = new DecimalFormat("#,###,###");

        // Distance must parse as an integer and minutes and fare as floats; a non-numeric value
        // throws NumberFormatException here. Example: km "12" and minutes "35.5" give "12 km 36
        // min.".
        holder.text_km.setText(format.format(Integer.parseInt(WTHistory.getTripKm())) + " km " + format.format(Float.parseFloat(WTHistory.getTripMinute())) + " min.");
        holder.text_baht.setText(format.format(Float.parseFloat(WTHistory.getTripBaht())) + " ฿");
        // Only an exact "Y" shows the cancel label; null or any other value hides it.
        if(WTHistory.getIsCancel() != null && WTHistory.getIsCancel().equals("Y")) {
            holder.cancel.setVisibility(View.VISIBLE);
        }else {
            holder.cancel.setVisibility(View.GONE);
        }

        holder.text_payment_type.setText(WTHistory.getPaymentType());

        return view;
    }

    /**
     * Finds the six text views of one row once so getView can fill them.
     */
    static class DataItemViewHolder {
        public TextView text_title;
        public TextView text_km;
        public TextView text_baht;
        public TextView text_payment_type;
        public TextView cancel;
        public TextView datetime;

        public DataItemViewHolder(View view) {
            text_title = (TextView) view.findViewById(R.id.text_title);
            text_km = (TextView) view.findViewById(R.id.text_km);
            text_baht = (TextView) view.findViewById(R.id.text_baht);
            text_payment_type = (TextView) view.findViewById(R.id.text_payment_type);
            cancel = (TextView) view.findViewById(R.id.cancel);
            datetime = (TextView) view.findViewById(R.id.datetime);

        }
    }
}
