/*
 * Binds the viewholder_service_assis layout: inflate builds the view tree, then bind looks up each
 * required child by id and wraps them, with the card root, in a holder of final fields. A child
 * that cannot be found makes bind throw a NullPointerException that names its resource, so a
 * caller gets either a complete binding or an exception.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ViewholderServiceAssisBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ViewholderServiceAssisBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageView6, @NonNull ImageView ivService,
      @NonNull CardView rootView1, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView_ = rootView;
    this.imageView6 = imageView6;
    this.ivService = ivService;
    this.rootView = rootView1;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewholderServiceAssisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for a view that is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceAssisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the view is added by hand afterwards, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_service_assis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderServiceAssisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      // The layout root is the card itself, so the passed view is cast rather than looked up; a
      // root of any other type throws ClassCastException.
      CardView rootView_ = (CardView) rootView;

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewholderServiceAssisBinding(rootView_, imageView6, ivService,
          rootView_, tvDetail, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
