/*
 * Binds the payment_item layout, a RelativeLayout root holding a nested RelativeLayout, two
 * ImageViews and two TextViews, to typed final fields. Callers either inflate through one of the
 * inflate methods, both of which finish in bind, or pass an existing root to bind directly. bind
 * checks the five children in a fixed order and throws a NullPointerException naming the first one
 * missing. Any binding it returns holds all five child views plus the root.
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

import com.valrovan.asapcar.R;

public final class PaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultCredit;

  @NonNull
  public final TextView detailCredit;

  /**
   * A child RelativeLayout found by id, distinct from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView titleCredit;

  private PaymentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView defaultCredit,
      @NonNull TextView detailCredit, @NonNull RelativeLayout layout, @NonNull ImageView option,
      @NonNull TextView titleCredit) {
    this.rootView = rootView;
    this.defaultCredit = defaultCredit;
    this.detailCredit = detailCredit;
    this.layout = layout;
    this.option = option;
    this.titleCredit = titleCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params here; addView below does the attaching, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups run default_credit, detail_credit, layout, option, title_credit; each sets id first
    // so a break reports the right view.
    missingId: {
      id = R.id.default_credit;
      ImageView defaultCredit = ViewBindings.findChildViewById(rootView, id);
      if (defaultCredit == null) {
        break missingId;
      }

      id = R.id.detail_credit;
      TextView detailCredit = ViewBindings.findChildViewById(rootView, id);
      if (detailCredit == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title_credit;
      TextView titleCredit = ViewBindings.findChildViewById(rootView, id);
      if (titleCredit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PaymentItemBinding((RelativeLayout) rootView, defaultCredit, detailCredit, layout,
          option, titleCredit);
    }
    // Example: if default_credit and detail_credit are found but layout is not, id holds
    // R.id.layout, and option and title_credit are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
