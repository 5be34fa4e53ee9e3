/*
 * Wraps a news-detail layout with a RelativeLayout root and one TextView, textGWrap. bind is
 * reached directly or through either inflate overload. It resolves that TextView and returns a
 * binding only if the view is present, so the field is never null.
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
 * View binding for <code>view_text_news_detail.xml</code>.
 */
public final class ViewTextNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textGWrap;

  private ViewTextNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textGWrap) {
    this.rootView = rootView;
    this.textGWrap = textGWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if any, gives layout parameters only. Passing
    // attachToParent true with a null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.view_text_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextNewsDetailBinding bind(@NonNull View rootView) {

    // CHECKSTYLE:OFF
    TextView textGWrap = ViewBindings.findChildViewById(rootView, R.id.text_g_wrap);
    if (textGWrap == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_g_wrap);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the lookup succeeded. The cast needs the bound root to be a
    // RelativeLayout, or ClassCastException is thrown.
    return new ViewTextNewsDetailBinding((RelativeLayout) rootView, textGWrap);
    // CHECKSTYLE:ON
  }
}
