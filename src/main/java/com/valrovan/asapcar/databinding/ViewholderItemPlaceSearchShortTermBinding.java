/*
 * Abstract data-binding class for viewholder_item_place_search_short_term. It holds four final
 * view fields: frameItem, icon, tvAddress and tvNamePlace. A concrete subclass sets them once
 * through the constructor. Overloads without a component argument forward to their twins with
 * DataBindingUtil.getDefaultComponent(). Those twins inflate or bind through ViewDataBinding keyed
 * by the layout id and cast the result to this type.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;

/**
 * Data-binding base for R.layout.viewholder_item_place_search_short_term: one search result row:
 * icon, name and address.
 */
public abstract class ViewholderItemPlaceSearchShortTermBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNamePlace;

  /**
   * tvAddress and tvNamePlace are both TextViews, so a subclass that swaps those two arguments
   * still compiles and puts each view in the other's field.
   */
  protected ViewholderItemPlaceSearchShortTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameItem,
      ImageView icon,
      TextView tvAddress,
      TextView tvNamePlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameItem = frameItem;
    this.icon = icon;
    this.tvAddress = tvAddress;
    this.tvNamePlace = tvNamePlace;
  }

  @NonNull
  public static ViewholderItemPlaceSearchShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so inflation ends in the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_place_search_short_term, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemPlaceSearchShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the view is added to root, otherwise
    // root only supplies layout params and may be null.
    return ViewDataBinding.<ViewholderItemPlaceSearchShortTermBinding>inflateInternal(inflater, R.layout.viewholder_item_place_search_short_term, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderItemPlaceSearchShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_place_search_short_term, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemPlaceSearchShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root view gets no layout params until a container adds it.
    return ViewDataBinding.<ViewholderItemPlaceSearchShortTermBinding>inflateInternal(inflater, R.layout.viewholder_item_place_search_short_term, null, false, component);
  }

  public static ViewholderItemPlaceSearchShortTermBinding bind(@NonNull View view) {
    // Uses the default component, so binding ends in the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderItemPlaceSearchShortTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for this view; the result is
    // cast to this type, and the cast fails if another class comes back.
    return (ViewholderItemPlaceSearchShortTermBinding)bind(component, view, R.layout.viewholder_item_place_search_short_term);
  }
}
