/*
 * Shows a one-button MaterialDialog built from dialog_close_button_st as soon as either
 * constructor runs. The title and button label come from the caller. Tapping the button calls the
 * listener first and then dismisses the dialog. The two constructors share every step except the
 * cancelable flag: the first always blocks back press and outside taps, and the second takes the
 * flag from isCancel.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;

public class DialogCloseButton {
    /**
     * Callback with no arguments, run when the single button is tapped.
     */
    interface OnItemPickerListener {
        void onItemClick();
    }

    DialogCloseButton(Context context, String title, String button, final OnItemPickerListener listener) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_close_button_st, true)
                .build();
        View view = materialDialog.getCustomView();
        // A transparent window background means only the custom layout's own shape and colour are
        // visible.
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so the button is the only way to close it, and the
        // listener always runs before the dialog closes.
        materialDialog.setCancelable(false);
        // Clears any padding on the custom view root so the layout reaches the dialog's edges.
        view.setPadding(0,0,0,0);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvTitle.setText(title);
        tvCancel.setText(button);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check. A null listener throws here, before
                // dismiss is reached.
                listener.onItemClick();
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    DialogCloseButton(Context context, boolean isCancel, String title, String button, final OnItemPickerListener listener) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_close_button_st, true)
                .build();
        View view = materialDialog.getCustomView();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // When isCancel is true, back press or an outside tap closes the dialog without calling
        // the listener, because no cancel callback is registered.
        materialDialog.setCancelable(isCancel);
        view.setPadding(0,0,0,0);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvTitle.setText(title);
        tvCancel.setText(button);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick();
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }
}
