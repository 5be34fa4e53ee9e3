/*
 * Wraps the view_frame_back layout, whose FrameLayout root is also exposed as the frameBack field.
 * inflate builds the tree and hands it to bind, which checks it for null and casts it.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovan.asapcar.R;

public final class ViewFrameBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout frameBack;

  private ViewFrameBackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameBack) {
    this.rootView = rootView;
    this.frameBack = frameBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrameBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrameBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_frame_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrameBackBinding bind(@NonNull View rootView) {
    // The annotation does not block null at runtime, so this check gives a NullPointerException
    // that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root itself becomes frameBack. A root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout frameBack = (FrameLayout) rootView;

    return new ViewFrameBackBinding((FrameLayout) rootView, frameBack);
  }
}
