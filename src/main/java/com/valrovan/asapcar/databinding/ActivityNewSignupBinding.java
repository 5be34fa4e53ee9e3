/*
 * Wraps the view tree inflated from the activity_new_signup layout and exposes 28 of its
 * descendants as typed final fields, with the RelativeLayout root kept privately and returned by
 * getRoot. Both inflate overloads end in bind, the single place where views are looked up, and the
 * private constructor only stores what bind has already found. bind checks every id in a fixed
 * order. It either returns a fully populated binding or throws naming the first id it could not
 * find, so a caller never receives a partly filled instance. Nothing changes after construction,
 * and the binding holds no state beyond these references.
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

public final class ActivityNewSignupBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a layout whose outermost element is not a
   * RelativeLayout fails there with a ClassCastException rather than at a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is set once from bind and is non-null for the life of the binding,
   * because bind throws before construction if any lookup returns null.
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
  public final TextView descPassword;

  @NonNull
  public final TextView errorContact;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final TextView errorFullname;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView errorPolicy;

  @NonNull
  public final ImageView iconAgree;

  @NonNull
  public final RelativeLayout layoutConfirmPassword;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutFullname;

  @NonNull
  public final RelativeLayout layoutMobileCode;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextInputEditText txtConfirmPassword;

  @NonNull
  public final TextInputEditText txtContact;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtFullname;

  @NonNull
  public final TextInputEditText txtPassword;

  /**
   * Instances come only from bind, which has already checked each argument against null. The
   * parameter order must stay in step with the call at the end of bind when views are added or
   * removed.
   */
  private ActivityNewSignupBinding(@NonNull RelativeLayout rootView, @NonNull TextView accept,
      @NonNull TextView acceptTerm, @NonNull ImageButton back, @NonNull Button btCode,
      @NonNull ImageButton btSignup, @NonNull TextView desc, @NonNull TextView descPassword,
      @NonNull TextView errorContact, @NonNull TextView errorEmail, @NonNull TextView errorFullname,
      @NonNull TextView errorPassword, @NonNull TextView errorPolicy, @NonNull ImageView iconAgree,
      @NonNull RelativeLayout layoutConfirmPassword, @NonNull RelativeLayout layoutContact,
      @NonNull RelativeLayout layoutEmail, @NonNull RelativeLayout layoutFullname,
      @NonNull RelativeLayout layoutMobileCode, @NonNull RelativeLayout layoutPassword,
      @NonNull RelativeLayout policyLayout, @NonNull TextInputLayout textField,
      @NonNull TextView title, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextInputEditText txtConfirmPassword, @NonNull TextInputEditText txtContact,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFullname,
      @NonNull TextInputEditText txtPassword) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptTerm = acceptTerm;
    this.back = back;
    this.btCode = btCode;
    this.btSignup = btSignup;
    this.desc = desc;
    this.descPassword = descPassword;
    this.errorContact = errorContact;
    this.errorEmail = errorEmail;
    this.errorFullname = errorFullname;
    this.errorPassword = errorPassword;
    this.errorPolicy = errorPolicy;
    this.iconAgree = iconAgree;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutContact = layoutContact;
    this.layoutEmail = layoutEmail;
    this.layoutFullname = layoutFullname;
    this.layoutMobileCode = layoutMobileCode;
    this.layoutPassword = layoutPassword;
    this.policyLayout = policyLayout;
    this.textField = textField;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtContact = txtContact;
    this.txtEmail = txtEmail;
    this.txtFullname = txtFullname;
    this.txtPassword = txtPassword;
  }

  /**
   * Returns the stored root without searching again: the freshly inflated view for an instance
   * made by inflate, or the view passed in for one made by bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller places getRoot itself, for example by passing it to
   * setContentView.
   */
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout
    // parameters for that parent without adding the view, and makes it return the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_new_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on a view that already holds this layout; it looks each id up under rootView and
   * inflates nothing.
   */
  @NonNull
  public static ActivityNewSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives one exit for every failed lookup: each null check breaks out with
    // id still holding the id it just tried. Only a run in which all 28 lookups succeed reaches
    // the return inside the block.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest. For example, if both accept_term and txt_email are missing, the sequence stops
      // at accept_term and the later lookups never run.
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

      id = R.id.desc_password;
      TextView descPassword = ViewBindings.findChildViewById(rootView, id);
      if (descPassword == null) {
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

      id = R.id.error_password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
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

      id = R.id.layout_confirm_password;
      RelativeLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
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

      id = R.id.layout_password;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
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

      id = R.id.txt_confirm_password;
      TextInputEditText txtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPassword == null) {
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

      id = R.id.txt_password;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found a view, and the cast of rootView
      // is the last check. Argument order must match the constructor exactly: many parameters
      // share a type, such as the TextViews, so a swap would still compile and bind the wrong
      // views.
      return new ActivityNewSignupBinding((RelativeLayout) rootView, accept, acceptTerm, back,
          btCode, btSignup, desc, descPassword, errorContact, errorEmail, errorFullname,
          errorPassword, errorPolicy, iconAgree, layoutConfirmPassword, layoutContact, layoutEmail,
          layoutFullname, layoutMobileCode, layoutPassword, policyLayout, textField, title,
          toolbarLayout, txtConfirmPassword, txtContact, txtEmail, txtFullname, txtPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message reads
    // by name, and it throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at inflate or bind time, instead of later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
