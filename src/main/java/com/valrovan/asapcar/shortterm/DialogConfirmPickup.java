/*
 * Shows a two-button MaterialDialog from dialog_confirm_pick_up with a title set by the caller.
 * Only the confirm button reaches the listener. The cancel button just dismisses the dialog.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;

public class DialogConfirmPickup {
    interface OnItemPickerListener {
        void onItemClick();
    }

    DialogConfirmPickup(Context context, String title, final OnItemPickerListener listener) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_confirm_pick_up, true)
                .build();
        View view = materialDialog.getCustomView();
        // setCancelable is never called here, so the dialog keeps Dialog's cancelable default.
        // Back press or an outside tap can close it without the listener running.
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setPadding(0,0,0,0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // The button labels are not set here, so they come from the layout as defined.
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvTitle.setText(title);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog with no callback, so the caller is not told the user
                // declined.
                materialDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, on confirm only.
                listener.onItemClick();
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }
}
