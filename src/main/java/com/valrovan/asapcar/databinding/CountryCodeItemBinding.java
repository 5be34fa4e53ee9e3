/*
 * Gives typed access to the views of the country_code_item layout: a RelativeLayout root, another
 * RelativeLayout found under it, and two TextViews. inflate creates the layout and calls bind.
 * bind resolves R.id.layout, R.id.title and R.id.title_code in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class CountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found under the root by R.id.layout. It is a different view from rootView,
   * because findChildViewById searches only descendants and never matches the root itself.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.title_code, the last id checked in bind.
   */
  @NonNull
  public final TextView titleCode;

  private CountryCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull TextView title, @NonNull TextView titleCode) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.titleCode = titleCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root rather than parent. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If both title and title_code were absent, the break fires at
    // R.id.title, so only that name reaches the message.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_code;
      TextView titleCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCode == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the layout's top element to be a
      // RelativeLayout, otherwise ClassCastException.
      return new CountryCodeItemBinding((RelativeLayout) rootView, layout, title, titleCode);
    }
    // Reached only through a break. id holds the failed lookup's resource id, which
    // getResourceName converts to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
