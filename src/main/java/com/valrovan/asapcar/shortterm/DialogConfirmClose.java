/*
 * Shows a two-button MaterialDialog from dialog_confirm_pick_up_short_term as soon as it is
 * constructed. The title and both button labels come from the caller. The dialog cannot be
 * cancelled, so it closes only through one of its buttons. Each button runs its own listener and
 * then dismisses the dialog.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;

public class DialogConfirmClose {
    /**
     * Confirm and cancel have separate single-method interfaces, so a caller can supply two
     * different lambdas or objects.
     */
    interface OnItemConfirmListener {
        void onConfirmClick();
    }

    interface OnItemCancelListener {
        void onCancelClick();
    }

    DialogConfirmClose(Context context, String title, String ok, String cancel, final OnItemConfirmListener listenerConfirm, final OnItemCancelListener listenerCancel) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_confirm_pick_up_short_term, true)
                .build();
        View view = materialDialog.getCustomView();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside taps are blocked, so the user must choose one of the two buttons.
        materialDialog.setCancelable(false);
        view.setPadding(0,0,0,0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvTitle.setText(title);
        tvConfirm.setText(ok);
        tvCancel.setText(cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are called without a null check, so each must be non-null. A
                // listener that throws leaves the dialog on screen.
                listenerCancel.onCancelClick();
                materialDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerConfirm.onConfirmClick();
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }
}
