/*
 * Holds the two TextViews, detail and text, of a layout rooted in a RelativeLayout. Instances come
 * only from bind, which is reached directly or through either inflate overload. bind refuses to
 * build an instance unless both children are found, and otherwise throws a NullPointerException
 * naming the missing id.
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
 * View binding for <code>view_text_detail.xml</code>.
 */
public final class ViewTextDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView text;

  private ViewTextDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView detail,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.detail = detail;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // detail is looked up before text, so if both are absent the exception names detail. id
      // keeps whichever lookup failed for the message after the block.
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewTextDetailBinding((RelativeLayout) rootView, detail, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
