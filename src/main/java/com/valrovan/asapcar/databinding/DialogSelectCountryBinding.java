/*
 * Binds the dialog_select_country layout to typed final fields: a RelativeLayout root with two
 * nested RelativeLayouts, a ListView and two TextViews. Both inflate methods inflate the layout
 * detached and pass the root to bind, which also accepts a root inflated elsewhere. bind checks
 * the five children in a fixed order and stops at the first one it does not find, throwing with
 * that view's resource name. Any binding it returns therefore holds all five views.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLogin;

  @NonNull
  public final RelativeLayout layoutSelectCounry;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCode;

  private DialogSelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLogin, @NonNull RelativeLayout layoutSelectCounry,
      @NonNull ListView listView, @NonNull TextView title, @NonNull TextView titleCode) {
    this.rootView = rootView;
    this.layoutLogin = layoutLogin;
    this.layoutSelectCounry = layoutSelectCounry;
    this.listView = listView;
    this.title = title;
    this.titleCode = titleCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.layout_login;
      RelativeLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_select_counry;
      RelativeLayout layoutSelectCounry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCounry == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_code;
      TextView titleCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new DialogSelectCountryBinding((RelativeLayout) rootView, layoutLogin,
          layoutSelectCounry, listView, title, titleCode);
    }
    // Example: if layout_login and layout_select_counry are found but list_view is not, id holds
    // R.id.list_view, and title and title_code are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
