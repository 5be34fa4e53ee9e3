/*
 * Inflates the activity_short_term layout and wraps its root and 23 of its child views in one
 * object with a typed field for each. Both inflate overloads end in bind, which looks up every
 * child by id in a fixed order. bind then passes the views to the private constructor, which
 * stores them in final fields. A lookup that finds nothing stops bind with an exception naming the
 * missing id, so callers get either a complete binding or none. Nothing here changes the views
 * after binding; callers read and modify them through the fields.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Fields are assigned once, and no field is ever reassigned, so a binding always points at the
 * same view tree it was built from.
 */
public final class ActivityShortTermBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; unlike the other fields it is the bound view
   * itself, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final child fields are never null on a built instance, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final CardView frameGoToHome;

  @NonNull
  public final CardView frameListTrip;

  @NonNull
  public final CardView frameMemberGroupLogin;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final CardView myLocation;

  @NonNull
  public final TextView pDate;

  @NonNull
  public final TextView pMonth;

  @NonNull
  public final TextView pTime;

  @NonNull
  public final RelativeLayout pickerDate;

  /**
   * The only editable view among the fields; every other text view is a plain TextView.
   */
  @NonNull
  public final EditText promoCode;

  @NonNull
  public final TextView rDate;

  @NonNull
  public final TextView rMonth;

  @NonNull
  public final TextView rTime;

  @NonNull
  public final RelativeLayout returnDate;

  /**
   * bind attaches no adapter or layout manager to this list; that is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvPlace;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titlePromoCode;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvReturn;

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * already passed a null check.
   */
  private ActivityShortTermBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnNext,
      @NonNull CardView frameGoToHome, @NonNull CardView frameListTrip,
      @NonNull CardView frameMemberGroupLogin, @NonNull RelativeLayout loading,
      @NonNull CardView myLocation, @NonNull TextView pDate, @NonNull TextView pMonth,
      @NonNull TextView pTime, @NonNull RelativeLayout pickerDate, @NonNull EditText promoCode,
      @NonNull TextView rDate, @NonNull TextView rMonth, @NonNull TextView rTime,
      @NonNull RelativeLayout returnDate, @NonNull RecyclerView rvPlace,
      @NonNull SpinKitView spinKit, @NonNull TextView titleLeft, @NonNull TextView titlePromoCode,
      @NonNull TextView titleRight, @NonNull TextView tvNameGroup, @NonNull TextView tvPickup,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.frameGoToHome = frameGoToHome;
    this.frameListTrip = frameListTrip;
    this.frameMemberGroupLogin = frameMemberGroupLogin;
    this.loading = loading;
    this.myLocation = myLocation;
    this.pDate = pDate;
    this.pMonth = pMonth;
    this.pTime = pTime;
    this.pickerDate = pickerDate;
    this.promoCode = promoCode;
    this.rDate = rDate;
    this.rMonth = rMonth;
    this.rTime = rTime;
    this.returnDate = returnDate;
    this.rvPlace = rvPlace;
    this.spinKit = spinKit;
    this.titleLeft = titleLeft;
    this.titlePromoCode = titlePromoCode;
    this.titleRight = titleRight;
    this.tvNameGroup = tvNameGroup;
    this.tvPickup = tvPickup;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, typically handed to setContentView by the
    // caller.
    return rootView;
  }

  @NonNull
  public static ActivityShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, but a non-null parent still lets the inflater
    // build matching layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_short_term, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws after the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShortTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Every break leaves this labeled block and falls through to the throw below; only a run in
    // which all 23 lookups succeed reaches the return.
    missingId: {
      // The lookup order decides which id is reported: if both btnNext and tvReturn were absent,
      // only btnNext would be named.
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.my_location;
      CardView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.p_date;
      TextView pDate = ViewBindings.findChildViewById(rootView, id);
      if (pDate == null) {
        break missingId;
      }

      id = R.id.p_month;
      TextView pMonth = ViewBindings.findChildViewById(rootView, id);
      if (pMonth == null) {
        break missingId;
      }

      id = R.id.p_time;
      TextView pTime = ViewBindings.findChildViewById(rootView, id);
      if (pTime == null) {
        break missingId;
      }

      id = R.id.picker_date;
      RelativeLayout pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.promo_code;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.r_date;
      TextView rDate = ViewBindings.findChildViewById(rootView, id);
      if (rDate == null) {
        break missingId;
      }

      id = R.id.r_month;
      TextView rMonth = ViewBindings.findChildViewById(rootView, id);
      if (rMonth == null) {
        break missingId;
      }

      id = R.id.r_time;
      TextView rTime = ViewBindings.findChildViewById(rootView, id);
      if (rTime == null) {
        break missingId;
      }

      id = R.id.return_date;
      RelativeLayout returnDate = ViewBindings.findChildViewById(rootView, id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.rvPlace;
      RecyclerView rvPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvPlace == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_promo_code;
      TextView titlePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (titlePromoCode == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tv_name_group;
      TextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type fails here
      // with a ClassCastException. The arguments follow the constructor's parameter order exactly.
      return new ActivityShortTermBinding((FrameLayout) rootView, btnNext, frameGoToHome,
          frameListTrip, frameMemberGroupLogin, loading, myLocation, pDate, pMonth, pTime,
          pickerDate, promoCode, rDate, rMonth, rTime, returnDate, rvPlace, spinKit, titleLeft,
          titlePromoCode, titleRight, tvNameGroup, tvPickup, tvReturn);
    }
    // id still holds the value set just before the failed lookup, so the name reported is that of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps a half-filled binding from ever reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
