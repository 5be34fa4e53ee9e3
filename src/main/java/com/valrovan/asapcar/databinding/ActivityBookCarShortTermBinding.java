/*
 * Ties the views of the layout R.layout.activity_book_car_short_term to typed final fields, so
 * screen code can reach them without doing its own lookups. Callers get an instance from one of
 * the inflate overloads, which build the view tree and pass its root to bind, or by calling bind
 * directly on a tree that is already inflated. bind looks up forty-two views by id in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. Only
 * when every lookup succeeds does it call the private constructor, which stores each view once;
 * getRoot then returns the FrameLayout that bind was given.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

import in.goodiebag.carouselpicker.CarouselPicker;

/**
 * Holds one reference per required view plus the root, all final and annotated non-null, so an
 * instance never exists with a view left unset.
 */
public final class ActivityBookCarShortTermBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is a FrameLayout because bind casts the view
   * it receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bag;

  @NonNull
  public final TextView btnBook;

  /**
   * The layout must declare this exact picker class at R.id.carPicker, or the typed assignment in
   * bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CarouselPicker carPicker;

  @NonNull
  public final TextView cc;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final FrameLayout frameBGre;

  @NonNull
  public final CardView frameBack;

  @NonNull
  public final CardView frameButtonBook;

  @NonNull
  public final LinearLayout frameDriverDetail12;

  @NonNull
  public final CardView frameGoToHome;

  @NonNull
  public final CardView frameListTrip;

  @NonNull
  public final CardView frameMemberGroupLogin;

  @NonNull
  public final LinearLayout frameRatingNormal;

  @NonNull
  public final FrameLayout frameShapeTop;

  @NonNull
  public final LinearLayout frameSharpTop2;

  @NonNull
  public final TextView gear;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView ivPicCarPlate;

  @NonNull
  public final ImageView ivPickupTimes;

  @NonNull
  public final ImageView ivReturnTimes;

  @NonNull
  public final ImageView ivShowOneCar;

  @NonNull
  public final TextView km;

  /**
   * Typed as plain View, so any view class placed at R.id.line_book satisfies the lookup.
   */
  @NonNull
  public final View lineBook;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView pickupReturn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * A RecyclerView draws no items until the caller gives it a layout manager and an adapter; the
   * binding only stores the reference.
   */
  @NonNull
  public final RecyclerView rvPicCar;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout subDetail;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView tvNameCar;

  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView tvPickupTimes;

  @NonNull
  public final TextView tvPlateCar;

  @NonNull
  public final TextView tvReturnTimes;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * was found. The parameter order must match the call in bind exactly: most neighbours share a
   * type such as TextView, so a swap would compile and silently wire the wrong view to a field.
   */
  private ActivityBookCarShortTermBinding(@NonNull FrameLayout rootView, @NonNull TextView bag,
      @NonNull TextView btnBook, @NonNull CarouselPicker carPicker, @NonNull TextView cc,
      @NonNull TextView delivery, @NonNull TextView deliveryPrice, @NonNull FrameLayout frameBGre,
      @NonNull CardView frameBack, @NonNull CardView frameButtonBook,
      @NonNull LinearLayout frameDriverDetail12, @NonNull CardView frameGoToHome,
      @NonNull CardView frameListTrip, @NonNull CardView frameMemberGroupLogin,
      @NonNull LinearLayout frameRatingNormal, @NonNull FrameLayout frameShapeTop,
      @NonNull LinearLayout frameSharpTop2, @NonNull TextView gear, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView ivPicCarPlate, @NonNull ImageView ivPickupTimes,
      @NonNull ImageView ivReturnTimes, @NonNull ImageView ivShowOneCar, @NonNull TextView km,
      @NonNull View lineBook, @NonNull RelativeLayout loading, @NonNull TextView person,
      @NonNull TextView pickupReturn, @NonNull TextView price, @NonNull TextView priceDetail,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView rvPicCar,
      @NonNull SpinKitView spinKit, @NonNull LinearLayout subDetail, @NonNull TextView textDetail,
      @NonNull TextView tvNameCar, @NonNull TextView tvNameGroup, @NonNull TextView tvPickupTimes,
      @NonNull TextView tvPlateCar, @NonNull TextView tvReturnTimes) {
    // Plain one-time stores with no checks; non-null values are guaranteed by bind, not by this
    // constructor.
    this.rootView = rootView;
    this.bag = bag;
    this.btnBook = btnBook;
    this.carPicker = carPicker;
    this.cc = cc;
    this.delivery = delivery;
    this.deliveryPrice = deliveryPrice;
    this.frameBGre = frameBGre;
    this.frameBack = frameBack;
    this.frameButtonBook = frameButtonBook;
    this.frameDriverDetail12 = frameDriverDetail12;
    this.frameGoToHome = frameGoToHome;
    this.frameListTrip = frameListTrip;
    this.frameMemberGroupLogin = frameMemberGroupLogin;
    this.frameRatingNormal = frameRatingNormal;
    this.frameShapeTop = frameShapeTop;
    this.frameSharpTop2 = frameSharpTop2;
    this.gear = gear;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.ivPicCarPlate = ivPicCarPlate;
    this.ivPickupTimes = ivPickupTimes;
    this.ivReturnTimes = ivReturnTimes;
    this.ivShowOneCar = ivShowOneCar;
    this.km = km;
    this.lineBook = lineBook;
    this.loading = loading;
    this.person = person;
    this.pickupReturn = pickupReturn;
    this.price = price;
    this.priceDetail = priceDetail;
    this.ratingBar = ratingBar;
    this.rvPicCar = rvPicCar;
    this.spinKit = spinKit;
    this.subDetail = subDetail;
    this.textDetail = textDetail;
    this.tvNameCar = tvNameCar;
    this.tvNameGroup = tvNameGroup;
    this.tvPickupTimes = tvPickupTimes;
    this.tvPlateCar = tvPlateCar;
    this.tvReturnTimes = tvReturnTimes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, which is the top of the layout's view tree.
    return rootView;
  }

  @NonNull
  public static ActivityBookCarShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result is a detached tree the caller must
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCarShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. With a null
    // parent, as in the one-argument overload, the root's layout_ attributes have no parent to
    // build params from.
    View root = inflater.inflate(R.layout.activity_book_car_short_term, parent, false);
    // Attaching is done by hand after inflating. Passing true requires a non-null parent, because
    // parent.addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached, if asked, before bind runs, so a missing view still throws after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookCarShortTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, so control
    // reaches the throw with id still holding the failing lookup's id.
    missingId: {
      id = R.id.bag;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but a different class throws ClassCastException here instead of
      // breaking out.
      TextView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        // Lookups run in field order and stop at the first miss. If bag and btnBook are found but
        // carPicker is absent, id holds R.id.carPicker and later views are never searched.
        break missingId;
      }

      id = R.id.btnBook;
      TextView btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.carPicker;
      CarouselPicker carPicker = ViewBindings.findChildViewById(rootView, id);
      if (carPicker == null) {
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

      // The resource id uses underscores while the field is camelCase, so renaming the id in the
      // layout means updating this line, not just the field name.
      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.frameBGre;
      FrameLayout frameBGre = ViewBindings.findChildViewById(rootView, id);
      if (frameBGre == null) {
        break missingId;
      }

      // The same pattern holds for frame_back, frame_go_to_home, frame_list_trip,
      // frame_member_group_login and the other underscore ids below: the id name and field name
      // differ only in style.
      id = R.id.frame_back;
      CardView frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.frameButtonBook;
      CardView frameButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (frameButtonBook == null) {
        break missingId;
      }

      id = R.id.frameDriverDetail12;
      LinearLayout frameDriverDetail12 = ViewBindings.findChildViewById(rootView, id);
      if (frameDriverDetail12 == null) {
        break missingId;
      }

      id = R.id.frame_go_to_home;
      CardView frameGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (frameGoToHome == null) {
        break missingId;
      }

      id = R.id.frame_list_trip;
      CardView frameListTrip = ViewBindings.findChildViewById(rootView, id);
      if (frameListTrip == null) {
        break missingId;
      }

      id = R.id.frame_member_group_login;
      CardView frameMemberGroupLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameMemberGroupLogin == null) {
        break missingId;
      }

      id = R.id.frameRatingNormal;
      LinearLayout frameRatingNormal = ViewBindings.findChildViewById(rootView, id);
      if (frameRatingNormal == null) {
        break missingId;
      }

      id = R.id.frameShapeTop;
      FrameLayout frameShapeTop = ViewBindings.findChildViewById(rootView, id);
      if (frameShapeTop == null) {
        break missingId;
      }

      id = R.id.frameSharpTop2;
      LinearLayout frameSharpTop2 = ViewBindings.findChildViewById(rootView, id);
      if (frameSharpTop2 == null) {
        break missingId;
      }

      id = R.id.gear;
      TextView gear = ViewBindings.findChildViewById(rootView, id);
      if (gear == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.ivPicCarPlate;
      ImageView ivPicCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCarPlate == null) {
        break missingId;
      }

      id = R.id.ivPickupTimes;
      ImageView ivPickupTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupTimes == null) {
        break missingId;
      }

      id = R.id.ivReturnTimes;
      ImageView ivReturnTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTimes == null) {
        break missingId;
      }

      id = R.id.iv_show_one_car;
      ImageView ivShowOneCar = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOneCar == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      // Because the local is a plain View, this check only guards against absence; no class
      // requirement applies.
      id = R.id.line_book;
      View lineBook = ViewBindings.findChildViewById(rootView, id);
      if (lineBook == null) {
        break missingId;
      }

      // loading and spin_kit are looked up independently, so each must carry its own id somewhere
      // in the tree even if one sits inside the other.
      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.pickup_return;
      TextView pickupReturn = ViewBindings.findChildViewById(rootView, id);
      if (pickupReturn == null) {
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

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvPicCar;
      RecyclerView rvPicCar = ViewBindings.findChildViewById(rootView, id);
      if (rvPicCar == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.sub_detail;
      LinearLayout subDetail = ViewBindings.findChildViewById(rootView, id);
      if (subDetail == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.tvNameCar;
      TextView tvNameCar = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCar == null) {
        break missingId;
      }

      id = R.id.tv_name_group;
      TextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R.id.tvPickupTimes;
      TextView tvPickupTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTimes == null) {
        break missingId;
      }

      id = R.id.tvPlateCar;
      TextView tvPlateCar = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateCar == null) {
        break missingId;
      }

      id = R.id.tvReturnTimes;
      TextView tvReturnTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTimes == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups succeeded. The cast requires the layout's root to
      // be a FrameLayout; any other root class throws ClassCastException even when every child is
      // present.
      return new ActivityBookCarShortTermBinding((FrameLayout) rootView, bag, btnBook, carPicker,
          cc, delivery, deliveryPrice, frameBGre, frameBack, frameButtonBook, frameDriverDetail12,
          frameGoToHome, frameListTrip, frameMemberGroupLogin, frameRatingNormal, frameShapeTop,
          frameSharpTop2, gear, icon1, icon2, icon3, icon4, ivPicCarPlate, ivPickupTimes,
          ivReturnTimes, ivShowOneCar, km, lineBook, loading, person, pickupReturn, price,
          priceDetail, ratingBar, rvPicCar, spinKit, subDetail, textDetail, tvNameCar, tvNameGroup,
          tvPickupTimes, tvPlateCar, tvReturnTimes);
    }
    // getResourceName returns the qualified name in package:type/entry form, so the example above
    // yields a message ending in id/carPicker, with the app's package in front, rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partly filled binding, means callers receive
    // either a complete binding or an exception, and never need null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
