/*
 * Binds a trip-header layout rooted in a RelativeLayout with an ImageView, arrow, and a TextView,
 * filter. inflate builds the tree and passes it to bind. bind looks up both children by id and
 * constructs the binding only when both exist; otherwise it throws before any instance is made.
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

/**
 * View binding for <code>view_text_trip_header.xml</code>.
 */
public final class ViewTextTripHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView filter;

  private ViewTextTripHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView filter) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.filter = filter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextTripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextTripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a given parent only provides layout parameters. Attaching
    // is done by addView when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_text_trip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextTripHeaderBinding bind(@NonNull View rootView) {
    int id;
    // arrow is checked before filter, and a null result breaks out with id holding the failed id.
    // If both are absent, the message names arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      return new ViewTextTripHeaderBinding((RelativeLayout) rootView, arrow, filter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
