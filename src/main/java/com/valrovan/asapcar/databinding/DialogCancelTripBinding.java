/*
 * Binds the dialog_cancel_trip layout to typed fields: a CardView holding an editable reason field
 * plus title, content, cancel and confirm text views. Either inflate overload reaches bind with
 * the inflated root. bind resolves all five children and throws instead of returning a partly
 * filled object.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class DialogCancelTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edReasonCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private DialogCancelTripBinding(@NonNull CardView rootView, @NonNull EditText edReasonCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edReasonCancel = edReasonCancel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelTripBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the card detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches run in the order the fields are declared. The first ID that findChildViewById
      // cannot find ends the search, so later views are never looked up.
      id = R.id.edReasonCancel;
      EditText edReasonCancel = ViewBindings.findChildViewById(rootView, id);
      if (edReasonCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast to succeed.
      return new DialogCancelTripBinding((CardView) rootView, edReasonCancel, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // The NullPointerException message carries the resource name, not the raw integer, so the
    // failing ID is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
