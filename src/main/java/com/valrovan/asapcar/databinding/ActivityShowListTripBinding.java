/*
 * Binds the activity_show_list_trip layout. bind finds its three required child views and wraps
 * them together with the FrameLayout root, and the inflate overloads inflate the layout and then
 * delegate to bind. A missing view stops binding with a NullPointerException naming its id, so a
 * returned binding always has all three references set. The fields are final and never reassigned
 * after construction.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ActivityShowListTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFinishActivity;

  @NonNull
  public final ImageView ivGotoPinMap;

  /**
   * bind only looks this view up and does no setup on it. Any adapter or layout manager has to
   * come from the caller or the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityShowListTripBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFinishActivity, @NonNull ImageView ivGotoPinMap,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivFinishActivity = ivFinishActivity;
    this.ivGotoPinMap = ivGotoPinMap;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowListTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowListTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, is done separately
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_list_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowListTripBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // ivFinishActivity is checked first, so when it is missing the error names it even if later
    // ids are also absent.
    missingId: {
      id = R.id.ivFinishActivity;
      ImageView ivFinishActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishActivity == null) {
        break missingId;
      }

      id = R.id.iv_goto_pin_map;
      ImageView ivGotoPinMap = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoPinMap == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ActivityShowListTripBinding((FrameLayout) rootView, ivFinishActivity, ivGotoPinMap,
          recyclerView);
    }
    // id still holds the failed lookup's id here. For example, when only iv_goto_pin_map is
    // absent, the message ends in id/iv_goto_pin_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
