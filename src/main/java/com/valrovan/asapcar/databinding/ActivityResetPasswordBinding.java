/*
 * Gives typed access to the views of the activity_reset_password layout. inflate builds that
 * layout and hands its root to bind, and bind can also be called on a view that is already
 * inflated. bind finds each child by id and throws a NullPointerException naming the first id it
 * cannot find, so every public field is non-null once a binding exists.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.ClearableEditText;
import com.valrovan.asapcar.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClearableEditText currentPassword;

  @NonNull
  public final ClearableEditText newPassword;

  @NonNull
  public final ClearableEditText rePassword;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ClearableEditText currentPassword, @NonNull ClearableEditText newPassword,
      @NonNull ClearableEditText rePassword, @NonNull TextView save,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.back = back;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.rePassword = rePassword;
    this.save = save;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent, so the caller must
    // place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below. Passing attachToParent
    // true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id just before it searches, so when any lookup returns null and breaks out
    // of this block, id still holds the id that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current_password;
      ClearableEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      ClearableEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.re_password;
      ClearableEditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout. It runs only after all six
      // children were found, and any other root type throws ClassCastException here.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, back, currentPassword,
          newPassword, rePassword, save, toolbarLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the absent
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
