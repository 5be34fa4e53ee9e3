/*
 * Abstract data-binding class for the viewholder_empty_left_list_car layout, which exposes no view
 * fields. Every inflate or bind overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Those twins do the work through
 * ViewDataBinding.inflateInternal or bind, keyed by the layout id, and cast the resulting object
 * to this type.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;

/**
 * Data-binding base for R.layout.viewholder_empty_left_list_car: spacer slot at either end of the
 * car carousel.
 */
public abstract class ViewholderEmptyLeftListCarBinding extends ViewDataBinding {
  protected ViewholderEmptyLeftListCarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderEmptyLeftListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so inflation ends in the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_empty_left_list_car, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderEmptyLeftListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the view is added to root, otherwise
    // root only lends layout params and may be null.
    return ViewDataBinding.<ViewholderEmptyLeftListCarBinding>inflateInternal(inflater, R.layout.viewholder_empty_left_list_car, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEmptyLeftListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_empty_left_list_car, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderEmptyLeftListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until a container adds it.
    return ViewDataBinding.<ViewholderEmptyLeftListCarBinding>inflateInternal(inflater, R.layout.viewholder_empty_left_list_car, null, false, component);
  }

  public static ViewholderEmptyLeftListCarBinding bind(@NonNull View view) {
    // Uses the default component, so binding ends in the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderEmptyLeftListCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class data binding builds for this view; the result is
    // cast to this type, which fails if another class comes back.
    return (ViewholderEmptyLeftListCarBinding)bind(component, view, R.layout.viewholder_empty_left_list_car);
  }
}
