package com.valrovan.asapcar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for the trip counters: digits keep equal widths so changing numbers do not shift.
 */
public class CustomTextView1 extends AppCompatTextView {

    public CustomTextView1(Context context) {
        super(context);
        init();
    }

    public CustomTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFontFeatureSettings("tnum");
    }
}
