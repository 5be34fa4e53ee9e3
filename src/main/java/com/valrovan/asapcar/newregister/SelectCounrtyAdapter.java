/*
 * List adapter that shows country dialing codes from a MobileCode list, each row giving the code
 * name and the code itself. Every getView call inflates a fresh row. A tap on a row's layout is
 * forwarded, with the item and its position, to the listener set through setOnItemClickEvent. The
 * adapter keeps the caller's list reference, so clearAll empties that same list.
 */
package com.valrovan.asapcar.newregister;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.iOnItemAdapterClick;
import com.valrovan.asapcar.model.MobileCode;

import java.util.ArrayList;

public class SelectCounrtyAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial empty list with its argument.
     */
    private ArrayList<MobileCode> resultList = new ArrayList<MobileCode>();
    private Context mContext;
    private iOnItemAdapterClick<MobileCode> optionListener;
    public SelectCounrtyAdapter(Context context, ArrayList<MobileCode> result) {
        mContext = context;
        resultList = result;
    }

    /**
     * May be set after construction; taps before that are ignored.
     */
    public void setOnItemClickEvent(iOnItemAdapterClick<MobileCode> listenerContext) {
        this.optionListener = listenerContext;
    }

    /**
     * The view is not notified, so callers must call notifyDataSetChanged to redraw.
     */
    public void clearAll() {
        resultList.clear();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public MobileCode getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataItemViewHolder item_view_holder;
        final MobileCode item = getItem(position);
        // convertView is never reused; each call builds a new row and a new holder.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_code_item, parent, false);
        item_view_holder = new DataItemViewHolder(convertView);
        item_view_holder.title.setText(item.getMobileCodeName());
        item_view_holder.titlecountry.setText(item.getMobileCode());
        // The listener captures the item and position at bind time.
        item_view_holder.layout.setOnClickListener(new OnItemAdapterClickListener(item, position));
        Log.i("MOBILECODE","getView");
        return convertView;
    }

    static class DataItemViewHolder {
        public TextView title;
        public TextView titlecountry;
        public View layout;

        public DataItemViewHolder(View v) {
            title = v.findViewById(R.id.title);
            titlecountry = v.findViewById(R.id.title_code);
            layout = v.findViewById(R.id.layout);
        }
    }


    private class OnItemAdapterClickListener implements View.OnClickListener {

        private MobileCode item;
        private int position;

        public OnItemAdapterClickListener(MobileCode item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the tap does nothing.
            if (optionListener != null) {
                optionListener.onItemEvent(view, item, position);
            }
        }
    }
}
