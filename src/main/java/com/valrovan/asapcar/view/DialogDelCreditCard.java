/*
 * Builds a confirmation dialog from the dialog_del_credit_card layout, wires its remove and cancel
 * views and shows it, all inside the constructor, so a caller only creates an instance and keeps
 * no reference to it. Remove closes the dialog and then calls the listener; cancel closes it and
 * calls nothing.
 */
package com.valrovan.asapcar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;

/**
 * Asks before a credit card is removed; shows itself on construction. Remove calls the listener,
 * cancel only closes. An empty title keeps the layout's own text.
 */
public class DialogDelCreditCard {

    /**
     * Callback for the remove choice, called only from the remove view's click and only after the
     * dialog has been dismissed.
     */
    public interface OnItemPickerListener {
        void onItemClick();
    }

    public DialogDelCreditCard(Context context, String title, final OnItemPickerListener listener) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_del_credit_card, true)
                .build();
        View view = materialDialog.getCustomView();
        // The transparent window background lets the custom layout's own shape show, and the
        // padding reset on the next line lets that layout fill the window.
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setPadding(0, 0, 0, 0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvRemove = view.findViewById(R.id.tvRemove);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        // A null title is handled the same way as an empty one.
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        }

        // The dialog is dismissed before the listener runs, so it is already closed even if the
        // listener throws.
        tvRemove.setOnClickListener(v -> {
            materialDialog.dismiss();
            listener.onItemClick();
        });
        tvCancel.setOnClickListener(v -> materialDialog.dismiss());

        materialDialog.show();
    }
}
