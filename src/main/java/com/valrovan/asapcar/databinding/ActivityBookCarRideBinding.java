/*
 * Binds the views of the activity_book_car_ride layout to typed fields so callers can reach them
 * without repeated lookups. Callers can inflate the layout through either inflate method, which
 * hands the new root to bind, or pass an already-inflated root straight to bind. bind looks up
 * each required child by resource ID, in a fixed order, and stops at the first one absent. If all
 * are found, bind passes them to the private constructor, which stores them in public final
 * fields. The references never change afterwards, so the binding stays tied to the view tree it
 * was built from.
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
 * Holds one reference per bound view plus the root, and meets the ViewBinding contract through
 * getRoot. Instances come only from bind, directly or through inflate, because the constructor is
 * private. A binding therefore always reflects a root that passed every lookup in bind.
 */
public final class ActivityBookCarRideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it receives to FrameLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field from here down is non-null once bind returns, since bind throws before
   * construction if any lookup yields null. The fields are final, so replacing a view in the tree
   * later does not update the field that points to the old one.
   */
  @NonNull
  public final TextView approveTitle;

  @NonNull
  public final TextView bookingFor;

  @NonNull
  public final TextView bookingTitle;

  /**
   * btnBook and btnWait are declared as TextView and btnCancelTrip as Button. Each declared type
   * must be compatible with the widget class in the layout, or the generic lookup in bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TextView btnBook;

  @NonNull
  public final Button btnCancelTrip;

  @NonNull
  public final TextView btnWait;

  /**
   * The declared type also fixes which library widget bind expects. If the layout swaps this
   * element for another picker class, the lookup for R.id.carPicker fails with ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final CarouselPicker carPicker;

  @NonNull
  public final CheckBox checkMyself;

  @NonNull
  public final CheckBox checkSomeone;

  @NonNull
  public final CheckBox ckDriverOnly;

  /**
   * MaterialEditText here and TextInputEditText for txtForname and txtPhone are different classes.
   * Code that treats them alike must only use what both inherit from their common platform
   * ancestors.
   */
  @NonNull
  public final MaterialEditText edDestination;

  @NonNull
  public final TextView fornameTitle;

  @NonNull
  public final FrameLayout frameBGre;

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

  /**
   * Bound like every other view. Whether it is shown at any moment depends on code that changes
   * its visibility after binding, not on this class.
   */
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
   * ratingBar and ratingBarDriverOnly are two separate AppCompatRatingBar views with their own
   * IDs. A value set on one does not appear on the other.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatRatingBar ratingBarDriverOnly;

  @NonNull
  public final RecyclerView rvPicCar;

  @NonNull
  public final SpinKitView spinKit;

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

  /**
   * The arguments are positional, and long runs share a type; for example, approveTitle,
   * bookingFor and bookingTitle are consecutive TextViews. Swapping two of them in the call from
   * bind still compiles but points fields at the wrong views, so keep this list, the fields and
   * that call in the same order.
   */
  private ActivityBookCarRideBinding(@NonNull FrameLayout rootView, @NonNull TextView approveTitle,
      @NonNull TextView bookingFor, @NonNull TextView bookingTitle, @NonNull TextView btnBook,
      @NonNull Button btnCancelTrip, @NonNull TextView btnWait, @NonNull CarouselPicker carPicker,
      @NonNull CheckBox checkMyself, @NonNull CheckBox checkSomeone, @NonNull CheckBox ckDriverOnly,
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
    // The assignments do no checks of their own. The non-null guarantee rests entirely on bind
    // having rejected every missing view first.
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
   * Returns the same FrameLayout given to bind, not a copy. It is the view a caller attaches or
   * passes to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root therefore has no parent, and
   * layout params from the XML root that depend on a parent are not applied until the root is
   * added somewhere.
   */
  @NonNull
  public static ActivityBookCarRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityBookCarRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. The parent, if given, still supplies matching LayoutParams. Passing true
    // would return the parent instead, and bind would then cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.activity_book_car_ride, parent, false);
    // Attaching happens by hand after inflation, so the caller gets the same result as inflating
    // with attachment, while bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. If a required view is missing, the
    // exception from bind surfaces here, after any attachment has already happened.
    return bind(root);
  }

  /**
   * Works on any view whose children include every required ID, not only one produced by inflate,
   * such as a root from setContentView. Views are found beneath rootView; the lookup does not
   * match rootView's own ID.
   */
  @NonNull
  public static ActivityBookCarRideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path.
    // At that point id still holds the ID of the view that was not found.
    missingId: {
      // id is assigned before each lookup so the error path can name the exact view that was
      // absent. If booking_for were missing, id would hold R.id.booking_for when the block is
      // left.
      id = R.id.approve_title;
      // ViewBindings.findChildViewById walks rootView's children and returns the first match or
      // null. The target type is inferred from the variable, so a wrong widget class throws
      // ClassCastException here instead of returning null.
      TextView approveTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveTitle == null) {
        // Stops at the first missing view, so only that one is reported. If two IDs are missing,
        // fixing the first makes the next one appear on the following run.
        break missingId;
      }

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

      // The lookup order follows the constructor's parameter order. This decides which missing
      // view is reported first; it does not change the result when all are present.
      id = R.id.frameBGre;
      FrameLayout frameBGre = ViewBindings.findChildViewById(rootView, id);
      if (frameBGre == null) {
        break missingId;
      }

      // Layout IDs mix snake_case and camelCase, while fields use camelCase, for example
      // frame_back to frameBack and frameBGre to frameBGre. Search the layout by the R.id name,
      // not the field name.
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

      // The field named loading is bound from R.id.loading and declared as RelativeLayout. Any
      // other root class under that ID fails at this assignment.
      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // rvPicCar is bound here but has no adapter or layout manager; those must be set after
      // binding before it can show items.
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

      // This is the last required lookup. Reaching past it means every view was found and the
      // block ends through the return below rather than a break.
      id = R.id.txt_someone;
      TextView txtSomeone = ViewBindings.findChildViewById(rootView, id);
      if (txtSomeone == null) {
        break missingId;
      }

      // Passes every found view in constructor order and casts rootView to FrameLayout. That cast
      // is the only check on the root's own class, and it throws ClassCastException for any other
      // root type.
      return new ActivityBookCarRideBinding((FrameLayout) rootView, approveTitle, bookingFor,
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
    // Reached only through a break. Resources.getResourceName returns the package:type/entry form,
    // so a missing booking_for in this app reads as com.valrovan.asapcar:id/booking_for.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resolved name appended. Callers
    // that catch a different exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
