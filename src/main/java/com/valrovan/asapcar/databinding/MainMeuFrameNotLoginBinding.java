/*
 * Binds the main_meu_frame_not_login layout, a ConstraintLayout root, to typed final fields for
 * its image views, text views and containers. The inflate methods inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind casts the root into
 * constraintLogin, does nine id lookups in a fixed order, and throws a NullPointerException naming
 * the first view it cannot find. A returned binding therefore has every field set, with rootView
 * and constraintLogin being the same object.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class MainMeuFrameNotLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLogin;

  @NonNull
  public final ConstraintLayout constraintNotLogin;

  @NonNull
  public final CardView frameImageUserNotLogin;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatImageView ivUserNotLogin;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvLoginCrop;

  @NonNull
  public final TextView tvLoginCropNotLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSignin;

  private MainMeuFrameNotLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLogin, @NonNull ConstraintLayout constraintNotLogin,
      @NonNull CardView frameImageUserNotLogin, @NonNull ImageView imageView4,
      @NonNull AppCompatImageView ivUserNotLogin, @NonNull TextView textView19,
      @NonNull TextView tvLoginCrop, @NonNull TextView tvLoginCropNotLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvSignin) {
    this.rootView = rootView;
    this.constraintLogin = constraintLogin;
    this.constraintNotLogin = constraintNotLogin;
    this.frameImageUserNotLogin = frameImageUserNotLogin;
    this.imageView4 = imageView4;
    this.ivUserNotLogin = ivUserNotLogin;
    this.textView19 = textView19;
    this.tvLoginCrop = tvLoginCrop;
    this.tvLoginCropNotLogin = tvLoginCropNotLogin;
    this.tvRegister = tvRegister;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMeuFrameNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMeuFrameNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_meu_frame_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMeuFrameNotLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken before any id is assigned, because the root needs no lookup. This cast throws
      // ClassCastException on a root that is not a ConstraintLayout, before any child is checked.
      ConstraintLayout constraintLogin = (ConstraintLayout) rootView;

      // id is first assigned here, ahead of the first possible break, so the error path always has
      // an id to name.
      id = R.id.constraintNotLogin;
      ConstraintLayout constraintNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (constraintNotLogin == null) {
        break missingId;
      }

      id = R.id.frameImageUserNotLogin;
      CardView frameImageUserNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameImageUserNotLogin == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivUserNotLogin;
      AppCompatImageView ivUserNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNotLogin == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvLoginCrop;
      TextView tvLoginCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCrop == null) {
        break missingId;
      }

      id = R.id.tvLoginCropNotLogin;
      TextView tvLoginCropNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCropNotLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSignin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // rootView fills both the root field and constraintLogin.
      return new MainMeuFrameNotLoginBinding((ConstraintLayout) rootView, constraintLogin,
          constraintNotLogin, frameImageUserNotLogin, imageView4, ivUserNotLogin, textView19,
          tvLoginCrop, tvLoginCropNotLogin, tvRegister, tvSignin);
    }
    // Example: if tvRegister is the first child not found, id holds R.id.tvRegister and the
    // message names it, while tvSignin is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
