/*
 * Shows a fixed menu of six service tiles in a RecyclerView. Every row uses the same holder, and
 * the holder picks its icon and label from its adapter position when it is bound. A tap on a tile
 * passes that position to the listener given at construction. The context given to the constructor
 * is used for inflating rows and for reading colors, strings and drawables.
 */
package com.valrovan.asapcar.mainmenuuser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.R;

class ServiceMenuUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same type is returned for every position, so every row is created as an
     * ItemServiceMenuViewHolder.
     */
    private final int VIEW_ITEM = 1;
    private final Context mContext;
    private final OnItemClickListener mListener;

    public ServiceMenuUserAdapter(Context context, OnItemClickListener itemClickListener) {
        mContext = context;
        mListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing the
        // parent still gives the row layout params that fit it.
        return new ItemServiceMenuViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.viewholder_item_service_main_menu,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only makes this holder type, so the check always passes here.
        if (holder instanceof ItemServiceMenuViewHolder) {
            ((ItemServiceMenuViewHolder) holder).bind();

        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six to match positions 0 to 5 in bind. A row past 5 would get no
        // icon or label and would keep whatever its recycled view last showed.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public class ItemServiceMenuViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView ivService;
        private final ImageView ivSoon;
        private final TextView tvServiceName;
        private final LinearLayoutCompat rootView;

        public ItemServiceMenuViewHolder(View v) {
            super(v);
            rootView = itemView.findViewById(R.id.rootView);
            ivService = itemView.findViewById(R.id.ivServiceUser);
            ivSoon = itemView.findViewById(R.id.ivSoon);
            tvServiceName = itemView.findViewById(R.id.tvServiceName);
        }

        @SuppressLint("ResourceType")
        public void bind() {

            // The position is read once at bind time, and the click lambda below keeps this value
            // until the next bind.
            int position = getBindingAdapterPosition();
            // Badge visibility and text color are reset on every bind because holders are recycled
            // and may carry state from another row.
            ivSoon.setVisibility(View.GONE);
            tvServiceName.setTextColor(ContextCompat.getColor(mContext, R.color.text_main_menu));
            if (position == 0) {
                setView(R.drawable.ic_main_menu_drive_2, mContext.getResources().getString(R.string.main_menu_label_drive), ivService);
            } else if (position == 1) {
                setView(R.drawable.ic_main_menu_ride_2, mContext.getResources().getString(R.string.main_menu_label_ride), ivService);
            } else if (position == 2) {
                setView(R.drawable.ic_main_menu_assistance_2, mContext.getResources().getString(R.string.main_menu_label_assistant), ivService);
            } else if (position == 3) {
                setView(R.drawable.ic_main_menu_used_car, mContext.getResources().getString(R.string.main_menu_label_user_car), ivService);
            } else if (position == 4) {
                setView(R.drawable.ic_main_menu_insurance_2, mContext.getResources().getString(R.string.main_menu_label_insurance), ivService);
            } else if (position == 5) {
                setView(R.drawable.ic_main_menu_service_center3, mContext.getResources().getString(R.string.main_menu_label_service_center), ivService);
            }
            // For example, the tile bound at position 3 reports 3, which is the used-car entry.
            rootView.setOnClickListener(v -> mListener.onItemClick(position));
        }

        private void setView(int intDrawable, String serviceName, ImageView img) {
            // FIT_XY stretches the drawable to the view bounds without keeping its aspect ratio.
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageDrawable(mContext.getResources().getDrawable(intDrawable));
            tvServiceName.setText(serviceName);
        }

    }

}
