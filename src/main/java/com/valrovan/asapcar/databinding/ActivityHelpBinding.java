/*
 * Gives typed, non-null references to the four views of the activity_help layout that bind looks
 * up: a back image, an ExpandableLayout from the iammert expandablelib library, a progress bar and
 * a toolbar layout. The inflate overloads end in bind, which either finds all four under the root
 * and calls the private constructor or throws a NullPointerException naming the first missing id.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

import iammert.com.expandablelib.ExpandableLayout;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * el is the ExpandableLayout; this class only holds it and does not configure it.
   */
  @NonNull
  public final ExpandableLayout el;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ExpandableLayout el, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.back = back;
    this.el = el;
    this.progressbar = progressbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the optional parent
    // only supplies its LayoutParams before the manual addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return; id then names the lookup that failed, e.g. R.id.el when back
    // was found but el was not.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.el;
      ExpandableLayout el = ViewBindings.findChildViewById(rootView, id);
      if (el == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all four lookups succeed.
      return new ActivityHelpBinding((RelativeLayout) rootView, back, el, progressbar,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
