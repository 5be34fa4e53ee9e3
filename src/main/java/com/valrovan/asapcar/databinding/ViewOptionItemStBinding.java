/*
 * Holds the cost value and title text views of the view_option_item_st layout, under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds cost_option_value and
 * then option_title, and throws a NullPointerException naming the first one absent. The binding is
 * returned only when both exist and the root casts to RelativeLayout.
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

public final class ViewOptionItemStBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up with the same id name as the cost field in the view_option_item_sl_st binding, but
   * within this layout's own tree.
   */
  @NonNull
  public final TextView costOptionValue;

  @NonNull
  public final TextView optionTitle;

  private ViewOptionItemStBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView costOptionValue, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.costOptionValue = costOptionValue;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionItemStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent is applied by the manual addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_option_item_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionItemStBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.cost_option_value;
      TextView costOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (costOptionValue == null) {
        break missingId;
      }

      // Because id was updated just above, a missing option_title is the id reported by the error
      // path.
      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new ViewOptionItemStBinding((RelativeLayout) rootView, costOptionValue, optionTitle);
    }
    // Suppose cost_option_value is missing. The break happens before id changes again, so the
    // message names cost_option_value even if option_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
