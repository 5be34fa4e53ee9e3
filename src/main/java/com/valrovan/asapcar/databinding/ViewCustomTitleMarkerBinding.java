/*
 * Wraps an inflated view_custom_title_marker layout, a LinearLayout root holding a marker image
 * and a place-name text. The inflate methods build the tree and delegate to bind. bind resolves
 * ivMarker and then tvNamePlace by id, and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ViewCustomTitleMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextView tvNamePlace;

  private ViewCustomTitleMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMarker, @NonNull TextView tvNamePlace) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.tvNamePlace = tvNamePlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTitleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTitleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The manual addView below
    // then attaches only when asked, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.view_custom_title_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTitleMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.tvNamePlace;
      TextView tvNamePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlace == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found. So a wrong root type shows
      // up as ClassCastException only when the ids are present.
      return new ViewCustomTitleMarkerBinding((LinearLayout) rootView, ivMarker, tvNamePlace);
    }
    // Suppose ivMarker is found but tvNamePlace is not. Then id equals R.id.tvNamePlace here, and
    // the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
