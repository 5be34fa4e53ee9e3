/*
 * Gives typed access to the views of the activity_waiting_car_short_term layout. inflate creates
 * that layout and hands its root to bind. bind looks up forty-one views by id and passes them,
 * with the FrameLayout root, to the private constructor, which keeps them in final fields. bind is
 * all-or-nothing: the first id it cannot find stops the lookups and throws a NullPointerException
 * naming that id. The constructor is only called from bind after every check passes, so no
 * instance is ever built with a view missing. Callers holding an already inflated tree can call
 * bind directly instead of inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityWaitingCarShortTermBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts its argument to FrameLayout, so a root of any other
   * type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from R.id.btnBookStatus. Like every public view field here, it is non-null once
   * construction succeeds, because bind rejects any missing id first.
   */
  @NonNull
  public final TextView btnBookStatus;

  @NonNull
  public final FrameLayout frameBGre;

  /**
   * Bound from R.id.frame_back. Snake_case ids map to camelCase fields, as with frame_go_to_home,
   * frame_list_trip and frame_member_group_login below.
   */
  @NonNull
  public final CardView frameBack;

  @NonNull
  public final CardView frameButtonBook;

  @NonNull
  public final LinearLayout frameDriver;

  @NonNull
  public final CardView frameGoToHome;

  @NonNull
  public final CardView frameImageDriver;

  @NonNull
  public final LinearLayout frameImageDriverAndTel;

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
  public final CardView frameTel;

  @NonNull
  public final ImageView ivImageCar;

  @NonNull
  public final ImageView ivImageDriver;

  @NonNull
  public final ImageView ivPicCarPlate;

  @NonNull
  public final ImageView ivPickupTimes;

  @NonNull
  public final ImageView ivReturnTimes;

  /**
   * Bound from R.id.iv_show_one_car.
   */
  @NonNull
  public final ImageView ivShowOneCar;

  /**
   * Held as a plain View, so only View methods are available on it without a cast. It is bound
   * from R.id.line_book; lineTitle likewise comes from R.id.line_title.
   */
  @NonNull
  public final View lineBook;

  @NonNull
  public final View lineTitle;

  /**
   * RelativeLayout bound from R.id.loading.
   */
  @NonNull
  public final RelativeLayout loading;

  /**
   * Bound from R.id.pick_up_layout, while pickupValue below comes from R.id.pickup_value; check
   * the exact id before renaming either.
   */
  @NonNull
  public final LinearLayout pickUpLayout;

  @NonNull
  public final TextView pickupValue;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetail;

  /**
   * An AppCompatRatingBar rather than the platform RatingBar, bound from R.id.ratingBar.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView rentDay;

  @NonNull
  public final TextView returnValue;

  /**
   * SpinKitView from the android-spinkit library, bound from R.id.spin_kit. This class needs that
   * library on the classpath to compile.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout subDetail;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Bound from R.id.title_layout_status_a_s. titleLayoutStatusN below comes from
   * R.id.title_layout_status_n.
   */
  @NonNull
  public final RelativeLayout titleLayoutStatusAS;

  @NonNull
  public final RelativeLayout titleLayoutStatusN;

  @NonNull
  public final TextView tvNameDriver;

  /**
   * Bound from R.id.tv_name_group. The neighbouring tv fields use camelCase ids such as
   * R.id.tvNameDriver.
   */
  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView tvPickupTimes;

  @NonNull
  public final TextView tvPlateCar;

  @NonNull
  public final TextView tvReturnTimes;

  /**
   * Private, so bind is the only way to create an instance. It just stores each reference in
   * parameter order and does no null checks of its own, relying on bind having verified every
   * view.
   */
  private ActivityWaitingCarShortTermBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBookStatus,
      @NonNull FrameLayout frameBGre, @NonNull CardView frameBack, @NonNull CardView frameButtonBook,
      @NonNull LinearLayout frameDriver, @NonNull CardView frameGoToHome, @NonNull CardView frameImageDriver,
      @NonNull LinearLayout frameImageDriverAndTel, @NonNull CardView frameListTrip,
      @NonNull CardView frameMemberGroupLogin, @NonNull LinearLayout frameRatingNormal,
      @NonNull FrameLayout frameShapeTop, @NonNull LinearLayout frameSharpTop2, @NonNull CardView frameTel,
      @NonNull ImageView ivImageCar, @NonNull ImageView ivImageDriver, @NonNull ImageView ivPicCarPlate,
      @NonNull ImageView ivPickupTimes, @NonNull ImageView ivReturnTimes, @NonNull ImageView ivShowOneCar,
      @NonNull View lineBook, @NonNull View lineTitle, @NonNull RelativeLayout loading,
      @NonNull LinearLayout pickUpLayout, @NonNull TextView pickupValue, @NonNull TextView price,
      @NonNull TextView priceDetail, @NonNull AppCompatRatingBar ratingBar, @NonNull TextView rentDay,
      @NonNull TextView returnValue, @NonNull SpinKitView spinKit, @NonNull LinearLayout subDetail,
      @NonNull TextView textDetail, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout titleLayoutStatusAS, @NonNull RelativeLayout titleLayoutStatusN,
      @NonNull TextView tvNameDriver, @NonNull TextView tvNameGroup, @NonNull TextView tvPickupTimes,
      @NonNull TextView tvPlateCar, @NonNull TextView tvReturnTimes) {
    this.rootView = rootView;
    this.btnBookStatus = btnBookStatus;
    this.frameBGre = frameBGre;
    this.frameBack = frameBack;
    this.frameButtonBook = frameButtonBook;
    this.frameDriver = frameDriver;
    this.frameGoToHome = frameGoToHome;
    this.frameImageDriver = frameImageDriver;
    this.frameImageDriverAndTel = frameImageDriverAndTel;
    this.frameListTrip = frameListTrip;
    this.frameMemberGroupLogin = frameMemberGroupLogin;
    this.frameRatingNormal = frameRatingNormal;
    this.frameShapeTop = frameShapeTop;
    this.frameSharpTop2 = frameSharpTop2;
    this.frameTel = frameTel;
    this.ivImageCar = ivImageCar;
    this.ivImageDriver = ivImageDriver;
    this.ivPicCarPlate = ivPicCarPlate;
    this.ivPickupTimes = ivPickupTimes;
    this.ivReturnTimes = ivReturnTimes;
    this.ivShowOneCar = ivShowOneCar;
    this.lineBook = lineBook;
    this.lineTitle = lineTitle;
    this.loading = loading;
    this.pickUpLayout = pickUpLayout;
    this.pickupValue = pickupValue;
    this.price = price;
    this.priceDetail = priceDetail;
    this.ratingBar = ratingBar;
    this.rentDay = rentDay;
    this.returnValue = returnValue;
    this.spinKit = spinKit;
    this.subDetail = subDetail;
    this.textDetail = textDetail;
    this.titleLayout = titleLayout;
    this.titleLayoutStatusAS = titleLayoutStatusAS;
    this.titleLayoutStatusN = titleLayoutStatusN;
    this.tvNameDriver = tvNameDriver;
    this.tvNameGroup = tvNameGroup;
    this.tvPickupTimes = tvPickupTimes;
    this.tvPlateCar = tvPlateCar;
    this.tvReturnTimes = tvReturnTimes;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers get FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater has no container to build
   * LayoutParams from, so the root's layout_* attributes are not applied.
   */
  @NonNull
  public static ActivityWaitingCarShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. Passing parent while attachToRoot is false
   * lets the inflater create LayoutParams for the root that suit parent, without adding it.
   */
  @NonNull
  public static ActivityWaitingCarShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns parent, not the new root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_waiting_car_short_term, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure. For example, if both R.id.price and
   * R.id.tvPlateCar were absent, id holds R.id.price when the break fires, so only price is named
   * in the exception.
   */
  @NonNull
  public static ActivityWaitingCarShortTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: every break jumps past the return to the error code below. The block can
    // only finish by returning, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.btnBookStatus;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none has this id. Its generic return is cast on assignment, so a view of the wrong
      // type throws ClassCastException here.
      TextView btnBookStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBookStatus == null) {
        break missingId;
      }

      id = R.id.frameBGre;
      FrameLayout frameBGre = ViewBindings.findChildViewById(rootView, id);
      if (frameBGre == null) {
        break missingId;
      }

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

      id = R.id.frameDriver;
      LinearLayout frameDriver = ViewBindings.findChildViewById(rootView, id);
      if (frameDriver == null) {
        break missingId;
      }

      id = R.id.frame_go_to_home;
      CardView frameGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (frameGoToHome == null) {
        break missingId;
      }

      id = R.id.frameImageDriver;
      CardView frameImageDriver = ViewBindings.findChildViewById(rootView, id);
      if (frameImageDriver == null) {
        break missingId;
      }

      id = R.id.frameImageDriverAndTel;
      LinearLayout frameImageDriverAndTel = ViewBindings.findChildViewById(rootView, id);
      if (frameImageDriverAndTel == null) {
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

      id = R.id.frameTel;
      CardView frameTel = ViewBindings.findChildViewById(rootView, id);
      if (frameTel == null) {
        break missingId;
      }

      id = R.id.ivImageCar;
      ImageView ivImageCar = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCar == null) {
        break missingId;
      }

      id = R.id.ivImageDriver;
      ImageView ivImageDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDriver == null) {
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

      id = R.id.line_book;
      View lineBook = ViewBindings.findChildViewById(rootView, id);
      if (lineBook == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pick_up_layout;
      LinearLayout pickUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLayout == null) {
        break missingId;
      }

      id = R.id.pickup_value;
      TextView pickupValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupValue == null) {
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

      id = R.id.rent_day;
      TextView rentDay = ViewBindings.findChildViewById(rootView, id);
      if (rentDay == null) {
        break missingId;
      }

      id = R.id.return_value;
      TextView returnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnValue == null) {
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_status_a_s;
      RelativeLayout titleLayoutStatusAS = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutStatusAS == null) {
        break missingId;
      }

      id = R.id.title_layout_status_n;
      RelativeLayout titleLayoutStatusN = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutStatusN == null) {
        break missingId;
      }

      id = R.id.tvNameDriver;
      TextView tvNameDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDriver == null) {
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

      // Every local is non-null at this point. Casting rootView to FrameLayout throws
      // ClassCastException if the layout's top element is a different type.
      return new ActivityWaitingCarShortTermBinding((FrameLayout) rootView, btnBookStatus, frameBGre, frameBack,
          frameButtonBook, frameDriver, frameGoToHome, frameImageDriver, frameImageDriverAndTel, frameListTrip,
          frameMemberGroupLogin, frameRatingNormal, frameShapeTop, frameSharpTop2, frameTel, ivImageCar, ivImageDriver,
          ivPicCarPlate, ivPickupTimes, ivReturnTimes, ivShowOneCar, lineBook, lineTitle, loading, pickUpLayout,
          pickupValue, price, priceDetail, ratingBar, rentDay, returnValue, spinKit, subDetail, textDetail,
          titleLayout, titleLayoutStatusAS, titleLayoutStatusN, tvNameDriver, tvNameGroup, tvPickupTimes, tvPlateCar,
          tvReturnTimes);
    }
    // Reached only through a break. id still holds the resource id of the failed lookup, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message is the fixed prefix plus
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
