/*
 * Shows short-term rental cars in a RecyclerView, one card per ListSTCarModel.Data entry, and
 * reports the chosen payment mode to the caller. onBindViewHolder fills each card from its item
 * and wires two buttons, each of which writes the choice into the item with setChoosePayOnPick
 * before handing that same item to OnItemClickListener, so the listener reads the choice from the
 * item. The adapter keeps the caller's list by reference, and setAllItem swaps in a new list and
 * redraws every row.
 */
package com.valrovan.asapcar.shortterm.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.GlideLibJava;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CarListSTAdapter extends RecyclerView.Adapter<CarListSTAdapter.ItemViewHolder> {

    /**
     * getItemViewType always returns VIEW_ITEM and onCreateViewHolder ignores viewType, so every
     * row uses one layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_EMPTY_TOP = 0;

    private OnItemClickListener mListener;
    private Context mContext;
    private ArrayList<ListSTCarModel.Data> mListData = new ArrayList<>();

    public CarListSTAdapter(Context context, ArrayList<ListSTCarModel.Data> mListDataDetail, OnItemClickListener mItemListener) {
        this.mContext = context;
        this.mListener = mItemListener;
        this.mListData = mListDataDetail;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_item_car_short_term, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder vh, int position) {
        // position indexes straight into mListData, so the list must not change size without a
        // notify call, or get can go out of bounds.
        final ListSTCarModel.Data item = mListData.get(position);

        vh.btPayOnPick.setOnClickListener(view -> {
            item.setChoosePayOnPick(true);
            mListener.onItemClick(item);
        });
        vh.btPayNow.setOnClickListener(view -> {
            item.setChoosePayOnPick(false);
            mListener.onItemClick(item);
        });

        // Both branches set visibility because holders are recycled; leaving one out would let a
        // previous item's state show on this row.
        if (item.isShowImageDelivery()) {
            vh.delivery.setVisibility(View.VISIBLE);
        } else {
            vh.delivery.setVisibility(View.GONE);
        }

        vh.btPayNow.setVisibility(View.VISIBLE);
        if (item.isPayOnPick()) {
            vh.btPayOnPick.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the hidden button's space in the layout, unlike the GONE used for
            // the delivery view above.
            vh.btPayOnPick.setVisibility(View.INVISIBLE);
        }


        // The pattern groups thousands and has no fraction digits, so values round to whole
        // numbers in DecimalFormat's default half-even mode: 1234.5 becomes "1,234" and 1235.5
        // becomes "1,236".
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        GlideLibJava.setGlideImageNoType(mContext, item.getImage(), vh.imageView);
        vh.textTitle.setText(item.getName());
        vh.textDetail.setText(item.getCarLocationName());
        vh.person.setText(item.getNumberOfPeople());
        vh.bag.setText(item.getNumberOfBag());
        vh.cc.setText(item.getCarCC());
        // Price strings go through Float.parseFloat, so an empty or non-numeric value throws
        // NumberFormatException during binding; a float also keeps only about seven significant
        // digits before formatting.
        vh.price.setText("\u0E3F" + formatter.format(Float.parseFloat(item.getPricePerDate())));
        Log.e("TAGG", "PPPPPPP : " + item.getPricePerDayPayNow());
        // Appending an empty string turns getPricePerDayPayNow's value into text whatever its
        // type, so it can take the same parse-and-format path.
        vh.priceNow.setText("\u0E3F" + formatter.format(Float.parseFloat(item.getPricePerDayPayNow() + "")));
        vh.deliveryPrice.setText("\u0E3F" + formatter.format(Float.parseFloat(item.getDeliveryPrice())));
        vh.km.setText("(" + item.getDeliveryKm() + " km)");

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null shows no rows until setAllItem
        // supplies one.
        return mListData == null ? 0 : mListData.size();
    }

    public void setAllItem(ArrayList<ListSTCarModel.Data> listData) {
        this.mListData = new ArrayList<>();
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    public interface OnItemClickListener {
        void onItemClick(ListSTCarModel.Data list);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View btPayNow;
        View btPayOnPick;
        View delivery;
        ImageView imageView;
        TextView textTitle;
        TextView textDetail;
        TextView person;
        TextView bag;
        TextView cc;
        TextView price;
        TextView priceNow;
        TextView deliveryPrice;
        TextView km;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btPayNow = itemView.findViewById(R.id.bt_pay_now);
            btPayOnPick = itemView.findViewById(R.id.bt_pay_on_pick);
            delivery = itemView.findViewById(R.id.delivery);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textDetail = (TextView) itemView.findViewById(R.id.text_detail);
            person = (TextView) itemView.findViewById(R.id.person);
            bag = (TextView) itemView.findViewById(R.id.bag);
            cc = (TextView) itemView.findViewById(R.id.cc);
            price = (TextView) itemView.findViewById(R.id.price);
            priceNow = (TextView) itemView.findViewById(R.id.price_now);
            deliveryPrice = (TextView) itemView.findViewById(R.id.delivery_price);
            km = (TextView) itemView.findViewById(R.id.km);
        }
    }
}
