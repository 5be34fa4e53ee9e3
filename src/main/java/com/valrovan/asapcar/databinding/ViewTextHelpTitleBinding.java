/*
 * Wraps a help-title layout made of a RelativeLayout root and a single TextView, textSkWrap.
 * inflate creates the tree and hands it to bind. bind resolves the TextView by id and creates the
 * instance only when it exists, throwing otherwise.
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
 * View binding for <code>view_text_help_title.xml</code>.
 */
public final class ViewTextHelpTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textSkWrap;

  private ViewTextHelpTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView textSkWrap) {
    this.rootView = rootView;
    this.textSkWrap = textSkWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextHelpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextHelpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_help_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextHelpTitleBinding bind(@NonNull View rootView) {

    // CHECKSTYLE:OFF
    TextView textSkWrap = ViewBindings.findChildViewById(rootView, R.id.text_sk_wrap);
    // When the TextView is absent, the error message carries the id's resource name in
    // package:type/entry form rather than its int value.
    if (textSkWrap == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_sk_wrap);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewTextHelpTitleBinding((RelativeLayout) rootView, textSkWrap);
    // CHECKSTYLE:ON
  }
}
