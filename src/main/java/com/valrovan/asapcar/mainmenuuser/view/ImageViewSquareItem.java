/*
 * Image view that forces itself into a square whose side depends only on the width offered by its
 * parent, ignoring the height the parent proposes.
 */
package com.valrovan.asapcar.mainmenuuser.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

//Image view whose height is a third of the available width minus 96 pixels
public class ImageViewSquareItem extends AppCompatImageView {

    public ImageViewSquareItem(Context context) {
        super(context);
        init();
    }

    public ImageViewSquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewSquareItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps saving of view state turned on for this view.
        setSaveEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 1080 pixel width gives 1080 / 3 - 96 = 264.
        int sideLength = MeasureSpec.getSize(widthMeasureSpec) / 3 - 96;
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(sideLength, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
        // Width is overridden too, so the view ends up sideLength on both sides.
        setMeasuredDimension(sideLength, sideLength);
    }
}
