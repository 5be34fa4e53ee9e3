package com.valrovan.asapcar.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.R;

/**
 * Message dialog that shows itself on construction. typeSkip "" is a plain message (confirm only
 * closes); "Y" is an optional update (confirm opens the store page, cancel continues through
 * onCancel); any other value is a forced update (confirm opens the store page, no cancel).
 */
public class DialogUpdateVersion {

    public interface OnItemPickerListener {
        void onItemClick();

        void onCancel();
    }

    public DialogUpdateVersion(final Context context, String message, String typeSkip, final OnItemPickerListener listener) {
        final boolean isUpdate = typeSkip != null && !typeSkip.isEmpty();
        final boolean canSkip = "Y".equalsIgnoreCase(typeSkip);

        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_update_version, true)
                .build();
        View view = materialDialog.getCustomView();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        materialDialog.setCancelable(false);
        view.setPadding(0, 0, 0, 0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvTitle.setText(message);
        tvCancel.setVisibility(canSkip ? View.VISIBLE : View.GONE);

        tvConfirm.setOnClickListener(v -> {
            if (isUpdate) {
                openStore(context);
            }
            if (!isUpdate || canSkip) {
                materialDialog.dismiss();
            }
            listener.onItemClick();
        });
        tvCancel.setOnClickListener(v -> {
            materialDialog.dismiss();
            listener.onCancel();
        });

        materialDialog.show();
    }

    private static void openStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            // No store app on the device: the dialog stays as it is.
        }
    }
}
