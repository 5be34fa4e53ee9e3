/*
 * Inflates the activity_reset_otp_verify layout and resolves nine child views by id into final
 * public fields. Both inflate overloads end in bind, which looks up each id in a fixed order and
 * calls the private constructor only when all nine are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The top view must be a RelativeLayout and is
 * returned by getRoot.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.chaos.view.PinView;

public final class ActivityResetOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * back and btNext are ImageButtons here. bind's cast fails with ClassCastException if the layout
   * puts a different view type at either id.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btNext;

  /**
   * PinView comes from the com.chaos.view library. Like every field, it is non-null once bind
   * returns.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final TextView fixErrorOtp;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView txtFix2;

  /**
   * Only bind calls this constructor, so the parameter order must match bind's argument list. Five
   * parameters are TextViews, and swapping two of them would compile unnoticed.
   */
  private ActivityResetOtpVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull ImageButton btNext, @NonNull PinView firstPinView,
      @NonNull TextView fixErrorOtp, @NonNull TextView mobile, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvResend, @NonNull TextView txtFix2) {
    this.rootView = rootView;
    this.back = back;
    this.btNext = btNext;
    this.firstPinView = firstPinView;
    this.fixErrorOtp = fixErrorOtp;
    this.mobile = mobile;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvResend = tvResend;
    this.txtFix2 = txtFix2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root. The parent, if given, only supplies layout
    // params, and the next step needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetOtpVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ends in a return, so control reaches the code after the block only through a break, with id
    // holding the lookup that found nothing.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_next;
      ImageButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.fix_error_otp;
      TextView fixErrorOtp = ViewBindings.findChildViewById(rootView, id);
      if (fixErrorOtp == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.txt_fix2;
      TextView txtFix2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFix2 == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new ActivityResetOtpVerifyBinding((RelativeLayout) rootView, back, btNext, firstPinView,
          fixErrorOtp, mobile, title, toolbarLayout, tvResend, txtFix2);
    }
    // Resolves the id to its package:type/entry name, such as one ending in :id/tv_resend, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
