/*
 * Holds typed references to the six views of the status-N trip row. It offers the same inflate and
 * bind entry points as the plain trip row, but for R.layout.viewholder_item_trip_status_n, so the
 * two rows give different binding types. Each overload without a component passes the default
 * component on to the overload that takes one. The concrete subclass fills the fields in its
 * constructor.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;

/**
 * Data-binding base for R.layout.viewholder_item_trip_status_n: one open (status "N") trip row.
 */
public abstract class ViewholderItemTripStatusNBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameItem;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNamePlace;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatusName;

  /**
   * The view arguments are in alphabetical order, and the subclass must pass them that way. The
   * local field count is 0 because nothing is observed.
   */
  protected ViewholderItemTripStatusNBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameItem,
      TextView tvCarName,
      TextView tvEndTime,
      TextView tvNamePlace,
      TextView tvStartTime,
      TextView tvStatusName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameItem = frameItem;
    this.tvCarName = tvCarName;
    this.tvEndTime = tvEndTime;
    this.tvNamePlace = tvNamePlace;
    this.tvStartTime = tvStartTime;
    this.tvStatusName = tvStatusName;
  }

  @NonNull
  public static ViewholderItemTripStatusNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_trip_status_n, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemTripStatusNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // row itself.
    return ViewDataBinding.<ViewholderItemTripStatusNBinding>inflateInternal(inflater, R.layout.viewholder_item_trip_status_n, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderItemTripStatusNBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_trip_status_n, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemTripStatusNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row has no layout parameters until it is added.
    return ViewDataBinding.<ViewholderItemTripStatusNBinding>inflateInternal(inflater, R.layout.viewholder_item_trip_status_n, null, false, component);
  }

  public static ViewholderItemTripStatusNBinding bind(@NonNull View view) {
    // Wraps a row inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderItemTripStatusNBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast holds only for a view inflated from the
    // status-N layout.
    return (ViewholderItemTripStatusNBinding)bind(component, view, R.layout.viewholder_item_trip_status_n);
  }
}
