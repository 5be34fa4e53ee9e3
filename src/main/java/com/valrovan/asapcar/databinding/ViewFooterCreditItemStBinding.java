/*
 * Binds the view_footer_credit_item_st layout, a RelativeLayout root with two LinearLayouts, a
 * nested RelativeLayout and a title text. inflate creates the tree and calls bind. bind looks up
 * bt, layout, plus and title_credit in that order. The first one missing aborts with a
 * NullPointerException naming it, and no binding is returned.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ViewFooterCreditItemStBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with id bt must be one. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bt;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout plus;

  @NonNull
  public final TextView titleCredit;

  private ViewFooterCreditItemStBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bt, @NonNull LinearLayout layout, @NonNull RelativeLayout plus,
      @NonNull TextView titleCredit) {
    this.rootView = rootView;
    this.bt = bt;
    this.layout = layout;
    this.plus = plus;
    this.titleCredit = titleCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterCreditItemStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterCreditItemStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but is told not to attach. Attaching is done
    // only by the addView call that follows.
    View root = inflater.inflate(R.layout.view_footer_credit_item_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterCreditItemStBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be named in the error.
    int id;
    missingId: {
      id = R.id.bt;
      LinearLayout bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs. The error path can therefore always tell which
      // of the four ids was missing.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.plus;
      RelativeLayout plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.title_credit;
      TextView titleCredit = ViewBindings.findChildViewById(rootView, id);
      if (titleCredit == null) {
        break missingId;
      }

      // Suppose all four children were found. Only then is the root cast, so a root that is not a
      // RelativeLayout surfaces as ClassCastException at this point.
      return new ViewFooterCreditItemStBinding((RelativeLayout) rootView, bt, layout, plus,
          titleCredit);
    }
    // For example, if bt and layout exist but plus does not, id is R.id.plus and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
