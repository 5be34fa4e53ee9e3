/*
 * Binds the 48 required views of the activity_maps layout into typed final fields on a
 * RelativeLayout root, so callers use them without their own lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each id in the same order as the
 * fields and stops at the first one it cannot find. Only when all are found does it build the
 * instance through the private constructor. A missing id ends in a NullPointerException naming
 * that id, and no partial binding is ever returned.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.managelib.bottomsheetlayout.BottomSheetLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import in.goodiebag.carouselpicker.CarouselPicker;

/**
 * Every field is final and set once in the constructor. An instance only reflects the tree it was
 * bound to, so re-inflating the layout needs a new call to inflate or bind.
 */
public final class ActivityMapsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approveTitle;

  @NonNull
  public final TextView approveTitleDestination;

  @NonNull
  public final RelativeLayout backgroundTemp;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id, and callers get only
   * the View API on it.
   */
  @NonNull
  public final View backgroundTempBg;

  /**
   * This type comes from the app's own managelib package, not from the framework, so its lookup
   * follows the same rules as any other view here.
   */
  @NonNull
  public final BottomSheetLayout bottomSheetLayout;

  @NonNull
  public final ImageButton btLogin;

  @NonNull
  public final Button btReserve;

  /**
   * Declared as TextView, so bind needs only a TextView, or a subclass of it, under
   * bt_switch_payment.
   */
  @NonNull
  public final TextView btSwitchPayment;

  @NonNull
  public final TextView cancel;

  /**
   * The field name keeps the id's own casing, carouselPicker1, because the id is already in camel
   * case and needs no conversion.
   */
  @NonNull
  public final CarouselPicker carouselPicker1;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final FrameLayout dialogPopup;

  /**
   * Like note, this is a MaterialEditText. Its id edDestination is used as it stands, while
   * snake_case ids such as txt_car_name become camel-case fields.
   */
  @NonNull
  public final MaterialEditText edDestination;

  @NonNull
  public final RelativeLayout findCar;

  @NonNull
  public final RelativeLayout frameDestination;

  @NonNull
  public final ImageButton home;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final AspectRatioImageView imagePopupTemp;

  @NonNull
  public final RelativeLayout layoutCar;

  @NonNull
  public final LinearLayout layoutFuel;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout locationInfo;

  /**
   * menu and menu2 come from two distinct ids, and each is checked on its own, so either one
   * missing fails the whole bind.
   */
  @NonNull
  public final ImageButton menu;

  @NonNull
  public final ImageButton menu2;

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
  public final ImageButton promotion;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView remarkCountdown;

  @NonNull
  public final TextView resend;

  /**
   * Typed as AspectRatioImageView, which is what bind casts the reserve view to.
   */
  @NonNull
  public final AspectRatioImageView reserve;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * spinnerApprove and spinnerDestination share the MaterialSpinner type but come from separate
   * ids, each checked for null.
   */
  @NonNull
  public final MaterialSpinner spinnerApprove;

  @NonNull
  public final MaterialSpinner spinnerDestination;

  @NonNull
  public final Button startTrip;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarOil;

  @NonNull
  public final TextView txtCarStatus;

  @NonNull
  public final TextView txtLicensePlate;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtPriceRate;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final RelativeLayout viewCountdown;

  @NonNull
  public final RelativeLayout viewStartTrip;

  /**
   * Private so that instances come only from bind. Argument order must match the call in bind
   * exactly, because many parameters share a type (for example TextView or RelativeLayout) and a
   * swap would still compile.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull TextView approveTitle,
      @NonNull TextView approveTitleDestination, @NonNull RelativeLayout backgroundTemp,
      @NonNull View backgroundTempBg, @NonNull BottomSheetLayout bottomSheetLayout,
      @NonNull ImageButton btLogin, @NonNull Button btReserve, @NonNull TextView btSwitchPayment,
      @NonNull TextView cancel, @NonNull CarouselPicker carouselPicker1,
      @NonNull ImageView closePopup, @NonNull CountdownView countdown,
      @NonNull FrameLayout dialogPopup, @NonNull MaterialEditText edDestination,
      @NonNull RelativeLayout findCar, @NonNull RelativeLayout frameDestination,
      @NonNull ImageButton home, @NonNull ImageView imageLocation,
      @NonNull AspectRatioImageView imagePopupTemp, @NonNull RelativeLayout layoutCar,
      @NonNull LinearLayout layoutFuel, @NonNull RelativeLayout loading,
      @NonNull RelativeLayout locationInfo, @NonNull ImageButton menu, @NonNull ImageButton menu2,
      @NonNull MaterialEditText note, @NonNull Button noteCancel, @NonNull RelativeLayout noteDialog,
      @NonNull Button noteSend, @NonNull TextView noteTitle, @NonNull ImageButton promotion,
      @NonNull LinearLayout rateLayout, @NonNull TextView remarkCountdown,
      @NonNull TextView resend, @NonNull AspectRatioImageView reserve, @NonNull SpinKitView spinKit,
      @NonNull MaterialSpinner spinnerApprove, @NonNull MaterialSpinner spinnerDestination,
      @NonNull Button startTrip, @NonNull TextView txtCarName, @NonNull TextView txtCarOil,
      @NonNull TextView txtCarStatus, @NonNull TextView txtLicensePlate,
      @NonNull TextView txtLocationName, @NonNull TextView txtPriceRate,
      @NonNull LinearLayout viewButton, @NonNull RelativeLayout viewCountdown,
      @NonNull RelativeLayout viewStartTrip) {
    // Plain reference copies with no checks, relying on bind having rejected every null first.
    this.rootView = rootView;
    this.approveTitle = approveTitle;
    this.approveTitleDestination = approveTitleDestination;
    this.backgroundTemp = backgroundTemp;
    this.backgroundTempBg = backgroundTempBg;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btLogin = btLogin;
    this.btReserve = btReserve;
    this.btSwitchPayment = btSwitchPayment;
    this.cancel = cancel;
    this.carouselPicker1 = carouselPicker1;
    this.closePopup = closePopup;
    this.countdown = countdown;
    this.dialogPopup = dialogPopup;
    this.edDestination = edDestination;
    this.findCar = findCar;
    this.frameDestination = frameDestination;
    this.home = home;
    this.imageLocation = imageLocation;
    this.imagePopupTemp = imagePopupTemp;
    this.layoutCar = layoutCar;
    this.layoutFuel = layoutFuel;
    this.loading = loading;
    this.locationInfo = locationInfo;
    this.menu = menu;
    this.menu2 = menu2;
    this.note = note;
    this.noteCancel = noteCancel;
    this.noteDialog = noteDialog;
    this.noteSend = noteSend;
    this.noteTitle = noteTitle;
    this.promotion = promotion;
    this.rateLayout = rateLayout;
    this.remarkCountdown = remarkCountdown;
    this.resend = resend;
    this.reserve = reserve;
    this.spinKit = spinKit;
    this.spinnerApprove = spinnerApprove;
    this.spinnerDestination = spinnerDestination;
    this.startTrip = startTrip;
    this.txtCarName = txtCarName;
    this.txtCarOil = txtCarOil;
    this.txtCarStatus = txtCarStatus;
    this.txtLicensePlate = txtLicensePlate;
    this.txtLocationName = txtLocationName;
    this.txtPriceRate = txtPriceRate;
    this.viewButton = viewButton;
    this.viewCountdown = viewCountdown;
    this.viewStartTrip = viewStartTrip;
  }

  /**
   * Returns the same root object bind was given, now typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the addView call below dereferences it.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent. Parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root pointing at the layout's own root,
      // which bind needs.
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed bind throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below, not only on a root from inflate, but the
   * final cast still needs a RelativeLayout.
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Every lookup sets id first and breaks out on null. For example, if the first 47 views are
    // found and view_start_trip is missing, id is left as R.id.view_start_trip and the error names
    // that id.
    missingId: {
      id = R.id.approve_title;
      // findChildViewById is generic in its return type, so the assignment casts the found view to
      // the declared type. A view of another class under this id throws ClassCastException, not
      // the missing-view error.
      TextView approveTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveTitle == null) {
        break missingId;
      }

      id = R.id.approve_title_destination;
      TextView approveTitleDestination = ViewBindings.findChildViewById(rootView, id);
      if (approveTitleDestination == null) {
        break missingId;
      }

      id = R.id.background_temp;
      RelativeLayout backgroundTemp = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTemp == null) {
        break missingId;
      }

      id = R.id.background_temp_bg;
      // Because the target type is View, this step can only fail on absence, never on the class of
      // the view.
      View backgroundTempBg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTempBg == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      // Lookups run one by one in field order, and a null stops the block, so the error reports
      // only the first missing id even when several are missing.
      BottomSheetLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bt_login;
      ImageButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_reserve;
      Button btReserve = ViewBindings.findChildViewById(rootView, id);
      if (btReserve == null) {
        break missingId;
      }

      id = R.id.bt_switch_payment;
      TextView btSwitchPayment = ViewBindings.findChildViewById(rootView, id);
      if (btSwitchPayment == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.carouselPicker1;
      // The lookup searches the views under rootView for this id, and the result is checked like
      // every other view.
      CarouselPicker carouselPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (carouselPicker1 == null) {
        break missingId;
      }

      id = R.id.close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.countdown;
      CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.dialog_popup;
      FrameLayout dialogPopup = ViewBindings.findChildViewById(rootView, id);
      if (dialogPopup == null) {
        break missingId;
      }

      id = R.id.edDestination;
      MaterialEditText edDestination = ViewBindings.findChildViewById(rootView, id);
      if (edDestination == null) {
        break missingId;
      }

      id = R.id.find_car;
      RelativeLayout findCar = ViewBindings.findChildViewById(rootView, id);
      if (findCar == null) {
        break missingId;
      }

      id = R.id.frame_destination;
      RelativeLayout frameDestination = ViewBindings.findChildViewById(rootView, id);
      if (frameDestination == null) {
        break missingId;
      }

      id = R.id.home;
      ImageButton home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_popup_temp;
      AspectRatioImageView imagePopupTemp = ViewBindings.findChildViewById(rootView, id);
      if (imagePopupTemp == null) {
        break missingId;
      }

      id = R.id.layout_car;
      RelativeLayout layoutCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCar == null) {
        break missingId;
      }

      id = R.id.layout_fuel;
      LinearLayout layoutFuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuel == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_info;
      RelativeLayout locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // A separate lookup and check from menu, so the two ids are reported apart when either is
      // missing.
      id = R.id.menu2;
      ImageButton menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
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

      id = R.id.promotion;
      ImageButton promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.remark_countdown;
      TextView remarkCountdown = ViewBindings.findChildViewById(rootView, id);
      if (remarkCountdown == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.reserve;
      // This view under reserve must be an AspectRatioImageView for the assignment's cast to
      // succeed.
      AspectRatioImageView reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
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

      id = R.id.spinner_destination;
      MaterialSpinner spinnerDestination = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestination == null) {
        break missingId;
      }

      id = R.id.start_trip;
      Button startTrip = ViewBindings.findChildViewById(rootView, id);
      if (startTrip == null) {
        break missingId;
      }

      id = R.id.txt_car_name;
      TextView txtCarName = ViewBindings.findChildViewById(rootView, id);
      if (txtCarName == null) {
        break missingId;
      }

      id = R.id.txt_car_oil;
      TextView txtCarOil = ViewBindings.findChildViewById(rootView, id);
      if (txtCarOil == null) {
        break missingId;
      }

      id = R.id.txt_car_status;
      TextView txtCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCarStatus == null) {
        break missingId;
      }

      id = R.id.txt_license_plate;
      TextView txtLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePlate == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_price_rate;
      TextView txtPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceRate == null) {
        break missingId;
      }

      id = R.id.view_button;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.view_countdown;
      RelativeLayout viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }

      // Last of the 48 checks. Reaching the return below means every lookup returned a non-null
      // view.
      id = R.id.view_start_trip;
      RelativeLayout viewStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStartTrip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new ActivityMapsBinding((RelativeLayout) rootView, approveTitle,
          approveTitleDestination, backgroundTemp, backgroundTempBg, bottomSheetLayout, btLogin,
          btReserve, btSwitchPayment, cancel, carouselPicker1, closePopup, countdown, dialogPopup,
          edDestination, findCar, frameDestination, home, imageLocation, imagePopupTemp, layoutCar,
          layoutFuel, loading, locationInfo, menu, menu2, note, noteCancel, noteDialog, noteSend,
          noteTitle, promotion, rateLayout, remarkCountdown, resend, reserve, spinKit,
          spinnerApprove, spinnerDestination, startTrip, txtCarName, txtCarOil, txtCarStatus,
          txtLicensePlate, txtLocationName, txtPriceRate, viewButton, viewCountdown, viewStartTrip);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName turns it into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see one exception type for any missing required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
