/*
 * Builds the same non-cancelable two-button dialog as the confirm-close variant, but neither
 * button dismisses it. Each callback receives the MaterialDialog and must call dismiss itself.
 * Because the dialog cannot be cancelled, a listener that never dismisses leaves it on screen for
 * good.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;

public class DialogConfirmCloseHandleDismiss {
    /**
     * Receives the dialog so the handler can decide when it closes.
     */
    interface OnItemConfirmListener {
        void onConfirmClick(MaterialDialog materialDialog);
    }

    interface OnItemCancelListener {
        void onCancelClick(MaterialDialog materialDialog);
    }

    DialogConfirmCloseHandleDismiss(Context context, String title, String ok, String cancel, final OnItemConfirmListener listenerConfirm, final OnItemCancelListener listenerCancel) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_confirm_pick_up_short_term, true)
                .build();
        View view = materialDialog.getCustomView();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        materialDialog.setCancelable(false);
        view.setPadding(0,0,0,0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvTitle.setText(title);
        tvConfirm.setText(ok);
        tvCancel.setText(cancel);

        // Dismissal is left to the listeners.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls the listener again while the dialog stays visible, so repeated
                // taps can reach the handler more than once.
                listenerCancel.onCancelClick(materialDialog);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerConfirm.onConfirmClick(materialDialog);
            }
        });

        materialDialog.show();
    }
}
