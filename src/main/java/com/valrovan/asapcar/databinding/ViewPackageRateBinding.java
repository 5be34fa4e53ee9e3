/*
 * Binds the view_package_rate layout, a RelativeLayout root with a check image, a nested
 * RelativeLayout and four text views. The inflate overloads build the tree and call bind. bind
 * looks up check, cost, cost_per_min, detail, layout and title in that order, and returns a
 * binding only when all six are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The root is exposed through getRoot, and the children through final public fields.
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

public final class ViewPackageRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an ImageView; the generic lookup in bind casts to that type on assignment.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costPerMin;

  @NonNull
  public final TextView detail;

  /**
   * This is a child found by the id layout, distinct from the root returned by getRoot even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title;

  private ViewPackageRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull TextView cost, @NonNull TextView costPerMin, @NonNull TextView detail,
      @NonNull RelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.cost = cost;
    this.costPerMin = costPerMin;
    this.detail = detail;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach. The addView call below
    // attaches the view only when asked, and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.view_package_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      // Each step sets id before searching. The error path can then report exactly which of the
      // six lookups failed.
      id = R.id.cost_per_min;
      TextView costPerMin = ViewBindings.findChildViewById(rootView, id);
      if (costPerMin == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Declared as RelativeLayout, so a view with id layout of another type throws
      // ClassCastException on this assignment instead of returning null.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // surfaces here.
      return new ViewPackageRateBinding((RelativeLayout) rootView, check, cost, costPerMin, detail,
          layout, title);
    }
    // For example, if the first five children exist but title does not, id holds R.id.title and
    // the message ends with that resource name. The same applies to whichever lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
