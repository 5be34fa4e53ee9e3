/*
 * Adapter for the settings list. Although it wraps a list of member groups, it always reports one
 * row, so only the first group is bound. That row shows a fixed "Change Language" label and a flag
 * matching the app's current language. A tap is forwarded with the group and its position to the
 * listener registered through setOnItemClickEvent.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrovan.asapcar.model.MemberGroup;

import java.util.ArrayList;

public class SettingAdapter extends ArrayAdapter<MemberGroup> {

    private Context mContext;
    private ArrayList<MemberGroup> dataSet;
    /**
     * Stays null until setOnItemClickEvent is called; taps are ignored while it is null.
     */
    private iOnEventItemClick<MemberGroup> listenerItem;

    interface iOnEventItemClick<T> {
        void iOnEventItemClick(View view, T mMebmer, int pos);
    }

    public void setOnItemClickEvent(iOnEventItemClick<MemberGroup> listenerContext) {
        this.listenerItem = listenerContext;
    }

    public SettingAdapter(ArrayList<MemberGroup> data, Context context) {
        super(context, R.layout.view_setting, data);
        this.dataSet = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With getCount fixed at 1 this is always getItem(0), which throws on an empty list, so
        // the list must hold at least one group.
        MemberGroup item = getItem(position);
        SettingAdapter.ViewHolder viewHolder = new SettingAdapter.ViewHolder();
        // A new row is inflated on every call and convertView is not reused; the holder only
        // groups the view lookups.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_setting, parent, false);
        viewHolder.text = (TextView) view.findViewById(R.id.text);
        viewHolder.choose = (ImageView) view.findViewById(R.id.choose);
        viewHolder.layout = view.findViewById(R.id.layout);
        if (position == 0) {
            viewHolder.text.setText("Change Language");
        }
        // Chosen on every bind from the singleton's language: "th" in any case gives the Thai
        // flag, and any other value gives the English flag.
        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("th")) {
            viewHolder.choose.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_th));
        } else {
            viewHolder.choose.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_en));
        }
        viewHolder.layout.setOnClickListener(new SettingAdapter.OnItemListClick(item, position));
        return view;
    }

    @Override
    public int getCount() {
        // Fixed at one row however many member groups were passed in.
        return 1;
    }

    private class OnItemListClick implements View.OnClickListener {

        private MemberGroup data;
        private int position;

        public OnItemListClick(MemberGroup data, int position) {
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (listenerItem != null) {
                listenerItem.iOnEventItemClick(view, data, position);
            }
        }
    }

    private static class ViewHolder {
        TextView text;
        ImageView choose;
        View layout;
    }
}
