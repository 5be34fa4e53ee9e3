/*
 * Turns a list of member groups into rows that show the group name, an icon chosen by the group's
 * type, and a check mark on the group Asap holds as current. Each row's layout view gets its own
 * listener carrying that row's group and position. That listener forwards the tap to the single
 * callback set through setOnItemClickEvent.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovan.asapcar.model.MemberGroup;

import java.util.ArrayList;

public class SwitchPaymentAdapter extends ArrayAdapter<MemberGroup> {


    private Context mContext;
    /**
     * The same list that is passed to the ArrayAdapter constructor; getView reads rows through
     * getItem.
     */
    private ArrayList<MemberGroup> dataSet;
    private iOnEventItemClick<MemberGroup> listenerItem;

    private static class ViewHolder {
        TextView text;
        ImageView img;
        ImageView choose;
        View layout;
    }

    /**
     * Callback contract for row taps, generic in the item type; SwitchPaymentActivity implements
     * it for MemberGroup.
     */
    interface iOnEventItemClick<T> {
        public void iOnEventItemClick(View view, T data, int position);
    }

    public void setOnItemClickEvent(iOnEventItemClick<MemberGroup> listenerContext) {
        this.listenerItem = listenerContext;
    }


    public SwitchPaymentAdapter(ArrayList<MemberGroup> data, Context context) {
        super(context, R.layout.view_text_image, data);
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MemberGroup item = getItem(position);
        ViewHolder viewHolder;

        // A new row is inflated on every call, and the incoming convertView is replaced. The
        // holder only groups the views looked up for this one row.
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_text_image, parent, false);
        viewHolder.text = (TextView) convertView.findViewById(R.id.text);
        viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
        viewHolder.choose = (ImageView) convertView.findViewById(R.id.choose);
        viewHolder.layout = convertView.findViewById(R.id.layout);


        viewHolder.text.setText(item.getName());

        // Requires Asap to hold a current member group. The check mark shows only on the row whose
        // id matches it and is hidden on every other row.
        if(item.getId() == Asap.getInstance().getCurrentMemberGroup().getId()){
            viewHolder.choose.setVisibility(View.VISIBLE);
        }else{
            viewHolder.choose.setVisibility(View.GONE);
        }
        // The type is trimmed and upper-cased before the comparison, so " c" and "C" both get the
        // visitor icon. A null type, or any other value, falls through to the user icon.
        if(item.getType() != null && item.getType().trim().toUpperCase().equals("C")){
            viewHolder.img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_visitor));
        }else{
            viewHolder.img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_user));
        }

        // A new listener is bound on each getView call, so the group and position it carries
        // always match the row being drawn.
        viewHolder.layout.setOnClickListener(new OnItemListClick(item, position));

        return convertView;
    }


    private class OnItemListClick implements View.OnClickListener {
        private MemberGroup data;
        private int position;

        public OnItemListClick(MemberGroup dataModel, int pos) {
            this.data = dataModel;
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            // If no callback has been set, a tap does nothing.
            if (listenerItem != null)
                listenerItem.iOnEventItemClick(view, data, position);
        }
    }
}
