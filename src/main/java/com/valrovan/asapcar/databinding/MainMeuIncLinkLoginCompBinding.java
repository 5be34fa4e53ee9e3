/*
 * Binds the main_meu_inc_link_login_comp layout, a CardView root with two TextViews, to typed
 * final fields. Both inflate methods end in bind, which looks up the two views by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class MainMeuIncLinkLoginCompBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLoginCrop;

  @NonNull
  public final TextView tvLoginCrop0;

  private MainMeuIncLinkLoginCompBinding(@NonNull CardView rootView, @NonNull TextView tvLoginCrop,
      @NonNull TextView tvLoginCrop0) {
    this.rootView = rootView;
    this.tvLoginCrop = tvLoginCrop;
    this.tvLoginCrop0 = tvLoginCrop0;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMeuIncLinkLoginCompBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMeuIncLinkLoginCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_meu_inc_link_login_comp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMeuIncLinkLoginCompBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvLoginCrop;
      TextView tvLoginCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCrop == null) {
        break missingId;
      }

      // Reached only if tvLoginCrop was found; if this lookup fails, id names tvLoginCrop0 in the
      // error.
      id = R.id.tvLoginCrop0;
      TextView tvLoginCrop0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCrop0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new MainMeuIncLinkLoginCompBinding((CardView) rootView, tvLoginCrop, tvLoginCrop0);
    }
    // Only a break reaches here, with id set to the missing view; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
