/*
 * Gives typed access to the views of the activity_slip layout. The root is a FrameLayout holding a
 * slip container, a toolbar with a save view, and text views for the reference, names, points and
 * dates. Callers get an instance from inflate, which inflates the layout and passes the root to
 * bind, or by calling bind on a tree that already exists. bind checks fifteen IDs in a fixed order
 * and either builds the instance or throws naming the first absent ID. The references are final,
 * so one instance stays tied to one inflated tree.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ActivitySlipBinding implements ViewBinding {
  /**
   * Unlike ActivityShowSlipBinding, whose root is a RelativeLayout, this layout's root is a
   * FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutSlip;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvAtDropOffPointDetail;

  @NonNull
  public final TextView tvAtPickUpPointDetail;

  @NonNull
  public final TextView tvCustomerNameDetail;

  @NonNull
  public final TextView tvDateTimerDetail;

  @NonNull
  public final TextView tvDriverNameDetail;

  @NonNull
  public final TextView tvDropOffDateDetail;

  @NonNull
  public final TextView tvDropOffPointDetail;

  /**
   * A separate view under its own ID, tv_drop_off_point_detail2. Its reference is independent of
   * tvDropOffPointDetail.
   */
  @NonNull
  public final TextView tvDropOffPointDetail2;

  @NonNull
  public final TextView tvPickUpDateDetail;

  @NonNull
  public final TextView tvPickUpPointDetail;

  @NonNull
  public final TextView tvPickUpPointDetail2;

  @NonNull
  public final TextView tvRefDetail;

  private ActivitySlipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutSlip,
      @NonNull TextView save, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView tvAtDropOffPointDetail, @NonNull TextView tvAtPickUpPointDetail,
      @NonNull TextView tvCustomerNameDetail, @NonNull TextView tvDateTimerDetail,
      @NonNull TextView tvDriverNameDetail, @NonNull TextView tvDropOffDateDetail,
      @NonNull TextView tvDropOffPointDetail, @NonNull TextView tvDropOffPointDetail2,
      @NonNull TextView tvPickUpDateDetail, @NonNull TextView tvPickUpPointDetail,
      @NonNull TextView tvPickUpPointDetail2, @NonNull TextView tvRefDetail) {
    this.rootView = rootView;
    this.layoutSlip = layoutSlip;
    this.save = save;
    this.toolbarLayout = toolbarLayout;
    this.tvAtDropOffPointDetail = tvAtDropOffPointDetail;
    this.tvAtPickUpPointDetail = tvAtPickUpPointDetail;
    this.tvCustomerNameDetail = tvCustomerNameDetail;
    this.tvDateTimerDetail = tvDateTimerDetail;
    this.tvDriverNameDetail = tvDriverNameDetail;
    this.tvDropOffDateDetail = tvDropOffDateDetail;
    this.tvDropOffPointDetail = tvDropOffPointDetail;
    this.tvDropOffPointDetail2 = tvDropOffPointDetail2;
    this.tvPickUpDateDetail = tvPickUpDateDetail;
    this.tvPickUpPointDetail = tvPickUpPointDetail;
    this.tvPickUpPointDetail2 = tvPickUpPointDetail2;
    this.tvRefDetail = tvRefDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, leaving the caller to place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call, and the root is added by hand below. That step
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view is reported the same way for a fresh
    // inflate as for a tree bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivitySlipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below by its ID.
    int id;
    missingId: {
      // This is the first check in the chain. If layout_slip is absent, nothing else is looked up,
      // and the error names it even when other IDs are also gone.
      id = R.id.layout_slip;
      LinearLayout layoutSlip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlip == null) {
        break missingId;
      }

      // The lookup searches only under this rootView. The matching IDs in ActivityShowSlipBinding
      // resolve to different views when each binding has its own tree.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // A view found under this ID but of another class fails the TextView cast on assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.tv_at_drop_off_point_detail;
      TextView tvAtDropOffPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAtDropOffPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_at_pick_up_point_detail;
      TextView tvAtPickUpPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPickUpPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_detail;
      TextView tvCustomerNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_timer_detail;
      TextView tvDateTimerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimerDetail == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_detail;
      TextView tvDriverNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_drop_off_date_detail;
      TextView tvDropOffDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_drop_off_point_detail;
      TextView tvDropOffPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_drop_off_point_detail2;
      TextView tvDropOffPointDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffPointDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_date_detail;
      TextView tvPickUpDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_point_detail;
      TextView tvPickUpPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_point_detail2;
      TextView tvPickUpPointDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpPointDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_ref_detail;
      TextView tvRefDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRefDetail == null) {
        break missingId;
      }

      // Runs only when all fifteen views were found. The FrameLayout cast means that calling bind
      // on a tree whose root is another type throws ClassCastException here.
      return new ActivitySlipBinding((FrameLayout) rootView, layoutSlip, save, toolbarLayout,
          tvAtDropOffPointDetail, tvAtPickUpPointDetail, tvCustomerNameDetail, tvDateTimerDetail,
          tvDriverNameDetail, tvDropOffDateDetail, tvDropOffPointDetail, tvDropOffPointDetail2,
          tvPickUpDateDetail, tvPickUpPointDetail, tvPickUpPointDetail2, tvRefDetail);
    }
    // Only breaks reach this point. getResourceName turns the stored int into a name of the form
    // package:id/entry, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
