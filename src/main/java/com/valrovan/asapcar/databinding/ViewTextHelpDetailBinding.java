/*
 * Wraps a help-detail layout made of a RelativeLayout root and one TextView, textGWrap. Both
 * inflate overloads end in bind, which looks the TextView up by id. bind throws before
 * construction if the view is absent, so the public field is always set.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * View binding for <code>view_text_help_detail.xml</code>.
 */
public final class ViewTextHelpDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textGWrap;

  private ViewTextHelpDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView textGWrap) {
    this.rootView = rootView;
    this.textGWrap = textGWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added through
    // parent.addView instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_text_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextHelpDetailBinding bind(@NonNull View rootView) {

    // CHECKSTYLE:OFF
    TextView textGWrap = ViewBindings.findChildViewById(rootView, R.id.text_g_wrap);
    // This one lookup decides the outcome: null throws with the id's resource name, and anything
    // else goes on to the constructor.
    if (textGWrap == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_g_wrap);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewTextHelpDetailBinding((RelativeLayout) rootView, textGWrap);
    // CHECKSTYLE:ON
  }
}
