/*
 * Abstract data-binding class for the viewholder_item_car layout. It exposes two final view
 * fields: the FrameItemCar root as frameCar and the ImageView ivCar, both set once by the
 * constructor from a concrete subclass. Overloads without a component argument forward to their
 * twins with DataBindingUtil.getDefaultComponent(). Those twins inflate or bind through
 * ViewDataBinding keyed by the layout id and cast the result to this type.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.FrameItemCar;

/**
 * Data-binding base for R.layout.viewholder_item_car: one car of the carousel: the frameCar root
 * holds the ivCar image.
 */
public abstract class ViewholderItemCarBinding extends ViewDataBinding {
  /**
   * The layout's root view, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameItemCar frameCar;

  /**
   * Taken from slot 1 of the concrete binding's view map, the view whose id is ivCar.
   */
  @NonNull
  public final ImageView ivCar;

  protected ViewholderItemCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameItemCar frameCar,
      ImageView ivCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCar = frameCar;
    this.ivCar = ivCar;
  }

  @NonNull
  public static ViewholderItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so inflation ends in the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_car, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the view is added to root, otherwise
    // root only supplies layout params and may be null.
    return ViewDataBinding.<ViewholderItemCarBinding>inflateInternal(inflater, R.layout.viewholder_item_car, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_item_car, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so frameCar has no layout params until a container adds it.
    return ViewDataBinding.<ViewholderItemCarBinding>inflateInternal(inflater, R.layout.viewholder_item_car, null, false, component);
  }

  public static ViewholderItemCarBinding bind(@NonNull View view) {
    // Uses the default component, so binding ends in the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderItemCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class data binding builds for this view; the result is
    // cast to this type.
    return (ViewholderItemCarBinding)bind(component, view, R.layout.viewholder_item_car);
  }
}
