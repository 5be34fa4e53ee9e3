/*
 * Binds the dialog_login layout in the same way: inflate builds the tree, bind looks up twelve
 * child views by id, and the private constructor stores them with the root. A binding is returned
 * only when every lookup succeeds; otherwise bind throws a NullPointerException naming the first
 * missing id. Its layoutLogin is a RelativeLayout, unlike the LinearLayout of the same name in the
 * dialog_login2 binding, so code using one binding's fields cannot switch to the other without
 * changing types.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnForgetCancel;

  @NonNull
  public final Button btnForgetSend;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText emailForget;

  @NonNull
  public final TextView forgotPass;

  @NonNull
  public final RelativeLayout layoutForget;

  @NonNull
  public final RelativeLayout layoutLogin;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleForget;

  @NonNull
  public final EditText username;

  /**
   * Private; only bind calls it, after confirming that each view exists, so no field here is ever
   * null.
   */
  private DialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnForgetCancel, @NonNull Button btnForgetSend, @NonNull Button btnLogin,
      @NonNull EditText emailForget, @NonNull TextView forgotPass,
      @NonNull RelativeLayout layoutForget, @NonNull RelativeLayout layoutLogin,
      @NonNull EditText password, @NonNull TextView title, @NonNull TextView titleForget,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnForgetCancel = btnForgetCancel;
    this.btnForgetSend = btnForgetSend;
    this.btnLogin = btnLogin;
    this.emailForget = emailForget;
    this.forgotPass = forgotPass;
    this.layoutForget = layoutForget;
    this.layoutLogin = layoutLogin;
    this.password = password;
    this.title = title;
    this.titleForget = titleForget;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and without parent layout
   * parameters.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root; the addView
    // call below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the block can report the one that
    // failed; if password is missing, for instance, id is R.id.password when the break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_forget_cancel;
      Button btnForgetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetCancel == null) {
        break missingId;
      }

      id = R.id.btn_forget_send;
      Button btnForgetSend = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetSend == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.email_forget;
      EditText emailForget = ViewBindings.findChildViewById(rootView, id);
      if (emailForget == null) {
        break missingId;
      }

      id = R.id.forgot_pass;
      TextView forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
        break missingId;
      }

      id = R.id.layout_forget;
      RelativeLayout layoutForget = ViewBindings.findChildViewById(rootView, id);
      if (layoutForget == null) {
        break missingId;
      }

      id = R.id.layout_login;
      // Declared as RelativeLayout here, so a layout_login view of another class makes the
      // inferred cast throw ClassCastException instead of reaching the null check.
      RelativeLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_forget;
      TextView titleForget = ViewBindings.findChildViewById(rootView, id);
      if (titleForget == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new DialogLoginBinding((RelativeLayout) rootView, btnCancel, btnForgetCancel,
          btnForgetSend, btnLogin, emailForget, forgotPass, layoutForget, layoutLogin, password,
          title, titleForget, username);
    }
    // Runs only after a break; the resource name makes the exception message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
