/*
 * Binds the view_custom_marker_shortterm layout to typed fields for its badge button, marker image
 * and name text. The inflate overloads create the tree and call bind. bind finds each child by id
 * in a fixed order and stops at the first one it cannot find. The root is exposed twice, through
 * getRoot and as customMarkerView. The fields are final, so a binding always refers to the tree it
 * was bound to.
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

public final class ViewCustomMarkerShorttermBinding implements ViewBinding {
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

  private ViewCustomMarkerShorttermBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btBadgeNo, @NonNull RelativeLayout customMarkerView,
      @NonNull ImageView markerImage, @NonNull TextView nameMarker) {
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
  public static ViewCustomMarkerShorttermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerShorttermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params and never attaches the view itself. The
    // explicit addView that follows is the only attach, and it dereferences parent, so a null
    // parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.view_custom_marker_shortterm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerShorttermBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.bt_badge_no;
      Button btBadgeNo = ViewBindings.findChildViewById(rootView, id);
      if (btBadgeNo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than looked up. A root of another type throws
      // ClassCastException here, after the badge lookup has already succeeded.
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

      return new ViewCustomMarkerShorttermBinding((RelativeLayout) rootView, btBadgeNo,
          customMarkerView, markerImage, nameMarker);
    }
    // The labelled block is left by break only when a lookup returns null. Because id was set just
    // before that lookup, getResourceName turns it into the readable name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
