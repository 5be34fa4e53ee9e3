/*
 * Binds the activity_new_signup_social layout to 22 typed final fields plus a private
 * RelativeLayout root. It follows the same flow as ActivityNewSignupBinding. The inflate overloads
 * hand the inflated root to bind, which looks up every id in a fixed order and either constructs a
 * complete binding or throws naming the first missing id. Its fields are that class's minus six:
 * descPassword, errorPassword, layoutPassword, layoutConfirmPassword, txtPassword and
 * txtConfirmPassword. Code that uses any of those six against one class therefore does not compile
 * against the other.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityNewSignupSocialBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind's final cast means the layout's outermost element
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null afterwards, since bind
   * returns nothing until every one of them has been found.
   */
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView acceptTerm;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btCode;

  @NonNull
  public final ImageButton btSignup;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorContact;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final TextView errorFullname;

  @NonNull
  public final TextView errorPolicy;

  @NonNull
  public final ImageView iconAgree;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutFullname;

  @NonNull
  public final RelativeLayout layoutMobileCode;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextInputEditText txtContact;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtFullname;

  /**
   * Called only from bind, with arguments already checked against null. The parameters are
   * positional and several share a type, so reordering them here without changing the call in bind
   * would compile and bind the wrong views.
   */
  private ActivityNewSignupSocialBinding(@NonNull RelativeLayout rootView, @NonNull TextView accept,
      @NonNull TextView acceptTerm, @NonNull ImageButton back, @NonNull Button btCode,
      @NonNull ImageButton btSignup, @NonNull TextView desc, @NonNull TextView errorContact,
      @NonNull TextView errorEmail, @NonNull TextView errorFullname, @NonNull TextView errorPolicy,
      @NonNull ImageView iconAgree, @NonNull RelativeLayout layoutContact,
      @NonNull RelativeLayout layoutEmail, @NonNull RelativeLayout layoutFullname,
      @NonNull RelativeLayout layoutMobileCode, @NonNull RelativeLayout policyLayout,
      @NonNull TextInputLayout textField, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextInputEditText txtContact,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFullname) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptTerm = acceptTerm;
    this.back = back;
    this.btCode = btCode;
    this.btSignup = btSignup;
    this.desc = desc;
    this.errorContact = errorContact;
    this.errorEmail = errorEmail;
    this.errorFullname = errorFullname;
    this.errorPolicy = errorPolicy;
    this.iconAgree = iconAgree;
    this.layoutContact = layoutContact;
    this.layoutEmail = layoutEmail;
    this.layoutFullname = layoutFullname;
    this.layoutMobileCode = layoutMobileCode;
    this.policyLayout = policyLayout;
    this.textField = textField;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.txtContact = txtContact;
    this.txtEmail = txtEmail;
    this.txtFullname = txtFullname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters and is placed by the
   * caller through getRoot.
   */
  @NonNull
  public static ActivityNewSignupSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the attach step calls addView
   * on it without a check.
   */
  @NonNull
  public static ActivityNewSignupSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs.
    // parent still supplies layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_new_signup_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view already holding this layout, apart from inflate; it searches under rootView
   * for each id and creates nothing.
   */
  @NonNull
  public static ActivityNewSignupSocialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every null result leaves this block with id still set to the id just tried, so the code
    // after the block knows which lookup failed. The return inside is reached only when all 22
    // lookups succeed.
    missingId: {
      // The order of lookups decides which id is reported. If desc and txt_contact were both
      // absent, the exception would name desc, because desc is checked first and the sequence
      // stops there.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.accept_term;
      TextView acceptTerm = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerm == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_code;
      Button btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      ImageButton btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.error_contact;
      TextView errorContact = ViewBindings.findChildViewById(rootView, id);
      if (errorContact == null) {
        break missingId;
      }

      id = R.id.error_email;
      TextView errorEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.error_fullname;
      TextView errorFullname = ViewBindings.findChildViewById(rootView, id);
      if (errorFullname == null) {
        break missingId;
      }

      id = R.id.error_policy;
      TextView errorPolicy = ViewBindings.findChildViewById(rootView, id);
      if (errorPolicy == null) {
        break missingId;
      }

      id = R.id.icon_agree;
      ImageView iconAgree = ViewBindings.findChildViewById(rootView, id);
      if (iconAgree == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      RelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_fullname;
      RelativeLayout layoutFullname = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullname == null) {
        break missingId;
      }

      id = R.id.layout_mobile_code;
      RelativeLayout layoutMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileCode == null) {
        break missingId;
      }

      id = R.id.policy_layout;
      RelativeLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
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
      TextInputEditText txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      TextInputEditText txtFullname = ViewBindings.findChildViewById(rootView, id);
      if (txtFullname == null) {
        break missingId;
      }

      // A layout with a non-RelativeLayout root fails here with a ClassCastException, not with the
      // NullPointerException below, and only after all views were found.
      return new ActivityNewSignupSocialBinding((RelativeLayout) rootView, accept, acceptTerm, back,
          btCode, btSignup, desc, errorContact, errorEmail, errorFullname, errorPolicy, iconAgree,
          layoutContact, layoutEmail, layoutFullname, layoutMobileCode, policyLayout, textField,
          title, toolbarLayout, txtContact, txtEmail, txtFullname);
    }
    // Converts the integer id into its package:type/entry resource name for the message; this call
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Because failure ends here, no binding object is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
