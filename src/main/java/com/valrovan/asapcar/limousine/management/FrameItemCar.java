/*
 * A FrameLayout that measures itself at exactly one third of the width its parent offers, while
 * keeping the parent's height rule.
 */
package com.valrovan.asapcar.limousine.management;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameItemCar extends FrameLayout {

    public FrameItemCar(@NonNull Context context) {
        super(context);
        init();
    }

    public FrameItemCar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameItemCar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Turns on saving of this view's state.
        setSaveEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each item takes exactly a third of the available width
        int newWidth = MeasureSpec.getSize(widthMeasureSpec) / 3;
        // EXACTLY makes the children measure against the fixed third. Integer division drops the
        // remainder, so 1000 becomes 333.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set again after the superclass measures, so the reported width is the third whatever the
        // superclass computed.
        setMeasuredDimension(newWidth, getMeasuredHeight());
    }
}
