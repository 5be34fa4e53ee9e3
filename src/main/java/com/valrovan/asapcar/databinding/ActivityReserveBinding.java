/*
 * Inflates the activity_reserve layout and resolves 51 child views by id into final public fields,
 * so callers reach each view without doing their own lookups. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. bind checks every id in a fixed order
 * and builds the object only when all of them are present. A missing view aborts with a
 * NullPointerException naming the first absent id, so a returned instance never holds a null
 * field. The top view must be a RelativeLayout and is exposed through getRoot.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Field names follow the layout ids: snake_case ids such as add_content become addContent, while
 * an id already in camelCase, edDestination, keeps its spelling. The fields are final, so each
 * newly inflated tree needs its own binding rather than re-pointing this one.
 */
public final class ActivityReserveBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to RelativeLayout; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor from the lookup of its matching id. It
   * is non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button addContent;

  @NonNull
  public final TextView addCredit;

  @NonNull
  public final Button applyCoupon;

  @NonNull
  public final TextView approveTitle;

  @NonNull
  public final TextView approveTitleDestination;

  @NonNull
  public final ImageView arrowPk;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeOtp;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costDiscount;

  @NonNull
  public final TextView costDiscountValue;

  @NonNull
  public final TextView costPackage;

  @NonNull
  public final TextView costPackageValue;

  @NonNull
  public final TextView costPerMin;

  @NonNull
  public final TextView costTotal;

  @NonNull
  public final TextView costTotalValue;

  /**
   * Typed as a plain EditText, unlike note, pin and edDestination, which are MaterialEditText.
   * Only platform EditText methods are available on it without a cast.
   */
  @NonNull
  public final EditText coupon;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final TextView detailCoupon;

  @NonNull
  public final TextView detailCredit;

  @NonNull
  public final TextView detailPackage;

  @NonNull
  public final MaterialEditText edDestination;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout frameDestination;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelTitle;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layoutNote;

  /**
   * Declared as a plain View, so only View methods apply to it, and bind's lookup accepts any view
   * type at line_coupon.
   */
  @NonNull
  public final View lineCoupon;

  @NonNull
  public final MaterialEditText note;

  @NonNull
  public final Button noteCancel;

  @NonNull
  public final RelativeLayout noteDialog;

  @NonNull
  public final Button noteSend;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final RelativeLayout otpDialog;

  @NonNull
  public final MaterialEditText pin;

  @NonNull
  public final TextView plate;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView series;

  /**
   * MaterialSpinner comes from the com.jaredrummler.materialspinner library. bind casts the found
   * view to it, so a different widget at spinner_approve fails with ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinnerApprove;

  @NonNull
  public final MaterialSpinner spinnerDestination;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCoupon;

  @NonNull
  public final TextView titleCredit;

  @NonNull
  public final TextView titlePackage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final Button verify;

  /**
   * Private, so bind is the only path to an instance. The parameter order must match the argument
   * list in bind. Many neighbours share a type, for example cost, costDiscount and
   * costDiscountValue are all TextViews, so a swap would still compile yet wire the wrong view to
   * a field.
   */
  private ActivityReserveBinding(@NonNull RelativeLayout rootView, @NonNull Button addContent,
      @NonNull TextView addCredit, @NonNull Button applyCoupon, @NonNull TextView approveTitle,
      @NonNull TextView approveTitleDestination, @NonNull ImageView arrowPk,
      @NonNull ImageView back, @NonNull ImageView closeOtp, @NonNull TextView cost,
      @NonNull TextView costDiscount, @NonNull TextView costDiscountValue,
      @NonNull TextView costPackage, @NonNull TextView costPackageValue,
      @NonNull TextView costPerMin, @NonNull TextView costTotal, @NonNull TextView costTotalValue,
      @NonNull EditText coupon, @NonNull RelativeLayout creditLayout,
      @NonNull TextView detailCoupon, @NonNull TextView detailCredit,
      @NonNull TextView detailPackage, @NonNull MaterialEditText edDestination,
      @NonNull RelativeLayout footer, @NonNull RelativeLayout frameDestination,
      @NonNull TextView fuel, @NonNull TextView fuelTitle, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull RelativeLayout layout4, @NonNull RelativeLayout layoutNote,
      @NonNull View lineCoupon, @NonNull MaterialEditText note, @NonNull Button noteCancel,
      @NonNull RelativeLayout noteDialog, @NonNull Button noteSend, @NonNull TextView noteTitle,
      @NonNull RelativeLayout otpDialog, @NonNull MaterialEditText pin, @NonNull TextView plate,
      @NonNull RelativeLayout progress, @NonNull TextView search, @NonNull TextView series,
      @NonNull MaterialSpinner spinnerApprove, @NonNull MaterialSpinner spinnerDestination,
      @NonNull TextView title, @NonNull TextView titleCoupon, @NonNull TextView titleCredit,
      @NonNull TextView titlePackage, @NonNull RelativeLayout toolbarLayout,
      @NonNull Button verify) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.addCredit = addCredit;
    this.applyCoupon = applyCoupon;
    this.approveTitle = approveTitle;
    this.approveTitleDestination = approveTitleDestination;
    this.arrowPk = arrowPk;
    this.back = back;
    this.closeOtp = closeOtp;
    this.cost = cost;
    this.costDiscount = costDiscount;
    this.costDiscountValue = costDiscountValue;
    this.costPackage = costPackage;
    this.costPackageValue = costPackageValue;
    this.costPerMin = costPerMin;
    this.costTotal = costTotal;
    this.costTotalValue = costTotalValue;
    this.coupon = coupon;
    this.creditLayout = creditLayout;
    this.detailCoupon = detailCoupon;
    this.detailCredit = detailCredit;
    this.detailPackage = detailPackage;
    this.edDestination = edDestination;
    this.footer = footer;
    this.frameDestination = frameDestination;
    this.fuel = fuel;
    this.fuelTitle = fuelTitle;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutNote = layoutNote;
    this.lineCoupon = lineCoupon;
    this.note = note;
    this.noteCancel = noteCancel;
    this.noteDialog = noteDialog;
    this.noteSend = noteSend;
    this.noteTitle = noteTitle;
    this.otpDialog = otpDialog;
    this.pin = pin;
    this.plate = plate;
    this.progress = progress;
    this.search = search;
    this.series = series;
    this.spinnerApprove = spinnerApprove;
    this.spinnerDestination = spinnerDestination;
    this.title = title;
    this.titleCoupon = titleCoupon;
    this.titleCredit = titleCredit;
    this.titlePackage = titlePackage;
    this.toolbarLayout = toolbarLayout;
    this.verify = verify;
  }

  /**
   * Satisfies ViewBinding by returning the top of the inflated tree, the view every field was
   * looked up under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, LayoutInflater creates no layout
   * params from the root's layout_ attributes, so the container that later adds the view decides
   * them.
   */
  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // kept false here. With true, LayoutInflater would return parent instead of the inflated root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_reserve, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If a required view is missing, the exception is thrown
      // after the view has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any view tree, not only one fresh from inflate, as long as the tree contains every
   * required id and its top view is a RelativeLayout.
   */
  @NonNull
  public static ActivityReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block ends in a return and never completes normally, so the lines after it run
    // only after a break. Lookups run in the order written: when both cost and verify are missing,
    // the message names cost only.
    missingId: {
      // id is assigned before each lookup, not after, so a break leaves it holding exactly the id
      // that was not found.
      id = R.id.add_content;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. Its result is cast to the declared local type, so a view of another
      // type at add_content throws ClassCastException here rather than breaking out.
      Button addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.add_credit;
      TextView addCredit = ViewBindings.findChildViewById(rootView, id);
      if (addCredit == null) {
        break missingId;
      }

      id = R.id.apply_coupon;
      Button applyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.approve_title;
      TextView approveTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveTitle == null) {
        break missingId;
      }

      id = R.id.approve_title_destination;
      TextView approveTitleDestination = ViewBindings.findChildViewById(rootView, id);
      if (approveTitleDestination == null) {
        break missingId;
      }

      id = R.id.arrow_pk;
      ImageView arrowPk = ViewBindings.findChildViewById(rootView, id);
      if (arrowPk == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close_otp;
      ImageView closeOtp = ViewBindings.findChildViewById(rootView, id);
      if (closeOtp == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.cost_discount;
      TextView costDiscount = ViewBindings.findChildViewById(rootView, id);
      if (costDiscount == null) {
        break missingId;
      }

      id = R.id.cost_discount_value;
      TextView costDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (costDiscountValue == null) {
        break missingId;
      }

      id = R.id.cost_package;
      TextView costPackage = ViewBindings.findChildViewById(rootView, id);
      if (costPackage == null) {
        break missingId;
      }

      id = R.id.cost_package_value;
      TextView costPackageValue = ViewBindings.findChildViewById(rootView, id);
      if (costPackageValue == null) {
        break missingId;
      }

      id = R.id.cost_per_min;
      TextView costPerMin = ViewBindings.findChildViewById(rootView, id);
      if (costPerMin == null) {
        break missingId;
      }

      id = R.id.cost_total;
      TextView costTotal = ViewBindings.findChildViewById(rootView, id);
      if (costTotal == null) {
        break missingId;
      }

      id = R.id.cost_total_value;
      TextView costTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (costTotalValue == null) {
        break missingId;
      }

      id = R.id.coupon;
      EditText coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      RelativeLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.detail_coupon;
      TextView detailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (detailCoupon == null) {
        break missingId;
      }

      id = R.id.detail_credit;
      TextView detailCredit = ViewBindings.findChildViewById(rootView, id);
      if (detailCredit == null) {
        break missingId;
      }

      id = R.id.detail_package;
      TextView detailPackage = ViewBindings.findChildViewById(rootView, id);
      if (detailPackage == null) {
        break missingId;
      }

      // This id is spelled in camelCase in the layout, unlike its neighbours, and the local and
      // field names copy it unchanged.
      id = R.id.edDestination;
      MaterialEditText edDestination = ViewBindings.findChildViewById(rootView, id);
      if (edDestination == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.frame_destination;
      RelativeLayout frameDestination = ViewBindings.findChildViewById(rootView, id);
      if (frameDestination == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuel_title;
      TextView fuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.line_coupon;
      View lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
        break missingId;
      }

      id = R.id.note;
      MaterialEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_cancel;
      Button noteCancel = ViewBindings.findChildViewById(rootView, id);
      if (noteCancel == null) {
        break missingId;
      }

      id = R.id.note_dialog;
      RelativeLayout noteDialog = ViewBindings.findChildViewById(rootView, id);
      if (noteDialog == null) {
        break missingId;
      }

      id = R.id.note_send;
      Button noteSend = ViewBindings.findChildViewById(rootView, id);
      if (noteSend == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.otp_dialog;
      RelativeLayout otpDialog = ViewBindings.findChildViewById(rootView, id);
      if (otpDialog == null) {
        break missingId;
      }

      id = R.id.pin;
      MaterialEditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.spinner_approve;
      MaterialSpinner spinnerApprove = ViewBindings.findChildViewById(rootView, id);
      if (spinnerApprove == null) {
        break missingId;
      }

      id = R.id.spinner_destination;
      MaterialSpinner spinnerDestination = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestination == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_coupon;
      TextView titleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (titleCoupon == null) {
        break missingId;
      }

      id = R.id.title_credit;
      TextView titleCredit = ViewBindings.findChildViewById(rootView, id);
      if (titleCredit == null) {
        break missingId;
      }

      id = R.id.title_package;
      TextView titlePackage = ViewBindings.findChildViewById(rootView, id);
      if (titlePackage == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Reached only when all 51 lookups succeeded. The cast of rootView comes last, so a tree
      // with every id but a non-RelativeLayout root fails here with ClassCastException instead of
      // the missing-view message.
      return new ActivityReserveBinding((RelativeLayout) rootView, addContent, addCredit,
          applyCoupon, approveTitle, approveTitleDestination, arrowPk, back, closeOtp, cost,
          costDiscount, costDiscountValue, costPackage, costPackageValue, costPerMin, costTotal,
          costTotalValue, coupon, creditLayout, detailCoupon, detailCredit, detailPackage,
          edDestination, footer, frameDestination, fuel, fuelTitle, layout, layout2, layout3,
          layout4, layoutNote, lineCoupon, note, noteCancel, noteDialog, noteSend, noteTitle,
          otpDialog, pin, plate, progress, search, series, spinnerApprove, spinnerDestination,
          title, titleCoupon, titleCredit, titlePackage, toolbarLayout, verify);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example one
    // ending in :id/verify when the last lookup failed. The message then names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with an
    // unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
