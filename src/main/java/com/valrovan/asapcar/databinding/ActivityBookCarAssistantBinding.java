/*
 * Keeps direct references to the views of the layout activity_book_car_assistant, so callers reach
 * each one through a final field instead of repeated ID lookups. An instance comes from either
 * inflate overload, which inflates that layout and hands its root to bind, or from bind on a root
 * the caller already holds. bind resolves sixty child views by ID and stops at the first one that
 * is absent, throwing with that view's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores each view. The root FrameLayout is kept privately and
 * returned through getRoot.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.goodiebag.carouselpicker.CarouselPicker;

/**
 * Implements ViewBinding so code that only knows the interface can still ask for the root. The
 * class is final and its constructor private, so bind, called directly or through inflate, is the
 * only way to get an instance.
 */
public final class ActivityBookCarAssistantBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and reachable only through getRoot. It is the same object
   * passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView approveTitle;

  @NonNull
  public final TextView bookingFor;

  @NonNull
  public final TextView bookingTitle;

  /**
   * Declared as TextView, not Button. The view with ID btnBook may be any TextView subclass,
   * Button included, but a view outside that hierarchy fails the implicit cast in bind with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView btnBook;

  @NonNull
  public final Button btnCancelTrip;

  /**
   * Like btnBook, this is typed as TextView, so the layout may use a plain text view or any
   * subclass of it under this ID.
   */
  @NonNull
  public final TextView btnWait;

  /**
   * A CarouselPicker from an external picker library. bind checks only that it is present and has
   * this type, and sets nothing on it.
   */
  @NonNull
  public final CarouselPicker carPicker;

  /**
   * checkMyself and checkSomeone are independent CheckBox fields; nothing in this class links
   * their checked states.
   */
  @NonNull
  public final CheckBox checkMyself;

  @NonNull
  public final CheckBox checkSomeone;

  @NonNull
  public final CheckBox ckDriverOnly;

  /**
   * Two text-input widget families are mixed: edDestination and note are MaterialEditText, while
   * txtForname and txtPhone are TextInputEditText, so code that reads or validates them deals with
   * two different APIs.
   */
  @NonNull
  public final MaterialEditText edDestination;

  @NonNull
  public final TextView fornameTitle;

  @NonNull
  public final FrameLayout frameBGre;

  /**
   * Containers use different classes, some CardView and others LinearLayout or FrameLayout. Each
   * field's type fixes which class the layout must use for that ID, or bind fails on the cast.
   */
  @NonNull
  public final CardView frameBack;

  @NonNull
  public final CardView frameButtonBook;

  @NonNull
  public final LinearLayout frameDriverDetail1;

  @NonNull
  public final LinearLayout frameDriverDetail12;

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
  public final LinearLayout frameRatingDriverOnly;

  @NonNull
  public final LinearLayout frameRatingNormal;

  @NonNull
  public final FrameLayout frameShapeTop;

  @NonNull
  public final LinearLayout frameSharpTop2;

  @NonNull
  public final CardView frameTel;

  @NonNull
  public final LinearLayout frameWaitConfirm;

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

  @NonNull
  public final ImageView ivShowOneCar;

  @NonNull
  public final RelativeLayout layoutForname;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout loading;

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
  public final TextView phoneTitle;

  /**
   * ratingBar and ratingBarDriverOnly are separate AppCompatRatingBar instances, each bound to its
   * own ID. Both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatRatingBar ratingBarDriverOnly;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set here, so it shows
   * no items until one is supplied elsewhere.
   */
  @NonNull
  public final RecyclerView rvPicCar;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * A MaterialSpinner bound by ID only; its items and selection listener are not set in this
   * class.
   */
  @NonNull
  public final MaterialSpinner spinnerApprove;

  @NonNull
  public final RelativeLayout topMyself;

  @NonNull
  public final RelativeLayout topSomeone;

  @NonNull
  public final TextView tvNameCar;

  @NonNull
  public final TextView tvNameCarDriverOnly;

  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView tvPickupTimes;

  @NonNull
  public final TextView tvPlateCar;

  @NonNull
  public final TextView tvReturnTimes;

  @NonNull
  public final TextInputEditText txtForname;

  @NonNull
  public final TextView txtMyself;

  @NonNull
  public final TextInputEditText txtPhone;

  @NonNull
  public final TextView txtSomeone;

  private ActivityBookCarAssistantBinding(@NonNull FrameLayout rootView,
      @NonNull TextView approveTitle, @NonNull TextView bookingFor, @NonNull TextView bookingTitle,
      @NonNull TextView btnBook, @NonNull Button btnCancelTrip, @NonNull TextView btnWait,
      @NonNull CarouselPicker carPicker, @NonNull CheckBox checkMyself,
      @NonNull CheckBox checkSomeone, @NonNull CheckBox ckDriverOnly,
      @NonNull MaterialEditText edDestination, @NonNull TextView fornameTitle,
      @NonNull FrameLayout frameBGre, @NonNull CardView frameBack, @NonNull CardView frameButtonBook,
      @NonNull LinearLayout frameDriverDetail1, @NonNull LinearLayout frameDriverDetail12,
      @NonNull CardView frameGoToHome, @NonNull CardView frameImageDriver,
      @NonNull LinearLayout frameImageDriverAndTel, @NonNull CardView frameListTrip,
      @NonNull CardView frameMemberGroupLogin, @NonNull LinearLayout frameRatingDriverOnly,
      @NonNull LinearLayout frameRatingNormal, @NonNull FrameLayout frameShapeTop,
      @NonNull LinearLayout frameSharpTop2, @NonNull CardView frameTel,
      @NonNull LinearLayout frameWaitConfirm, @NonNull ImageView ivImageCar,
      @NonNull ImageView ivImageDriver, @NonNull ImageView ivPicCarPlate,
      @NonNull ImageView ivPickupTimes, @NonNull ImageView ivReturnTimes,
      @NonNull ImageView ivShowOneCar, @NonNull RelativeLayout layoutForname,
      @NonNull RelativeLayout layoutPhone, @NonNull RelativeLayout loading,
      @NonNull MaterialEditText note, @NonNull Button noteCancel,
      @NonNull RelativeLayout noteDialog, @NonNull Button noteSend, @NonNull TextView noteTitle,
      @NonNull TextView phoneTitle, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatRatingBar ratingBarDriverOnly, @NonNull RecyclerView rvPicCar,
      @NonNull SpinKitView spinKit, @NonNull MaterialSpinner spinnerApprove,
      @NonNull RelativeLayout topMyself, @NonNull RelativeLayout topSomeone,
      @NonNull TextView tvNameCar, @NonNull TextView tvNameCarDriverOnly,
      @NonNull TextView tvNameGroup, @NonNull TextView tvPickupTimes, @NonNull TextView tvPlateCar,
      @NonNull TextView tvReturnTimes, @NonNull TextInputEditText txtForname,
      @NonNull TextView txtMyself, @NonNull TextInputEditText txtPhone,
      @NonNull TextView txtSomeone) {
    this.rootView = rootView;
    this.approveTitle = approveTitle;
    this.bookingFor = bookingFor;
    this.bookingTitle = bookingTitle;
    this.btnBook = btnBook;
    this.btnCancelTrip = btnCancelTrip;
    this.btnWait = btnWait;
    this.carPicker = carPicker;
    this.checkMyself = checkMyself;
    this.checkSomeone = checkSomeone;
    this.ckDriverOnly = ckDriverOnly;
    this.edDestination = edDestination;
    this.fornameTitle = fornameTitle;
    this.frameBGre = frameBGre;
    this.frameBack = frameBack;
    this.frameButtonBook = frameButtonBook;
    this.frameDriverDetail1 = frameDriverDetail1;
    this.frameDriverDetail12 = frameDriverDetail12;
    this.frameGoToHome = frameGoToHome;
    this.frameImageDriver = frameImageDriver;
    this.frameImageDriverAndTel = frameImageDriverAndTel;
    this.frameListTrip = frameListTrip;
    this.frameMemberGroupLogin = frameMemberGroupLogin;
    this.frameRatingDriverOnly = frameRatingDriverOnly;
    this.frameRatingNormal = frameRatingNormal;
    this.frameShapeTop = frameShapeTop;
    this.frameSharpTop2 = frameSharpTop2;
    this.frameTel = frameTel;
    this.frameWaitConfirm = frameWaitConfirm;
    this.ivImageCar = ivImageCar;
    this.ivImageDriver = ivImageDriver;
    this.ivPicCarPlate = ivPicCarPlate;
    this.ivPickupTimes = ivPickupTimes;
    this.ivReturnTimes = ivReturnTimes;
    this.ivShowOneCar = ivShowOneCar;
    this.layoutForname = layoutForname;
    this.layoutPhone = layoutPhone;
    this.loading = loading;
    this.note = note;
    this.noteCancel = noteCancel;
    this.noteDialog = noteDialog;
    this.noteSend = noteSend;
    this.noteTitle = noteTitle;
    this.phoneTitle = phoneTitle;
    this.ratingBar = ratingBar;
    this.ratingBarDriverOnly = ratingBarDriverOnly;
    this.rvPicCar = rvPicCar;
    this.spinKit = spinKit;
    this.spinnerApprove = spinnerApprove;
    this.topMyself = topMyself;
    this.topSomeone = topSomeone;
    this.tvNameCar = tvNameCar;
    this.tvNameCarDriverOnly = tvNameCarDriverOnly;
    this.tvNameGroup = tvNameGroup;
    this.tvPickupTimes = tvPickupTimes;
    this.tvPlateCar = tvPlateCar;
    this.tvReturnTimes = tvReturnTimes;
    this.txtForname = txtForname;
    this.txtMyself = txtMyself;
    this.txtPhone = txtPhone;
    this.txtSomeone = txtSomeone;
  }

  /**
   * Returns the stored root, which is never null once construction has succeeded. The FrameLayout
   * return type narrows ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no layout params from a parent and is
   * not attached; the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityBookCarAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCarAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that LayoutInflater returns the layout's own root
    // rather than parent. Passing parent still lets the root's layout attributes be turned into
    // params that suit parent's type. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_book_car_assistant, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView runs on null and
    // throws NullPointerException. For example, inflate(inflater, null, true) inflates the whole
    // layout and then fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs, whether it was just inflated or
   * obtained elsewhere. rootView itself must be a FrameLayout, but that is checked only by the
   * cast in the final constructor call.
   */
  @NonNull
  public static ActivityBookCarAssistantBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing breaks out to report its ID.
    int id;
    // The labeled block gives all failures a single exit. Each step assigns id before its lookup,
    // so after a break, id still holds the ID whose lookup returned null. The code after the block
    // runs only on failure, because success returns from inside it.
    missingId: {
      id = R.id.approve_title;
      // findChildViewById searches below rootView and returns null when no view carries the ID.
      // Its generic result is cast to the declared local type, so a view with the right ID but the
      // wrong class throws ClassCastException instead of breaking out.
      TextView approveTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveTitle == null) {
        break missingId;
      }

      // Lookups follow the field order, not the layout's structure. If several views are missing,
      // only the first in this sequence is reported.
      id = R.id.booking_for;
      TextView bookingFor = ViewBindings.findChildViewById(rootView, id);
      if (bookingFor == null) {
        break missingId;
      }

      id = R.id.booking_title;
      TextView bookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingTitle == null) {
        break missingId;
      }

      id = R.id.btnBook;
      TextView btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      // The declared type here is Button, so a plain TextView in the layout would fail the cast,
      // unlike the lookups for btnBook and btnWait.
      id = R.id.btnCancelTrip;
      Button btnCancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTrip == null) {
        break missingId;
      }

      id = R.id.btnWait;
      TextView btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.carPicker;
      CarouselPicker carPicker = ViewBindings.findChildViewById(rootView, id);
      if (carPicker == null) {
        break missingId;
      }

      id = R.id.check_myself;
      CheckBox checkMyself = ViewBindings.findChildViewById(rootView, id);
      if (checkMyself == null) {
        break missingId;
      }

      id = R.id.check_someone;
      CheckBox checkSomeone = ViewBindings.findChildViewById(rootView, id);
      if (checkSomeone == null) {
        break missingId;
      }

      id = R.id.ckDriverOnly;
      CheckBox ckDriverOnly = ViewBindings.findChildViewById(rootView, id);
      if (ckDriverOnly == null) {
        break missingId;
      }

      id = R.id.edDestination;
      MaterialEditText edDestination = ViewBindings.findChildViewById(rootView, id);
      if (edDestination == null) {
        break missingId;
      }

      id = R.id.forname_title;
      TextView fornameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fornameTitle == null) {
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

      id = R.id.frameDriverDetail1;
      LinearLayout frameDriverDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDriverDetail1 == null) {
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

      id = R.id.frameRatingDriverOnly;
      LinearLayout frameRatingDriverOnly = ViewBindings.findChildViewById(rootView, id);
      if (frameRatingDriverOnly == null) {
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

      id = R.id.frameWaitConfirm;
      LinearLayout frameWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frameWaitConfirm == null) {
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

      id = R.id.layout_forname;
      RelativeLayout layoutForname = ViewBindings.findChildViewById(rootView, id);
      if (layoutForname == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // note, noteCancel, noteDialog, noteSend and noteTitle are five separate lookups. The dialog
      // container is not used to find its own children, so each must carry a unique ID within the
      // searched tree.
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

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarDriverOnly;
      AppCompatRatingBar ratingBarDriverOnly = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDriverOnly == null) {
        break missingId;
      }

      id = R.id.rvPicCar;
      RecyclerView rvPicCar = ViewBindings.findChildViewById(rootView, id);
      if (rvPicCar == null) {
        break missingId;
      }

      // A SpinKitView from an external loading-indicator library, checked for presence like any
      // other view.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.spinner_approve;
      MaterialSpinner spinnerApprove = ViewBindings.findChildViewById(rootView, id);
      if (spinnerApprove == null) {
        break missingId;
      }

      id = R.id.top_myself;
      RelativeLayout topMyself = ViewBindings.findChildViewById(rootView, id);
      if (topMyself == null) {
        break missingId;
      }

      id = R.id.top_someone;
      RelativeLayout topSomeone = ViewBindings.findChildViewById(rootView, id);
      if (topSomeone == null) {
        break missingId;
      }

      id = R.id.tvNameCar;
      TextView tvNameCar = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCar == null) {
        break missingId;
      }

      id = R.id.tvNameCarDriverOnly;
      TextView tvNameCarDriverOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCarDriverOnly == null) {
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

      id = R.id.txt_forname;
      TextInputEditText txtForname = ViewBindings.findChildViewById(rootView, id);
      if (txtForname == null) {
        break missingId;
      }

      id = R.id.txt_myself;
      TextView txtMyself = ViewBindings.findChildViewById(rootView, id);
      if (txtMyself == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextInputEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all sixty views were found, so the
      // constructor receives no nulls.
      id = R.id.txt_someone;
      TextView txtSomeone = ViewBindings.findChildViewById(rootView, id);
      if (txtSomeone == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup has passed. A layout whose root is
      // some other type therefore throws ClassCastException here rather than the missing-view
      // exception, and a missing view is always reported first.
      return new ActivityBookCarAssistantBinding((FrameLayout) rootView, approveTitle, bookingFor,
          bookingTitle, btnBook, btnCancelTrip, btnWait, carPicker, checkMyself, checkSomeone,
          ckDriverOnly, edDestination, fornameTitle, frameBGre, frameBack, frameButtonBook,
          frameDriverDetail1, frameDriverDetail12, frameGoToHome, frameImageDriver,
          frameImageDriverAndTel, frameListTrip, frameMemberGroupLogin, frameRatingDriverOnly,
          frameRatingNormal, frameShapeTop, frameSharpTop2, frameTel, frameWaitConfirm, ivImageCar,
          ivImageDriver, ivPicCarPlate, ivPickupTimes, ivReturnTimes, ivShowOneCar, layoutForname,
          layoutPhone, loading, note, noteCancel, noteDialog, noteSend, noteTitle, phoneTitle,
          ratingBar, ratingBarDriverOnly, rvPicCar, spinKit, spinnerApprove, topMyself, topSomeone,
          tvNameCar, tvNameCarDriverOnly, tvNameGroup, tvPickupTimes, tvPlateCar, tvReturnTimes,
          txtForname, txtMyself, txtPhone, txtSomeone);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if
    // note_cancel were absent, id holds R.id.note_cancel and the name reads
    // com.valrovan.asapcar:id/note_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its @NonNull return contract. Both
    // inflate overloads pass this exception on unchanged to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
