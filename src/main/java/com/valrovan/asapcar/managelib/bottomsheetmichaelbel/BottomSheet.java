/*
 * Builder collects a title, an array of string resource ids and a click listener. show() then
 * builds a vertical white column of TextView rows in code, sets it as the content of a new dialog,
 * pins the window to the bottom at full width, shows it and returns it. Each item row dismisses
 * the dialog before reporting its position in the items array to the listener.
 */
package com.valrovan.asapcar.managelib.bottomsheetmichaelbel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * Dialog docked at the bottom of the screen with an optional title and a list of text items.
 * Tapping an item closes the sheet and reports the item's index.
 */
public class BottomSheet extends Dialog {

    /**
     * Private, so sheets are only created by Builder.show().
     */
    private BottomSheet(Context context) {
        super(context);
        // Drops the dialog's own title bar; the title, if any, is drawn as a bold row instead.
        // This request has to come before setContentView, which show() calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int[] items;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(@StringRes int[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            final BottomSheet sheet = new BottomSheet(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            content.setPadding(0, Utils.dp(context, 8), 0, Utils.dp(context, 8));

            // A null or empty title adds no row. The title row has no click listener, and the
            // index reported for items never counts it.
            if (title != null && !title.isEmpty()) {
                TextView titleView = row(title);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                content.addView(titleView);
            }
            // A null items array leaves only the title row, or an empty sheet.
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    // Copied into a final local so each lambda keeps its own 0-based index into
                    // items.
                    final int which = i;
                    TextView itemView = row(context.getString(items[i]));
                    itemView.setOnClickListener(v -> {
                        // The sheet closes first. The listener is optional and receives the sheet
                        // itself as the DialogInterface.
                        sheet.dismiss();
                        if (listener != null) {
                            listener.onClick(sheet, which);
                        }
                    });
                    content.addView(itemView);
                }
            }

            sheet.setContentView(content);
            Window window = sheet.getWindow();
            if (window != null) {
                // A transparent window background removes the default dialog frame around the
                // white content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                // Full width and only as tall as the rows need.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            sheet.show();
            return sheet;
        }

        /**
         * Builds one row: 16sp black text, vertically centred, at least 48dp tall with 16dp side
         * padding. The dp sizes come from Utils.dp, which rounds up.
         */
        private TextView row(String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setMinHeight(Utils.dp(context, 48));
            view.setPadding(Utils.dp(context, 16), 0, Utils.dp(context, 16), 0);
            return view;
        }
    }
}
