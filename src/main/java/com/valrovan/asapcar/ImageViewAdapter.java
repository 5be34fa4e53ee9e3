package com.valrovan.asapcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.model.News;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Horizontal banner adapter for the first page. Each row shows one news image and reports taps to
 * the listener.
 */
public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ViewHolder> {

    private ArrayList<News> newsArrayList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public ImageViewAdapter(Context context, ArrayList<News> newsArrayList) {
        // Holds the caller's list rather than a copy. Changes made by the caller show up after a
        // notify.
        this.newsArrayList = newsArrayList;
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_image_news, parent, false);
        return new ViewHolder(view);
    }

    // binds the news image and its click handler to each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final News news = newsArrayList.get(position);
        // Both Picasso caches are bypassed, so every bind downloads the image again, including
        // when a row scrolls back into view.
        Picasso.get().load(news.getImage()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(holder.imageView);
        // A new listener is created on each bind and captures this position's url, voucher and
        // news, so a recycled holder never reports the previous item.
        holder.myView.setOnClickListener(new OnImageClick(news.getUrl(), news.getVoucherNo(), news));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return newsArrayList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            myView = itemView.findViewById(R.id.main_layout);
            imageView = itemView.findViewById(R.id.image);
        }
    }
    private class OnImageClick implements View.OnClickListener {

        private final String url;
        private final String voucherNo;
        private final News news;

        public OnImageClick(String url,String voucherNo, News news) {
            this.url = url;
            this.voucherNo = voucherNo;
            this.news = news;
        }

        @Override
        public void onClick(View v) {
            // Taps made before setClickListener is called are ignored.
            if (mClickListener != null) mClickListener.onItemClick(v,url,voucherNo, news);

        }
    }
    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, String url,String voucherNo, News news);
    }
}
