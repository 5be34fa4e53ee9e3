/*
 * Binds the short-term option item layout through fifteen public view fields, among them the plus,
 * minus and agree icons and the quantity text. Both inflate methods inflate the layout detached
 * and then call bind. bind resolves each child by id in a fixed order and throws with the name of
 * the first id it cannot find. The private constructor stores the views only after all of them are
 * found, so no partial instance exists.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public final class ViewholderItemOptionShortTermBinding implements ViewBinding {
  /**
   * The inflated root; mainLayout holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconAgree;

  @NonNull
  public final ImageView iconMinus;

  @NonNull
  public final ImageView iconPlus;

  @NonNull
  public final AspectRatioImageView img;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Declared only as View, so using methods of a subclass requires a cast.
   */
  @NonNull
  public final View lineTemp;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  @NonNull
  public final LinearLayout qtyLayout;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleLeft;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Only bind calls this, after null-checking each view. The arguments follow the field order, so
   * the signature, the assignments and the call in bind must change together.
   */
  private ViewholderItemOptionShortTermBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconAgree, @NonNull ImageView iconMinus, @NonNull ImageView iconPlus,
      @NonNull AspectRatioImageView img, @NonNull RelativeLayout layout, @NonNull View lineTemp,
      @NonNull RelativeLayout mainLayout, @NonNull TextView price, @NonNull TextView qty,
      @NonNull LinearLayout qtyLayout, @NonNull TextView textDetail, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle, @NonNull RelativeLayout titleLeft,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.iconAgree = iconAgree;
    this.iconMinus = iconMinus;
    this.iconPlus = iconPlus;
    this.img = img;
    this.layout = layout;
    this.lineTemp = lineTemp;
    this.mainLayout = mainLayout;
    this.price = price;
    this.qty = qty;
    this.qtyLayout = qtyLayout;
    this.textDetail = textDetail;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.titleLeft = titleLeft;
    this.topLayout = topLayout;
  }

  /**
   * The outer RelativeLayout of the item, shared with mainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ViewholderItemOptionShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderItemOptionShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params for the root. Attaching, when asked for, is
    // done explicitly on the next lines.
    View root = inflater.inflate(R.layout.viewholder_item_option_short_term, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Because the lookups run in a fixed order, only
   * the first missing id is reported; for example, with icon_minus and qty both absent, the
   * message names icon_minus.
   */
  @NonNull
  public static ViewholderItemOptionShortTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block straight to the error path, leaving id set to
    // the id that failed.
    missingId: {
      id = R.id.icon_agree;
      ImageView iconAgree = ViewBindings.findChildViewById(rootView, id);
      if (iconAgree == null) {
        break missingId;
      }

      id = R.id.icon_minus;
      ImageView iconMinus = ViewBindings.findChildViewById(rootView, id);
      if (iconMinus == null) {
        break missingId;
      }

      id = R.id.icon_plus;
      ImageView iconPlus = ViewBindings.findChildViewById(rootView, id);
      if (iconPlus == null) {
        break missingId;
      }

      id = R.id.img;
      AspectRatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any type under this id passes the check.
      id = R.id.line_temp;
      View lineTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineTemp == null) {
        break missingId;
      }

      // The root serves as the main layout and is cast instead of searched for. A root of any
      // other type throws ClassCastException at this point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_layout;
      LinearLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_left;
      RelativeLayout titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root fills both rootView and
      // mainLayout.
      return new ViewholderItemOptionShortTermBinding((RelativeLayout) rootView, iconAgree,
          iconMinus, iconPlus, img, layout, lineTemp, mainLayout, price, qty, qtyLayout, textDetail,
          textSubTitle, textTitle, titleLeft, topLayout);
    }
    // Gives a readable resource name for the id that failed, so the exception identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
