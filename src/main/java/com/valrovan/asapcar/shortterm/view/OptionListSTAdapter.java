/*
 * Lists optional extras for a short-term rental, each row with a check icon, a price and a
 * quantity stepper, and keeps the user's choices on the ListSTOptionModel.Data items themselves. A
 * tap on a row toggles isSelected, and taps on minus or plus change qty, held at 1 or more on the
 * low side and clamped to the item's maximum on the high side; each handler then calls
 * notifyDataSetChanged so onBindViewHolder redraws icons and counts from the updated items.
 * Because the adapter holds the caller's list by reference, the caller can read selections and
 * quantities back from that list.
 */
package com.valrovan.asapcar.shortterm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OptionListSTAdapter extends RecyclerView.Adapter<OptionListSTAdapter.ItemViewHolder> {

    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY_TOP = 0;

    private OnItemClickListener mListener;
    private Context mContext;
    private ArrayList<ListSTOptionModel.Data> mListData = new ArrayList<>();

    public OptionListSTAdapter(Context context, ArrayList<ListSTOptionModel.Data> mListDataDetail, OnItemClickListener mItemListener) {
        this.mContext = context;
        this.mListener = mItemListener;
        this.mListData = mListDataDetail;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_item_option_short_term, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder vh, int position) {
        final ListSTOptionModel.Data item = mListData.get(position);

        // position is captured at bind time; the notifyDataSetChanged calls rebind every row,
        // which keeps the captured value current after each change.
        vh.layout.setOnClickListener(view -> {
            // With SCDW on, the first option stays fixed
            if(Asap.getInstance().getSCDW()&&position == 0){
                return;
            }
            // Both directions reset qty to 1, so deselecting and reselecting an option drops any
            // quantity chosen before.
            if (item.isSelected()) {
                item.setSelected(false);
                item.setQty(1);
                // The icon is set at once here, and the rebind that follows sets the same icon
                // again from isSelected.
                vh.iconCheck.setImageResource(R.drawable.icon_bd_acp_policy_prepare_st);
            } else {
                item.setSelected(true);
                item.setQty(1);
                vh.iconCheck.setImageResource(R.drawable.icon_bd_acp_policy_st);
            }
            notifyDataSetChanged();
        });

        if (item.isSelected()) {
            vh.iconCheck.setImageResource(R.drawable.icon_bd_acp_policy_st);
        } else {
            vh.iconCheck.setImageResource(R.drawable.icon_bd_acp_policy_prepare_st);
        }

        // An empty maxQty string counts as 0; any other value must parse as an int, or
        // Integer.parseInt throws NumberFormatException while binding.
        int maxQTY = item.getMaxQty().isEmpty() ? 0 : Integer.parseInt(item.getMaxQty());
        // The stepper shows only when the maximum is above 1: "3" shows it, while "1", "0" and ""
        // hide it.
        if (item.getMaxQty().isEmpty()) {
            vh.qtyLayout.setVisibility(View.GONE);
        } else if (maxQTY > 1) {
            vh.qtyLayout.setVisibility(View.VISIBLE);
        } else {
            vh.qtyLayout.setVisibility(View.GONE);
        }

        GlideLibJava.setGlideImageNoType(mContext, item.getImage(), vh.imageView);
        vh.textTitle.setText(item.getDescription1());
        vh.textSubTitle.setText(item.getDescription2());
        // An empty second description is set to GONE so it takes no space in the row.
        if (item.getDescription2().isEmpty()) {
            vh.textSubTitle.setVisibility(View.GONE);
        } else {
            vh.textSubTitle.setVisibility(View.VISIBLE);
        }


        vh.textDetail.setText(item.getRemark());
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Rounds to a whole, comma-grouped amount, so a price of "1500" shows as "1,500 ฿/Day" for
        // per-day items and "1,500 ฿" otherwise.
        String price = formatter.format(Float.parseFloat(item.getPrice()));
        if(item.isPerDay()){
            vh.price.setText(price + " ฿/Day");
        }else{
            vh.price.setText(price + " ฿");
        }

        // The minus icon turns gray at qty 1, the floor its handler keeps.
        if (item.getQty() > 1) {
            vh.iconMinus.setImageResource(R.drawable.icon_minus_red_st);
        } else {
            vh.iconMinus.setImageResource(R.drawable.icon_minus_gray_st);
        }

        // The plus icon turns gray only at exactly maxQTY; the plus handler never raises qty past
        // that, and it lowers a larger value down to it.
        if (item.getQty() == maxQTY) {
            vh.iconPlus.setImageResource(R.drawable.icon_plus_gray_st);
        } else {
            vh.iconPlus.setImageResource(R.drawable.icon_plus_red_st);
        }

        vh.qty.setText("" + item.getQty());

        vh.iconMinus.setOnClickListener(view -> {
            int qty = item.getQty();
            // Never goes below 1: at qty 1 the tap stores 1 again and only triggers a redraw.
            if (qty > 1) {
                item.setQty(qty - 1);
            } else {
                item.setQty(1);
            }
            notifyDataSetChanged();

        });

        vh.iconPlus.setOnClickListener(view -> {
            int qty = item.getQty();
            // With maxQTY 3, taps move qty from 1 to 2 to 3 and then hold it at 3.
            if (qty < maxQTY) {
                item.setQty(qty + 1);
            } else {
                item.setQty(maxQTY);
            }

            notifyDataSetChanged();

        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mListData == null ? 0 : mListData.size();
    }

    public void setAllItem(ArrayList<ListSTOptionModel.Data> listData) {
        this.mListData = new ArrayList<>();
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    public interface OnItemClickListener {
        void onItemClick(ListSTOptionModel.Data list);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View layout;
        ImageView imageView;
        ImageView iconCheck;
        TextView textTitle;
        TextView textSubTitle;
        TextView price;
        TextView textDetail;

        ImageView iconMinus;
        ImageView iconPlus;
        TextView qty;
        View qtyLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.top_layout);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            iconCheck = (ImageView) itemView.findViewById(R.id.icon_agree);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textSubTitle = (TextView) itemView.findViewById(R.id.text_sub_title);
            price = (TextView) itemView.findViewById(R.id.price);
            textDetail = (TextView) itemView.findViewById(R.id.text_detail);

            iconMinus = (ImageView) itemView.findViewById(R.id.icon_minus);
            iconPlus = (ImageView) itemView.findViewById(R.id.icon_plus);
            qty = (TextView) itemView.findViewById(R.id.qty);
            qtyLayout = itemView.findViewById(R.id.qty_layout);
        }
    }
}
