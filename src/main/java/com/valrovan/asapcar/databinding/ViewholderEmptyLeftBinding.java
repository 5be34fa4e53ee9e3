/*
 * Abstract data-binding class for the viewholder_empty_left layout, which exposes no view fields.
 * Each inflate or bind overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Those twins do the work through
 * ViewDataBinding.inflateInternal or bind, keyed by the layout id, and cast the object they get
 * back to this type.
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
 * Data-binding base for R.layout.viewholder_empty_left: spacer row at the start of the saved-place
 * list.
 */
public abstract class ViewholderEmptyLeftBinding extends ViewDataBinding {
  protected ViewholderEmptyLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderEmptyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so inflation ends in the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_empty_left, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderEmptyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new view is added to root,
    // otherwise root only supplies layout params and may be null.
    return ViewDataBinding.<ViewholderEmptyLeftBinding>inflateInternal(inflater, R.layout.viewholder_empty_left, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEmptyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.viewholder_empty_left, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewholderEmptyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until a container adds it.
    return ViewDataBinding.<ViewholderEmptyLeftBinding>inflateInternal(inflater, R.layout.viewholder_empty_left, null, false, component);
  }

  public static ViewholderEmptyLeftBinding bind(@NonNull View view) {
    // Uses the default component, so binding ends in the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewholderEmptyLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for this view; the result is
    // cast to this type.
    return (ViewholderEmptyLeftBinding)bind(component, view, R.layout.viewholder_empty_left);
  }
}
