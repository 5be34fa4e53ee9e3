/*
 * Holds typed references to the views of the view_custom_marker layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, casts
 * the root to RelativeLayout and returns a binding whose final fields are fixed from then on. A
 * missing child ends in a NullPointerException that names its resource. Callers reach the tree
 * through getRoot or the public fields.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ViewCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBadgeNo;

  @NonNull
  public final RelativeLayout customMarkerView;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final TextView nameMarker;

  private ViewCustomMarkerBinding(@NonNull RelativeLayout rootView, @NonNull Button btBadgeNo,
      @NonNull RelativeLayout customMarkerView, @NonNull ImageView markerImage,
      @NonNull TextView nameMarker) {
    this.rootView = rootView;
    this.btBadgeNo = btBadgeNo;
    this.customMarkerView = customMarkerView;
    this.markerImage = markerImage;
    this.nameMarker = nameMarker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False stops
    // the inflater from attaching it, and attaching is done by hand below. So attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.bt_badge_no;
      Button btBadgeNo = ViewBindings.findChildViewById(rootView, id);
      if (btBadgeNo == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast. A root that is not a RelativeLayout fails with
      // ClassCastException, but only after bt_badge_no has been found.
      RelativeLayout customMarkerView = (RelativeLayout) rootView;

      id = R.id.marker_image;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.name_marker;
      TextView nameMarker = ViewBindings.findChildViewById(rootView, id);
      if (nameMarker == null) {
        break missingId;
      }

      return new ViewCustomMarkerBinding((RelativeLayout) rootView, btBadgeNo, customMarkerView,
          markerImage, nameMarker);
    }
    // This is reached only through a break, and id still holds the last id tried. If bt_badge_no
    // and marker_image are found but name_marker is not, the message names name_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
