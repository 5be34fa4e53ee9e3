package com.valrovan.asapcar.limousine.management;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Loads images from URLs into ImageViews; an empty URL clears the view.
 */
public class GlideLibJava {

    public static void setGlideImage(Context context, String url, ImageView imageView) {
        load(url).fit().centerCrop().into(imageView);
    }

    public static void setGlideImageNoType(Context context, String url, ImageView imageView) {
        load(url).into(imageView);
    }

    public static void setCircleImage(Context context, String url, ImageView imageView) {
        load(url).transform(new CircleTransform()).into(imageView);
    }

    private static RequestCreator load(String url) {
        return Picasso.get().load(url == null || url.isEmpty() ? null : url);
    }

    /** Crops the bitmap to a centred circle. */
    private static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            if (squared != source) {
                source.recycle();
            }
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            squared.recycle();
            return result;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
