/*
 * Binds the three child views of the activity_reset_success layout, a continue button, an image
 * and a title, to typed final fields. Callers obtain a binding through inflate or bind. bind
 * throws a NullPointerException naming the first of the three ids it cannot find, so a returned
 * binding never holds a null view.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ActivityResetSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btContinue;

  @NonNull
  public final ImageView imgOtp;

  @NonNull
  public final TextView title;

  private ActivityResetSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btContinue, @NonNull ImageView imgOtp, @NonNull TextView title) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.imgOtp = imgOtp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view manually, so requesting
    // attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: bt_continue, img_otp, then title. If img_otp is absent, the
    // search stops there, title is never looked up, and id still holds R.id.img_otp.
    missingId: {
      id = R.id.bt_continue;
      ImageButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.img_otp;
      ImageView imgOtp = ViewBindings.findChildViewById(rootView, id);
      if (imgOtp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new ActivityResetSuccessBinding((RelativeLayout) rootView, btContinue, imgOtp, title);
    }
    // The exception message carries the resource name for id rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
