/*
 * Holds typed references to the twelve views of the activity_reset_password_confirm layout, which
 * include two TextInputLayout wrappers and their TextInputEditText fields. Callers get a binding
 * from inflate or from bind. inflate always routes through bind, so both paths run the same
 * checks. bind looks the children up one at a time in a fixed order. The binding is built only if
 * every one is present, and otherwise the first absent id, in that order, is reported in a
 * NullPointerException.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityResetPasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btNext;

  @NonNull
  public final RelativeLayout layoutConfirmPassword;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final TextInputLayout textField1;

  @NonNull
  public final TextInputLayout textField2;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextInputEditText txtConfirmPassword;

  @NonNull
  public final TextView txtFix2;

  @NonNull
  public final TextView txtFix3;

  @NonNull
  public final TextInputEditText txtPassword;

  private ActivityResetPasswordConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull ImageButton btNext,
      @NonNull RelativeLayout layoutConfirmPassword, @NonNull RelativeLayout layoutPassword,
      @NonNull TextInputLayout textField1, @NonNull TextInputLayout textField2,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextInputEditText txtConfirmPassword,
      @NonNull TextView txtFix2, @NonNull TextView txtFix3,
      @NonNull TextInputEditText txtPassword) {
    this.rootView = rootView;
    this.back = back;
    this.btNext = btNext;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutPassword = layoutPassword;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.toolbarLayout = toolbarLayout;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtFix2 = txtFix2;
    this.txtFix3 = txtFix3;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the same RelativeLayout that bind received, so callers use it as the content
    // view for the screen.
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for the case where no parent is known. It leaves the root detached, and the
    // caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater while attaching is left false, and the view is then
    // added explicitly below. attachToParent true requires a non-null parent, otherwise addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to the error
    // path. id keeps the value of the lookup that failed. For example, if bt_next is absent, id is
    // still R.id.bt_next when control reaches the throw.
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

      id = R.id.layout_confirm_password;
      RelativeLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.textField1;
      // The assignment casts the found view to the declared type. A view that carries this id but
      // is not a TextInputLayout throws ClassCastException here rather than the missing-view
      // error.
      TextInputLayout textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = R.id.textField2;
      TextInputLayout textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_confirm_password;
      TextInputEditText txtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txt_fix2;
      TextView txtFix2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFix2 == null) {
        break missingId;
      }

      id = R.id.txt_fix3;
      TextView txtFix3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFix3 == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven children were found, so a root of
      // the wrong type surfaces last, as a ClassCastException.
      return new ActivityResetPasswordConfirmBinding((RelativeLayout) rootView, back, btNext,
          layoutConfirmPassword, layoutPassword, textField1, textField2, toolbarLayout,
          txtConfirmPassword, txtFix2, txtFix3, txtPassword);
    }
    // The numeric id is converted to its resource name so that the thrown message identifies the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
