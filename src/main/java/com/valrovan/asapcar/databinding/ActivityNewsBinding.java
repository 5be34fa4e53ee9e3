/*
 * Binds the activity_news layout, exposing four views, including an ExpandableLayout and a
 * ProgressBar, beside a private RelativeLayout root. inflate produces the view tree and passes it
 * to bind, which looks up each id in order and either builds the binding or throws naming the
 * first id not found.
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

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ExpandableLayout el;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, after confirming that each of the four views is non-null.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It also goes to the inflater with
   * attachToRoot false, so layout parameters come from it while the returned view remains the
   * layout's root.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out with id holding the failed id. With back and progressbar both
    // absent, the message names back because it is checked first.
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

      return new ActivityNewsBinding((RelativeLayout) rootView, back, el, progressbar,
          toolbarLayout);
    }
    // getResourceName gives the package:type/entry name of id for the message, so the failure
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
