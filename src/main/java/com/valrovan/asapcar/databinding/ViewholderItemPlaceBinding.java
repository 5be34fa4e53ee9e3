/*
 * Declares the data-binding contract for the place item layout: one TextView field and a bindable
 * PlaceListModel variable named Empty, whose setter a subclass supplies. Each inflate and bind
 * overload that takes no component forwards to its deprecated counterpart with DataBindingUtil's
 * default component. Those counterparts hand the work to ViewDataBinding's helpers for the
 * viewholder_item_place layout.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.showpinmap.model.PlaceListModel;

public abstract class ViewholderItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView namePlace;

  /**
   * Backing field that getEmpty reads and the subclass's setEmpty writes; it stays null until a
   * model is set.
   */
  @Bindable
  protected PlaceListModel mEmpty;

  /**
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  protected ViewholderItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView namePlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.namePlace = namePlace;
  }

  public abstract void setEmpty(@Nullable PlaceListModel empty);

  @Nullable
  public PlaceListModel getEmpty() {
    return mEmpty;
  }

  /**
   * Uses the default binding component, so callers that have no component of their own can inflate
   * through this method.
   */
  @NonNull
  public static ViewholderItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_place, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library creates for this layout id, typed through the explicit
    // type parameter.
    return ViewDataBinding.<ViewholderItemPlaceBinding>inflateInternal(inflater, R.layout.viewholder_item_place, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_place, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemPlaceBinding>inflateInternal(inflater, R.layout.viewholder_item_place, null, false, component);
  }

  /**
   * Looks up the binding for an existing view using the default component.
   */
  public static ViewholderItemPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout; the view must have been inflated from
    // viewholder_item_place.
    return (ViewholderItemPlaceBinding)bind(component, view, R.layout.viewholder_item_place);
  }
}
