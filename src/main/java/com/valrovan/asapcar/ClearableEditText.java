/*
 * Adds a clear icon at the end edge of a text field and shows it only while the field has focus
 * and holds text. The focus listener and the text watcher installed by init both call
 * updateClearIcon to show or hide it. onTouchEvent empties the field when a finger lifts over
 * whatever end drawable is currently set.
 */
package com.valrovan.asapcar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end, shown while it is focused and holds text; a tap on the
 * icon empties the field.
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * Null when the platform drawable cannot be loaded, and then no icon is ever shown.
     */
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // The icon is a square sized from the text, so a 30 px text size gives a 36 px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state, so a field that starts unfocused or empty has no end icon.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearIcon != null && hasFocus() && getText() != null && getText().length() > 0;
        // The relative drawables come back as start, top, end, bottom; only the end slot at index
        // 2 is replaced and the other three are kept.
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null end drawable means the icon is hidden, so every touch goes straight to the base
        // class.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In RTL the end edge is on the left, so the hit zone runs from x = 0 to the left
            // padding plus the icon width. In LTR it is the right strip: with width 500, end
            // padding 20 and a 36 px icon, a lift at x >= 444 counts.
            boolean onIcon = rtl ? x <= getPaddingLeft() + end.getBounds().width()
                    : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onIcon) {
                // Emptying the text fires onTextChanged, which hides the icon again; returning
                // true keeps this lift from reaching the base class.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
