/*
 * Holds typed references to the views of the short-term car item layout, so code that fills an
 * item can reach each view without searching the tree again. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated view to bind. Both routes
 * end in bind. It looks up each child by id, stops at the first one that is missing, and only then
 * passes every view to the private constructor. Once an instance exists, each of its final fields
 * holds a real view.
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
import com.santalu.aspectratioimageview.AspectRatioImageView;

public final class ViewholderItemCarShortTermBinding implements ViewBinding {
  /**
   * The inflated root view. bind casts this same object into mainLayout, so the two fields and
   * getRoot all return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bag;

  @NonNull
  public final RelativeLayout btPayNow;

  @NonNull
  public final RelativeLayout btPayOnPick;

  @NonNull
  public final TextView cc;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView fee;

  @NonNull
  public final AspectRatioImageView img;

  @NonNull
  public final TextView km;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView payNowTitle;

  @NonNull
  public final TextView payOnPickTitle;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final TextView priceNow;

  @NonNull
  public final TextView priceNowDetail;

  @NonNull
  public final LinearLayout subDetail;

  @NonNull
  public final RelativeLayout subDetailDelivery;

  @NonNull
  public final LinearLayout subDetailItemRight;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textTitle;

  /**
   * This constructor is private, so the only way to get an instance is through bind, which has
   * already null-checked every argument. The arguments follow the order in which the fields are
   * declared. Adding a view therefore means changing the signature, the assignments and the call
   * in bind together.
   */
  private ViewholderItemCarShortTermBinding(@NonNull RelativeLayout rootView, @NonNull TextView bag,
      @NonNull RelativeLayout btPayNow, @NonNull RelativeLayout btPayOnPick, @NonNull TextView cc,
      @NonNull TextView delivery, @NonNull TextView deliveryPrice,
      @NonNull RelativeLayout detailLayout, @NonNull TextView fee,
      @NonNull AspectRatioImageView img, @NonNull TextView km, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout mainLayout, @NonNull TextView payNowTitle,
      @NonNull TextView payOnPickTitle, @NonNull TextView person, @NonNull TextView price,
      @NonNull TextView priceDetail, @NonNull TextView priceNow, @NonNull TextView priceNowDetail,
      @NonNull LinearLayout subDetail, @NonNull RelativeLayout subDetailDelivery,
      @NonNull LinearLayout subDetailItemRight, @NonNull TextView textDetail,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bag = bag;
    this.btPayNow = btPayNow;
    this.btPayOnPick = btPayOnPick;
    this.cc = cc;
    this.delivery = delivery;
    this.deliveryPrice = deliveryPrice;
    this.detailLayout = detailLayout;
    this.fee = fee;
    this.img = img;
    this.km = km;
    this.layout = layout;
    this.mainLayout = mainLayout;
    this.payNowTitle = payNowTitle;
    this.payOnPickTitle = payOnPickTitle;
    this.person = person;
    this.price = price;
    this.priceDetail = priceDetail;
    this.priceNow = priceNow;
    this.priceNowDetail = priceNowDetail;
    this.subDetail = subDetail;
    this.subDetailDelivery = subDetailDelivery;
    this.subDetailItemRight = subDetailItemRight;
    this.textDetail = textDetail;
    this.textTitle = textTitle;
  }

  /**
   * Returns the outer RelativeLayout, which is the view to place into a hierarchy; it is the same
   * object as mainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve layout params for the root against a container, so
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewholderItemCarShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderItemCarShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. The parent is passed only so that the root's layout
    // params are resolved against it. Attaching happens by hand below, and bind then runs on the
    // root in either case.
    View root = inflater.inflate(R.layout.viewholder_item_car_short_term, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The lookups run in the order listed, so
   * when several views are missing the exception names the first one. For example, if both bag and
   * cc are absent, the message names bag.
   */
  @NonNull
  public static ViewholderItemCarShortTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed null check breaks out of this labeled block, which skips the constructor call.
    // Control then reaches the error path with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.bag;
      TextView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.bt_pay_now;
      RelativeLayout btPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btPayNow == null) {
        break missingId;
      }

      id = R.id.bt_pay_on_pick;
      RelativeLayout btPayOnPick = ViewBindings.findChildViewById(rootView, id);
      if (btPayOnPick == null) {
        break missingId;
      }

      id = R.id.cc;
      TextView cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.img;
      AspectRatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root itself is the main layout, so it is cast rather than looked up. A root that is
      // not a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.pay_now_title;
      TextView payNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (payNowTitle == null) {
        break missingId;
      }

      id = R.id.pay_on_pick_title;
      TextView payOnPickTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOnPickTitle == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_detail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.price_now;
      TextView priceNow = ViewBindings.findChildViewById(rootView, id);
      if (priceNow == null) {
        break missingId;
      }

      id = R.id.price_now_detail;
      TextView priceNowDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceNowDetail == null) {
        break missingId;
      }

      id = R.id.sub_detail;
      LinearLayout subDetail = ViewBindings.findChildViewById(rootView, id);
      if (subDetail == null) {
        break missingId;
      }

      id = R.id.sub_detail_delivery;
      RelativeLayout subDetailDelivery = ViewBindings.findChildViewById(rootView, id);
      if (subDetailDelivery == null) {
        break missingId;
      }

      id = R.id.sub_detail_item_right;
      LinearLayout subDetailItemRight = ViewBindings.findChildViewById(rootView, id);
      if (subDetailItemRight == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The root is cast again so that
      // it can fill both rootView and mainLayout.
      return new ViewholderItemCarShortTermBinding((RelativeLayout) rootView, bag, btPayNow,
          btPayOnPick, cc, delivery, deliveryPrice, detailLayout, fee, img, km, layout, mainLayout,
          payNowTitle, payOnPickTitle, person, price, priceDetail, priceNow, priceNowDetail,
          subDetail, subDetailDelivery, subDetailItemRight, textDetail, textTitle);
    }
    // Turns the numeric id of the failed lookup into its full resource name, such as one ending in
    // id/km. The message then points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
