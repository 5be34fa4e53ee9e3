/*
 * Binds a header layout rooted in a RelativeLayout that holds one TextView. With a single required
 * child, bind needs no labeled block: it checks the one lookup and throws right away if the view
 * is absent. Otherwise it builds the instance that both inflate overloads return.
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
 * View binding for <code>view_text_header.xml</code>.
 */
public final class ViewTextHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private ViewTextHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextHeaderBinding bind(@NonNull View rootView) {

    // CHECKSTYLE:OFF
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    // A null here means no view with this id was found under rootView. The thrown
    // NullPointerException carries the id's resource name instead of the raw int.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting fails with ClassCastException if the root is not a RelativeLayout.
    return new ViewTextHeaderBinding((RelativeLayout) rootView, text);
    // CHECKSTYLE:ON
  }
}
