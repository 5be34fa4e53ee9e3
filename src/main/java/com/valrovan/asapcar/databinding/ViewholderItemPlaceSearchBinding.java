/*
 * Abstract data-binding for the place search item layout. It exposes a FrameLayout container, an
 * address TextView and a name TextView, plus a bindable PlaceSearchListModel variable named Empty
 * whose setter a subclass supplies. Each overload that takes no component falls back to
 * DataBindingUtil's default component. Each ends in ViewDataBinding's inflateInternal or bind for
 * viewholder_item_place_search, which supplies the concrete binding.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.searchlocation.model.PlaceSearchListModel;

public abstract class ViewholderItemPlaceSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNamePlace;

  /**
   * Backing field for the Empty variable; getEmpty returns it and it stays null until setEmpty
   * runs.
   */
  @Bindable
  protected PlaceSearchListModel mEmpty;

  /**
   * Stores the three views the library has already located. _localFieldCount tells the base class
   * how many observable local fields to track.
   */
  protected ViewholderItemPlaceSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameItem, TextView tvAddress, TextView tvNamePlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameItem = frameItem;
    this.tvAddress = tvAddress;
    this.tvNamePlace = tvNamePlace;
  }

  public abstract void setEmpty(@Nullable PlaceSearchListModel empty);

  @Nullable
  public PlaceSearchListModel getEmpty() {
    return mEmpty;
  }

  /**
   * Resolves the default component first, so callers that have no component of their own can use
   * this overload.
   */
  @NonNull
  public static ViewholderItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_place_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library builds for this layout id, typed through the explicit
    // type parameter.
    return ViewDataBinding.<ViewholderItemPlaceSearchBinding>inflateInternal(inflater, R.layout.viewholder_item_place_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is returned detached and carries no layout params from
   * a container.
   */
  @NonNull
  public static ViewholderItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_place_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemPlaceSearchBinding>inflateInternal(inflater, R.layout.viewholder_item_place_search, null, false, component);
  }

  /**
   * Finds the binding for a view that already exists, using the default component.
   */
  public static ViewholderItemPlaceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderItemPlaceSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns; the view must have been inflated from
    // viewholder_item_place_search.
    return (ViewholderItemPlaceSearchBinding)bind(component, view, R.layout.viewholder_item_place_search);
  }
}
