/*
 * Binds the view_package_rate_remark layout, a RelativeLayout root holding a detail text, a nested
 * RelativeLayout and two title texts. inflate builds the tree and hands the root to bind. bind
 * searches for detail, layout, title1 and title2 in that order. The first id not found ends the
 * search with a NullPointerException that names it.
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

public final class ViewPackageRateRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detail;

  /**
   * This is a nested RelativeLayout found by the id layout, not the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ViewPackageRateRemarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView detail,
      @NonNull RelativeLayout layout, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.detail = detail;
    this.layout = layout;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageRateRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageRateRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. The explicit addView below is the
    // only attach, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_package_rate_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackageRateRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The generic lookup assigns to RelativeLayout, so a view with this id of any other type
      // throws ClassCastException rather than returning null.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root cast runs only once all four children are found, so a root that is not a
      // RelativeLayout is detected last.
      return new ViewPackageRateRemarkBinding((RelativeLayout) rootView, detail, layout, title1,
          title2);
    }
    // Suppose detail and layout are found but title1 is not. Then id equals R.id.title1, and
    // title2 is never searched before the exception names title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
