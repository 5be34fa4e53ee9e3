/*
 * Binds the view_image_news layout, a FrameLayout root containing an ImageView and a CardView.
 * inflate builds the tree and calls bind. bind finds image and then main_layout by id, throws a
 * NullPointerException naming the first one missing, and casts the root only after both are found.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ViewImageNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This is the CardView from androidx.cardview, found as a child by id rather than taken from the
   * root.
   */
  @NonNull
  public final CardView mainLayout;

  private ViewImageNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull CardView mainLayout) {
    this.rootView = rootView;
    this.image = image;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView call below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_image_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // findChildViewById is generic, so the assignment casts its result. A view with id
      // main_layout that is not a CardView throws ClassCastException rather than returning null.
      CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new ViewImageNewsBinding((FrameLayout) rootView, image, mainLayout);
    }
    // Suppose image is found but main_layout is not. Then id still holds R.id.main_layout, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
