/*
 * Renders each PackagePrice as a row showing name, included distance, price, per-minute price and
 * a check mark, reading a list that the activity owns and changes. Each row's tap is forwarded,
 * with its item and position, to the listener set through setOnItemClickEvent, which decides the
 * selection. The adapter itself only draws the isChoose flag.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovan.asapcar.model.PackagePrice;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PackageListAdapter extends BaseAdapter {

    private Context mContext;
    private iOnItemAdapterClick<PackagePrice> optionListener;
    private ArrayList<PackagePrice> resultList = new ArrayList<PackagePrice>();

    public PackageListAdapter(Context c, ArrayList<PackagePrice> result) {
        mContext = c;
        // Keeps the caller's list rather than a copy, so clearAll empties the activity's list too
        // and the initializer's list is discarded.
        resultList = result;
    }

    public void setOnItemClickEvent(iOnItemAdapterClick<PackagePrice> listenerContext) {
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
    public PackagePrice getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids follow list order and change when the list is
        // reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackagePrice item = getItem(position);

        Context context = parent.getContext();

        // Each call inflates a new row with its own holder; convertView is ignored.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_package_rate, parent, false);
        DataItemViewHolder holder = new DataItemViewHolder(itemView);

        // Price, limit and per-minute fields are numeric strings, and parseFloat throws on null or
        // non-numeric text. Example: price "12345.6" prints as "12,346" and limit "25.4" as "25".
        DecimalFormat df = new DecimalFormat("#,###,###");
        String formatted = df.format(Float.parseFloat(item.getPrice()));

        holder.title.setText(item.getName());
        holder.detail.setText( "Fixed price. " + String.format("%.0f", Float.parseFloat(item.getLimitKm())) + " km included*");
        holder.cost.setText(context.getString(R.string.baht_short, formatted));
        holder.cost_per_min.setText(context.getString(R.string.baht_per_min, String.format("%.0f", Float.parseFloat(item.getAvgPricePerMin()))));

        if (item.isChoose()) {
            holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_check_active));
        } else {
            holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_check));
        }

        // The listener is bound to this item and position when the row is drawn; only the row's
        // layout view takes the tap.
        holder.layout.setOnClickListener(new OnItemAdapterClickListener(item, position));

        return itemView;
    }

    private class OnItemAdapterClickListener implements View.OnClickListener {
        private PackagePrice item;
        private int position;

        public OnItemAdapterClickListener(PackagePrice item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (optionListener != null) {
                optionListener.onItemEvent(view, item, position);
            }
        }
    }

    static class DataItemViewHolder {
        public TextView title;
        public TextView detail, cost, cost_per_min;
        public ImageView check;
        public View layout;

        public DataItemViewHolder(View item) {

            title = (TextView) item.findViewById(R.id.title);
            detail = (TextView) item.findViewById(R.id.detail);
            cost = (TextView) item.findViewById(R.id.cost);
            cost_per_min = (TextView) item.findViewById(R.id.cost_per_min);
            check = (ImageView) item.findViewById(R.id.check);
            layout = (View) item.findViewById(R.id.layout);
        }
    }

}
