package com.valrovan.asapcar.limousine.management;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs into ImageViews with Glide.
 */
public class GlideLibJava {

    /** Fills the view, cropping the image to its shape. */
    public static void setGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** Leaves scaling to the view's own scaleType. */
    public static void setGlideImageNoType(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
