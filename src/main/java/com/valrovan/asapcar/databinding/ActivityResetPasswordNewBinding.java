/*
 * Maps the activity_reset_password_new layout onto nine typed view fields. The layout has one
 * TextInputEditText, txtContact, inside a TextInputLayout, plus buttons, a title and the TextView
 * fixErrorMobile. inflate creates the layout and calls bind on its root. bind searches for each id
 * in turn and either constructs the binding or throws a NullPointerException naming the first id
 * it could not resolve. After construction the fields never change.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityResetPasswordNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btNext;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fixErrorMobile;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextInputEditText txtContact;

  /**
   * Reached only from bind, once all nine children and the root are known to be present. Each
   * argument is stored unchanged in the matching final field.
   */
  private ActivityResetPasswordNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull ImageButton btNext, @NonNull ImageView close,
      @NonNull TextView fixErrorMobile, @NonNull RelativeLayout layoutEmail,
      @NonNull TextInputLayout textField, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextInputEditText txtContact) {
    this.rootView = rootView;
    this.back = back;
    this.btNext = btNext;
    this.close = close;
    this.fixErrorMobile = fixErrorMobile;
    this.layoutEmail = layoutEmail;
    this.textField = textField;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.txtContact = txtContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attaching off, so the result is not yet part
    // of any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and attaching, when requested, is done by addView
    // below. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reset_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The failure path is shared by all nine lookups. Since id is reassigned before each search,
    // the error always names the lookup that broke out, and later ids are never tried.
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fix_error_mobile;
      TextView fixErrorMobile = ViewBindings.findChildViewById(rootView, id);
      if (fixErrorMobile == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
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

      id = R.id.txt_contact;
      // The assignment casts whatever view has this id to TextInputEditText. A view of another
      // type with the same id throws ClassCastException instead of the missing-view error.
      TextInputEditText txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout. It is reached
      // only when no child lookup failed.
      return new ActivityResetPasswordNewBinding((RelativeLayout) rootView, back, btNext, close,
          fixErrorMobile, layoutEmail, textField, title, toolbarLayout, txtContact);
    }
    // This converts the integer id back to its resource entry name, so the exception text names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
