/*
 * Ties the views of the activity_short_term_booking_detail layout to typed fields, so activity
 * code can reach each one without its own findViewById calls. Callers go through inflate or bind.
 * inflate turns the layout into a view tree and hands its root to bind. bind looks up every
 * required id below that root, checks each view's class through the local's type, and passes the
 * results to the private constructor. No instance exists unless every lookup succeeds; a failed
 * lookup ends in a NullPointerException that names the layout id, and once built the object holds
 * only final references.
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
 * Implements ViewBinding only through getRoot; every other member is a field read or one of the
 * static factories below. Field names follow the layout ids with underscores dropped and the next
 * letter raised. For example, cost_sub_total_value becomes costSubTotalValue and icon_1 becomes
 * icon1, while ids already in camel case, such as mainContentContainer, are kept as written.
 */
public final class ActivityShortTermBookingDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the view it receives to that class.
   * getRoot is the only way to read it, so the layout root must be a FrameLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView acceptTerm;

  @NonNull
  public final Button addOption;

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
  public final TextView costDeliveryValue;

  @NonNull
  public final TextView costRentValue;

  @NonNull
  public final TextView costSubTotalValue;

  @NonNull
  public final TextView costTotalValue;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView creditCard;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView discountDes;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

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
  public final ImageView iconAgree;

  /**
   * Looked up as AspectRatioImageView, so the view with id img must be that class or a subclass. A
   * plain ImageView there makes the assignment in bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AspectRatioImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView layoutDetail;

  @NonNull
  public final RelativeLayout layoutPromotion;

  /**
   * Typed as plain View, as is lineHome, so any view class the layout puts under this id passes
   * the lookup in bind.
   */
  @NonNull
  public final View lineCoupon;

  @NonNull
  public final View lineHome;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final FrameLayout mainContentContainer;

  /**
   * Typed as AppCompatEditText rather than the platform EditText, so the layout entry for note
   * must resolve to the AppCompat class or a subclass of it.
   */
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

  /**
   * Requires the layout's pin view to be a MaterialEditText; another EditText class under that id
   * fails the cast in bind.
   */
  @NonNull
  public final MaterialEditText pin;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final TextView remarkCredit;

  @NonNull
  public final TextView rentDay;

  @NonNull
  public final TextView rentTitle;

  @NonNull
  public final LinearLayout returnDetail;

  @NonNull
  public final TextView returnLocation;

  @NonNull
  public final LinearLayout returnLocationDetail;

  @NonNull
  public final TextView returnTime;

  /**
   * Same class rule as img: the spin_kit view must be a SpinKitView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView subTotalTitle;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleCoupon;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform toolbar under
   * the toolbarMain id fails the cast in bind even though both classes share the simple name.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView vatTitle;

  @NonNull
  public final TextView vatValue;

  @NonNull
  public final Button verifyOTP;

  /**
   * Private, so bind is the only caller, and bind passes arguments only after checking each for
   * null. Most parameters share types such as TextView, so the argument list in bind must stay in
   * the same order as this one. A swap between two TextViews still compiles but silently puts a
   * view behind the wrong field.
   */
  private ActivityShortTermBookingDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accept, @NonNull TextView acceptTerm, @NonNull Button addOption,
      @NonNull ImageView arrowR, @NonNull TextView bag, @NonNull Button booking, @NonNull TextView cc,
      @NonNull ImageView closeOtp, @NonNull TextView costDeliveryValue,
      @NonNull TextView costRentValue, @NonNull TextView costSubTotalValue,
      @NonNull TextView costTotalValue, @NonNull TextView coupon, @NonNull TextView couponValue,
      @NonNull TextView creditCard, @NonNull RelativeLayout creditLayout,
      @NonNull TextView deliveryTitle, @NonNull TextView discountDes,
      @NonNull TextView discountTitle, @NonNull TextView discountValue,
      @NonNull CardView frameGoToHome, @NonNull RelativeLayout frameHomeWork, @NonNull TextView gear,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView iconAgree, @NonNull AspectRatioImageView img,
      @NonNull ImageView ivBack, @NonNull NestedScrollView layoutDetail,
      @NonNull RelativeLayout layoutPromotion, @NonNull View lineCoupon, @NonNull View lineHome,
      @NonNull RelativeLayout loading, @NonNull FrameLayout mainContentContainer,
      @NonNull AppCompatEditText note, @NonNull TextView noteTitle,
      @NonNull LinearLayout optionDynamicLayout, @NonNull RelativeLayout otpDialog,
      @NonNull LinearLayout paymentDetail, @NonNull TextView person,
      @NonNull LinearLayout pickUpDetail, @NonNull LinearLayout pickUpLocationDetail,
      @NonNull LinearLayout pickUpReturn, @NonNull TextView pickupLocation,
      @NonNull TextView pickupTime, @NonNull MaterialEditText pin,
      @NonNull RelativeLayout policyLayout, @NonNull TextView remarkCredit,
      @NonNull TextView rentDay, @NonNull TextView rentTitle, @NonNull LinearLayout returnDetail,
      @NonNull TextView returnLocation, @NonNull LinearLayout returnLocationDetail,
      @NonNull TextView returnTime, @NonNull SpinKitView spinKit, @NonNull TextView subTotalTitle,
      @NonNull TextView tbTitle, @NonNull TextView textTitle, @NonNull TextView titleCoupon,
      @NonNull Toolbar toolbarMain, @NonNull TextView tvMemberPrice, @NonNull TextView vatTitle,
      @NonNull TextView vatValue, @NonNull Button verifyOTP) {
    // Plain field stores with no checks or side effects; the null checks have already happened in
    // bind.
    this.rootView = rootView;
    this.accept = accept;
    this.acceptTerm = acceptTerm;
    this.addOption = addOption;
    this.arrowR = arrowR;
    this.bag = bag;
    this.booking = booking;
    this.cc = cc;
    this.closeOtp = closeOtp;
    this.costDeliveryValue = costDeliveryValue;
    this.costRentValue = costRentValue;
    this.costSubTotalValue = costSubTotalValue;
    this.costTotalValue = costTotalValue;
    this.coupon = coupon;
    this.couponValue = couponValue;
    this.creditCard = creditCard;
    this.creditLayout = creditLayout;
    this.deliveryTitle = deliveryTitle;
    this.discountDes = discountDes;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.frameGoToHome = frameGoToHome;
    this.frameHomeWork = frameHomeWork;
    this.gear = gear;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.iconAgree = iconAgree;
    this.img = img;
    this.ivBack = ivBack;
    this.layoutDetail = layoutDetail;
    this.layoutPromotion = layoutPromotion;
    this.lineCoupon = lineCoupon;
    this.lineHome = lineHome;
    this.loading = loading;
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
    this.policyLayout = policyLayout;
    this.remarkCredit = remarkCredit;
    this.rentDay = rentDay;
    this.rentTitle = rentTitle;
    this.returnDetail = returnDetail;
    this.returnLocation = returnLocation;
    this.returnLocationDetail = returnLocationDetail;
    this.returnTime = returnTime;
    this.spinKit = spinKit;
    this.subTotalTitle = subTotalTitle;
    this.tbTitle = tbTitle;
    this.textTitle = textTitle;
    this.titleCoupon = titleCoupon;
    this.toolbarMain = toolbarMain;
    this.tvMemberPrice = tvMemberPrice;
    this.vatTitle = vatTitle;
    this.vatValue = vatValue;
    this.verifyOTP = verifyOTP;
  }

  /**
   * Returns the same view bind received, cast once to FrameLayout; every bound field is a view
   * found below it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityShortTermBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false. With attachToParent false the parent is never touched, so the null
    // here cannot reach addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a null parent with true reaches addView
   * and throws NullPointerException.
   */
  @NonNull
  public static ActivityShortTermBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. That root is what bind needs, while parent, when given, still lends layout params to
    // the root.
    View root = inflater.inflate(R.layout.activity_short_term_booking_detail, parent, false);
    // Attachment is done by hand after inflation so the value passed to bind is the layout root in
    // both cases.
    if (attachToParent) {
      // Runs before bind, so if a required view is missing, the root is already attached to parent
      // when the exception is thrown.
      parent.addView(root);
    }
    // Any failure in bind propagates straight to the caller of inflate; nothing is caught here.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a FrameLayout holding every required id.
   * Lookups run one after another in a fixed order. The first id that finds no view ends the
   * search, so only that one is reported even if several are missing.
   */
  @NonNull
  public static ActivityShortTermBookingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below with a single
    // break, skipping the remaining lookups and the constructor call.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed,
      // which the error message then names.
      id = R.id.accept;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this id. Its generic result is cast to the local's declared type, so a view of
      // the wrong class throws ClassCastException on this assignment instead of yielding null.
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacks coupon, every lookup up to cost_total_value succeeds. id
      // then holds R.id.coupon, the null check breaks out, and the message ends in id/coupon.
      if (accept == null) {
        break missingId;
      }

      id = R.id.accept_term;
      TextView acceptTerm = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerm == null) {
        break missingId;
      }

      id = R.id.add_option;
      Button addOption = ViewBindings.findChildViewById(rootView, id);
      if (addOption == null) {
        break missingId;
      }

      id = R.id.arrow_r;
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

      id = R.id.cost_delivery_value;
      TextView costDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (costDeliveryValue == null) {
        break missingId;
      }

      id = R.id.cost_rent_value;
      TextView costRentValue = ViewBindings.findChildViewById(rootView, id);
      if (costRentValue == null) {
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

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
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

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.discount_des;
      TextView discountDes = ViewBindings.findChildViewById(rootView, id);
      if (discountDes == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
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

      id = R.id.icon_agree;
      ImageView iconAgree = ViewBindings.findChildViewById(rootView, id);
      if (iconAgree == null) {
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

      id = R.id.layout_promotion;
      RelativeLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.line_coupon;
      View lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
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

      // This id is written in camel case in the layout, so its R constant keeps that form, unlike
      // the underscored ids around it.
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

      id = R.id.policy_layout;
      RelativeLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.remark_credit;
      TextView remarkCredit = ViewBindings.findChildViewById(rootView, id);
      if (remarkCredit == null) {
        break missingId;
      }

      id = R.id.rent_day;
      TextView rentDay = ViewBindings.findChildViewById(rootView, id);
      if (rentDay == null) {
        break missingId;
      }

      id = R.id.rent_title;
      TextView rentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentTitle == null) {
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

      id = R.id.title_coupon;
      TextView titleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (titleCoupon == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tvMemberPrice;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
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

      // Last required lookup; reaching the constructor call below means every local above is
      // non-null.
      id = R.id.verifyOTP;
      Button verifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (verifyOTP == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups. A root of another class
      // therefore surfaces as ClassCastException only when every child view was found.
      return new ActivityShortTermBookingDetailBinding((FrameLayout) rootView, accept, acceptTerm,
          addOption, arrowR, bag, booking, cc, closeOtp, costDeliveryValue, costRentValue,
          costSubTotalValue, costTotalValue, coupon, couponValue, creditCard, creditLayout,
          deliveryTitle, discountDes, discountTitle, discountValue, frameGoToHome, frameHomeWork,
          gear, icon1, icon2, icon3, icon4, iconAgree, img, ivBack, layoutDetail, layoutPromotion,
          lineCoupon, lineHome, loading, mainContentContainer, note, noteTitle, optionDynamicLayout,
          otpDialog, paymentDetail, person, pickUpDetail, pickUpLocationDetail, pickUpReturn,
          pickupLocation, pickupTime, pin, policyLayout, remarkCredit, rentDay, rentTitle,
          returnDetail, returnLocation, returnLocationDetail, returnTime, spinKit, subTotalTitle,
          tbTitle, textTitle, titleCoupon, toolbarMain, tvMemberPrice, vatTitle, vatValue,
          verifyOTP);
    }
    // This line is reached only through a break, never after the return inside the block.
    // getResourceName turns the int id into the package:type/entry form, for example
    // "com.valrovan.asapcar:id/accept", so the message names the view by its layout id rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of both bind and inflate see a missing view as
    // that exception type, with the resolved id name appended after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
