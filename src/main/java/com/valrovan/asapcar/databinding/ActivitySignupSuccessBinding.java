/*
 * Binds the three views of the activity_signup_success layout (a button, an image and a title
 * text) to final fields, so the screen can use them without lookups. inflate builds the tree and
 * passes it to bind, which resolves the IDs in order and fails naming the first one not found.
 * getRoot returns the RelativeLayout root.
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

public final class ActivitySignupSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btContinue;

  @NonNull
  public final ImageView imgOtp;

  @NonNull
  public final TextView title;

  private ActivitySignupSuccessBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySignupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines, as in the other inflate method, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below by its ID.
    int id;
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

      // The root is cast to RelativeLayout, so bind must be given this layout's root or another
      // view of that class, or it throws ClassCastException.
      return new ActivitySignupSuccessBinding((RelativeLayout) rootView, btContinue, imgOtp, title);
    }
    // id still holds the lookup that failed. If bt_continue is found and img_otp is absent, the
    // message names img_otp and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
