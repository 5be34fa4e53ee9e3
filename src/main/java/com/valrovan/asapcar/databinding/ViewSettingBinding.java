/*
 * Binds a setting-row layout with a RelativeLayout root and exposes an ImageView, a nested
 * RelativeLayout and a TextView. Both inflate overloads lead into bind. bind resolves the three
 * children by id before the private constructor runs, so every public field is non-null once an
 * instance exists.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * View binding for <code>view_setting.xml</code>.
 */
public final class ViewSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  private ViewSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView choose,
      @NonNull RelativeLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.choose = choose;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout parameters, because attachToRoot is false.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order choose, layout, text. The first one that comes back null breaks out
    // with id still set to it, which skips construction.
    missingId: {
      id = R.id.choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewSettingBinding((RelativeLayout) rootView, choose, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a package:type/entry string, for example one ending in
    // id/layout when the nested layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
