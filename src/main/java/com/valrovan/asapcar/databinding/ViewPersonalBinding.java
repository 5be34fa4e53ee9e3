/*
 * Wraps an inflated personal-details layout whose root is a LinearLayout and exposes six TextViews
 * as final fields. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind. Both paths end in bind, which looks up each child by id and is
 * the only caller of the private constructor. A binding is therefore never built with a missing
 * view, and its fields stay tied to the tree they were found in.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * View binding for <code>view_personal.xml</code>.
 */
public final class ViewPersonalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root to LinearLayout, so the layout's
   * top element has to be one, or ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView resetPassword;

  private ViewPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTxt,
      @NonNull TextView detail, @NonNull TextView emailTxt, @NonNull TextView nameTxt,
      @NonNull TextView phoneTxt, @NonNull TextView resetPassword) {
    this.rootView = rootView;
    this.addressTxt = addressTxt;
    this.detail = detail;
    this.emailTxt = emailTxt;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.resetPassword = resetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so a non-null parent only lends layout parameters
   * to the new root, and attaching is done separately below. Passing attachToParent true with a
   * null parent fails at parent.addView.
   */
  @NonNull
  public static ViewPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.email_txt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      return new ViewPersonalBinding((LinearLayout) rootView, addressTxt, detail, emailTxt, nameTxt,
          phoneTxt, resetPassword);
    }
    // Reached only by breaking out of the labeled block, with id still holding the first id that
    // was not found. The lookups run in field order, so if both detail and email_txt were absent,
    // the message would name detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
