/*
 * Binds the views of the layout activity_short_term_booking_status_w to typed final fields, so
 * calling code can reach the root and each of the 47 child views without doing its own lookups.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up every child by its R.id value in a fixed order. If
 * any child is absent, it throws with that id's resource name instead of returning a partly filled
 * object. Once built, the instance holds only final references and exposes the root as a
 * FrameLayout through getRoot.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.santalu.aspectratioimageview.AspectRatioImageView;

/**
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and set once in
 * the private constructor, so a binding cannot be pointed at other views after bind returns.
 */
public final class ActivityShortTermBookingStatusWBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to FrameLayout. It is kept private and read through getRoot,
   * while the children are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowR;

  @NonNull
  public final TextView bag;

  @NonNull
  public final Button booking;

  @NonNull
  public final TextView cc;

  @NonNull
  public final ImageView closeOtp;

  @NonNull
  public final TextView costSubTotalValue;

  @NonNull
  public final TextView costTotalValue;

  @NonNull
  public final TextView creditCard;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final CardView frameGoToHome;

  @NonNull
  public final RelativeLayout frameHomeWork;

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
  public final AspectRatioImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView layoutDetail;

  /**
   * Typed as plain View, so bind accepts whatever View subclass carries the line_home id. Only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View lineHome;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final AppCompatEditText note;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final LinearLayout optionDynamicLayout;

  @NonNull
  public final RelativeLayout otpDialog;

  @NonNull
  public final LinearLayout paymentDetail;

  @NonNull
  public final TextView person;

  @NonNull
  public final LinearLayout pickUpDetail;

  @NonNull
  public final LinearLayout pickUpLocationDetail;

  @NonNull
  public final LinearLayout pickUpReturn;

  @NonNull
  public final TextView pickupLocation;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final MaterialEditText pin;

  @NonNull
  public final LinearLayout returnDetail;

  @NonNull
  public final TextView returnLocation;

  @NonNull
  public final LinearLayout returnLocationDetail;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView subTotalTitle;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView vatTitle;

  @NonNull
  public final TextView vatValue;

  @NonNull
  public final Button verifyOTP;

  private ActivityShortTermBookingStatusWBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowR, @NonNull TextView bag, @NonNull Button booking,
      @NonNull TextView cc, @NonNull ImageView closeOtp, @NonNull TextView costSubTotalValue,
      @NonNull TextView costTotalValue, @NonNull TextView creditCard,
      @NonNull RelativeLayout creditLayout, @NonNull CardView frameGoToHome,
      @NonNull RelativeLayout frameHomeWork, @NonNull TextView gear, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull AspectRatioImageView img, @NonNull ImageView ivBack,
      @NonNull NestedScrollView layoutDetail, @NonNull View lineHome,
      @NonNull RelativeLayout loading, @NonNull RelativeLayout locationLayout,
      @NonNull FrameLayout mainContentContainer, @NonNull AppCompatEditText note,
      @NonNull TextView noteTitle, @NonNull LinearLayout optionDynamicLayout,
      @NonNull RelativeLayout otpDialog, @NonNull LinearLayout paymentDetail,
      @NonNull TextView person, @NonNull LinearLayout pickUpDetail,
      @NonNull LinearLayout pickUpLocationDetail, @NonNull LinearLayout pickUpReturn,
      @NonNull TextView pickupLocation, @NonNull TextView pickupTime,
      @NonNull MaterialEditText pin, @NonNull LinearLayout returnDetail,
      @NonNull TextView returnLocation, @NonNull LinearLayout returnLocationDetail,
      @NonNull TextView returnTime, @NonNull SpinKitView spinKit, @NonNull TextView subTotalTitle,
      @NonNull TextView tbTitle, @NonNull TextView textTitle, @NonNull Toolbar toolbarMain,
      @NonNull TextView vatTitle, @NonNull TextView vatValue, @NonNull Button verifyOTP) {
    // Plain reference copies; no view state is read or changed here.
    this.rootView = rootView;
    this.arrowR = arrowR;
    this.bag = bag;
    this.booking = booking;
    this.cc = cc;
    this.closeOtp = closeOtp;
    this.costSubTotalValue = costSubTotalValue;
    this.costTotalValue = costTotalValue;
    this.creditCard = creditCard;
    this.creditLayout = creditLayout;
    this.frameGoToHome = frameGoToHome;
    this.frameHomeWork = frameHomeWork;
    this.gear = gear;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.img = img;
    this.ivBack = ivBack;
    this.layoutDetail = layoutDetail;
    this.lineHome = lineHome;
    this.loading = loading;
    this.locationLayout = locationLayout;
    this.mainContentContainer = mainContentContainer;
    this.note = note;
    this.noteTitle = noteTitle;
    this.optionDynamicLayout = optionDynamicLayout;
    this.otpDialog = otpDialog;
    this.paymentDetail = paymentDetail;
    this.person = person;
    this.pickUpDetail = pickUpDetail;
    this.pickUpLocationDetail = pickUpLocationDetail;
    this.pickUpReturn = pickUpReturn;
    this.pickupLocation = pickupLocation;
    this.pickupTime = pickupTime;
    this.pin = pin;
    this.returnDetail = returnDetail;
    this.returnLocation = returnLocation;
    this.returnLocationDetail = returnLocationDetail;
    this.returnTime = returnTime;
    this.spinKit = spinKit;
    this.subTotalTitle = subTotalTitle;
    this.tbTitle = tbTitle;
    this.textTitle = textTitle;
    this.toolbarMain = toolbarMain;
    this.vatTitle = vatTitle;
    this.vatValue = vatValue;
    this.verifyOTP = verifyOTP;
  }

  /**
   * Returns the same view object that was passed to bind, typed as FrameLayout; repeated calls
   * create nothing new.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With a null parent, LayoutInflater does not apply the
   * layout_ attributes of the XML root, and the returned root is not attached to anything, so the
   * caller must place it.
   */
  @NonNull
  public static ActivityShortTermBookingStatusWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, binds, and optionally adds the root to parent.
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityShortTermBookingStatusWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent while
    // leaving the root detached. The inflated root itself comes back either way, rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_short_term_booking_status_w, parent, false);
    // Attaching happens before bind, so if bind throws for a missing view the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from any already inflated root, not only one from this class's inflate
   * methods. rootView must be a FrameLayout for the cast at the end, and every listed id must be
   * found beneath it; otherwise a ClassCastException or the NullPointerException below is thrown.
   * Lookups run in the order of the fields, so when several views are missing only the first in
   * that order is reported. For example, if both bag and pin are absent, the message names bag.
   */
  @NonNull
  public static ActivityShortTermBookingStatusWBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one not found breaks out with its id.
    int id;
    // The block's last statement returns, so control can leave it only through break. Reaching the
    // code after it therefore always means a lookup failed.
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it already
      // names the view that was not found. Moving the assignment below the null check would report
      // the previous view's id instead.
      id = R.id.arrow_r;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but an unrelated class fails here with ClassCastException, not with
      // the missing-view error.
      ImageView arrowR = ViewBindings.findChildViewById(rootView, id);
      if (arrowR == null) {
        break missingId;
      }

      id = R.id.bag;
      TextView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.booking;
      Button booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.cc;
      TextView cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.close_otp;
      ImageView closeOtp = ViewBindings.findChildViewById(rootView, id);
      if (closeOtp == null) {
        break missingId;
      }

      id = R.id.cost_sub_total_value;
      TextView costSubTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (costSubTotalValue == null) {
        break missingId;
      }

      id = R.id.cost_total_value;
      TextView costTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (costTotalValue == null) {
        break missingId;
      }

      id = R.id.credit_card;
      TextView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      RelativeLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.frame_go_to_home;
      CardView frameGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (frameGoToHome == null) {
        break missingId;
      }

      id = R.id.frame_home_work;
      RelativeLayout frameHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeWork == null) {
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

      id = R.id.img;
      AspectRatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      NestedScrollView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.line_home;
      View lineHome = ViewBindings.findChildViewById(rootView, id);
      if (lineHome == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // These ids mix camel case (mainContentContainer, toolbarMain, verifyOTP) with the
      // snake_case used elsewhere. Each R.id constant must match the layout's id exactly, and the
      // field name is the camel-case form in both cases.
      id = R.id.mainContentContainer;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.option_dynamic_layout;
      LinearLayout optionDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionDynamicLayout == null) {
        break missingId;
      }

      id = R.id.otp_dialog;
      RelativeLayout otpDialog = ViewBindings.findChildViewById(rootView, id);
      if (otpDialog == null) {
        break missingId;
      }

      id = R.id.payment_detail;
      LinearLayout paymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetail == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.pick_up_detail;
      LinearLayout pickUpDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDetail == null) {
        break missingId;
      }

      id = R.id.pick_up_location_detail;
      LinearLayout pickUpLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationDetail == null) {
        break missingId;
      }

      id = R.id.pick_up_return;
      LinearLayout pickUpReturn = ViewBindings.findChildViewById(rootView, id);
      if (pickUpReturn == null) {
        break missingId;
      }

      id = R.id.pickup_location;
      TextView pickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocation == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      TextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.pin;
      MaterialEditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.return_detail;
      LinearLayout returnDetail = ViewBindings.findChildViewById(rootView, id);
      if (returnDetail == null) {
        break missingId;
      }

      id = R.id.return_location;
      TextView returnLocation = ViewBindings.findChildViewById(rootView, id);
      if (returnLocation == null) {
        break missingId;
      }

      id = R.id.return_location_detail;
      LinearLayout returnLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (returnLocationDetail == null) {
        break missingId;
      }

      id = R.id.return_time;
      TextView returnTime = ViewBindings.findChildViewById(rootView, id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.sub_total_title;
      TextView subTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTitle == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.vat_title;
      TextView vatTitle = ViewBindings.findChildViewById(rootView, id);
      if (vatTitle == null) {
        break missingId;
      }

      id = R.id.vat_value;
      TextView vatValue = ViewBindings.findChildViewById(rootView, id);
      if (vatValue == null) {
        break missingId;
      }

      id = R.id.verifyOTP;
      Button verifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (verifyOTP == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The cast of
      // rootView is not checked until here, so a root that is not a FrameLayout passes all child
      // lookups and then fails with ClassCastException.
      return new ActivityShortTermBookingStatusWBinding((FrameLayout) rootView, arrowR, bag,
          booking, cc, closeOtp, costSubTotalValue, costTotalValue, creditCard, creditLayout,
          frameGoToHome, frameHomeWork, gear, icon1, icon2, icon3, icon4, img, ivBack, layoutDetail,
          lineHome, loading, locationLayout, mainContentContainer, note, noteTitle,
          optionDynamicLayout, otpDialog, paymentDetail, person, pickUpDetail, pickUpLocationDetail,
          pickUpReturn, pickupLocation, pickupTime, pin, returnDetail, returnLocation,
          returnLocationDetail, returnTime, spinKit, subTotalTitle, tbTitle, textTitle,
          toolbarMain, vatTitle, vatValue, verifyOTP);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If the first lookup
    // fails, for example, the message ends in id/arrow_r.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. A layout that lacks any bound
    // view fails as soon as it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
