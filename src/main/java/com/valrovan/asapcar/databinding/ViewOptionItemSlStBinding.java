/*
 * Holds the three text views of the view_option_item_sl_st layout, a cost value, a day field and a
 * title, under a RelativeLayout root. The inflate overloads create the tree and pass the root to
 * bind. bind resolves cost_option_value, option_day and option_title in that order. It stops at
 * the first missing id with a NullPointerException naming it, and builds the binding only when all
 * three exist.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ViewOptionItemSlStBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This must be a TextView, because bind assigns the generic lookup result to a TextView
   * variable.
   */
  @NonNull
  public final TextView costOptionValue;

  @NonNull
  public final TextView optionDay;

  @NonNull
  public final TextView optionTitle;

  private ViewOptionItemSlStBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView costOptionValue, @NonNull TextView optionDay,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.costOptionValue = costOptionValue;
    this.optionDay = optionDay;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemSlStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionItemSlStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps layout params from parent while leaving attachment
    // to the explicit addView call. That call throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.view_option_item_sl_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionItemSlStBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.cost_option_value;
      TextView costOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (costOptionValue == null) {
        break missingId;
      }

      // The id is set before the lookup, so a null result here leaves id equal to R.id.option_day
      // for the error path.
      id = R.id.option_day;
      TextView optionDay = ViewBindings.findChildViewById(rootView, id);
      if (optionDay == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // This cast happens after all lookups, so a root of the wrong type is only detected once
      // every child is present.
      return new ViewOptionItemSlStBinding((RelativeLayout) rootView, costOptionValue, optionDay,
          optionTitle);
    }
    // For example, if cost_option_value and option_day exist but option_title does not,
    // getResourceName(R.id.option_title) supplies the name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
