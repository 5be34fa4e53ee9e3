/*
 * Gives typed access to the views of the dialog_login2 layout. The inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind looks up each of the 22 child
 * views by id and passes them, with the root, to the private constructor. A binding object is
 * created only after every lookup succeeds, so each public field refers to a view inside the tree
 * returned by getRoot. If any id is absent, bind throws an exception naming that id and returns no
 * partial binding.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class DialogLogin2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; since bind passes only
   * lookups that found a view, none of them is null on a constructed binding.
   */
  @NonNull
  public final LinearLayout btn;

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
  public final ImageView icForget;

  @NonNull
  public final ImageView icPass;

  @NonNull
  public final ImageView icUsername;

  @NonNull
  public final RelativeLayout inputForgot;

  @NonNull
  public final RelativeLayout layoutForget;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final RelativeLayout layoutRegister;

  @NonNull
  public final View lineFg;

  @NonNull
  public final View lineFgTitle;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleForget;

  @NonNull
  public final EditText username;

  /**
   * Private so that instances come only from bind, which has already checked every argument; it
   * just stores the references and does no lookup or checking of its own.
   */
  private DialogLogin2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull Button btnCancel, @NonNull Button btnForgetCancel, @NonNull Button btnForgetSend,
      @NonNull Button btnLogin, @NonNull EditText emailForget, @NonNull TextView forgotPass,
      @NonNull ImageView icForget, @NonNull ImageView icPass, @NonNull ImageView icUsername,
      @NonNull RelativeLayout inputForgot, @NonNull RelativeLayout layoutForget,
      @NonNull LinearLayout layoutLogin, @NonNull RelativeLayout layoutRegister,
      @NonNull View lineFg, @NonNull View lineFgTitle, @NonNull EditText password,
      @NonNull TextView register, @NonNull TextView registerTitle, @NonNull TextView title,
      @NonNull TextView titleForget, @NonNull EditText username) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.btnForgetCancel = btnForgetCancel;
    this.btnForgetSend = btnForgetSend;
    this.btnLogin = btnLogin;
    this.emailForget = emailForget;
    this.forgotPass = forgotPass;
    this.icForget = icForget;
    this.icPass = icPass;
    this.icUsername = icUsername;
    this.inputForgot = inputForgot;
    this.layoutForget = layoutForget;
    this.layoutLogin = layoutLogin;
    this.layoutRegister = layoutRegister;
    this.lineFg = lineFg;
    this.lineFgTitle = lineFgTitle;
    this.password = password;
    this.register = register;
    this.registerTitle = registerTitle;
    this.title = title;
    this.titleForget = titleForget;
    this.username = username;
  }

  /**
   * Returns the same root that bind received, so placing it in a window shows every bound view
   * along with it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller places it.
   */
  @NonNull
  public static DialogLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout parameters for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_login2, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: it looks up each required view in a fixed order and throws on the first id that
   * cannot be found, so a caller never sees a binding with holes. The root must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogLogin2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and control leaves the block, it still
    // holds the id that failed; for example, a layout without btn_login exits with id equal to
    // R.id.btn_login after the four earlier views were found.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path;
    // the label is in a separate namespace from the String local of the same name declared after
    // it.
    missingId: {
      id = R.id.btn;
      // The generic lookup infers its result type from the assignment, so a view with this id that
      // is not a LinearLayout raises ClassCastException here rather than reaching the null check.
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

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

      id = R.id.ic_forget;
      ImageView icForget = ViewBindings.findChildViewById(rootView, id);
      if (icForget == null) {
        break missingId;
      }

      id = R.id.ic_pass;
      ImageView icPass = ViewBindings.findChildViewById(rootView, id);
      if (icPass == null) {
        break missingId;
      }

      id = R.id.ic_username;
      ImageView icUsername = ViewBindings.findChildViewById(rootView, id);
      if (icUsername == null) {
        break missingId;
      }

      id = R.id.input_forgot;
      RelativeLayout inputForgot = ViewBindings.findChildViewById(rootView, id);
      if (inputForgot == null) {
        break missingId;
      }

      id = R.id.layout_forget;
      RelativeLayout layoutForget = ViewBindings.findChildViewById(rootView, id);
      if (layoutForget == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_register;
      RelativeLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.line_fg;
      View lineFg = ViewBindings.findChildViewById(rootView, id);
      if (lineFg == null) {
        break missingId;
      }

      id = R.id.line_fg_title;
      View lineFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineFgTitle == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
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

      // Reached only when all 22 lookups returned a view.
      return new DialogLogin2Binding((RelativeLayout) rootView, btn, btnCancel, btnForgetCancel,
          btnForgetSend, btnLogin, emailForget, forgotPass, icForget, icPass, icUsername,
          inputForgot, layoutForget, layoutLogin, layoutRegister, lineFg, lineFgTitle, password,
          register, registerTitle, title, titleForget, username);
    }
    // Turns the numeric id into its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
