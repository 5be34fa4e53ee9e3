/*
 * Binds the views of the activity_start_trip layout to typed, final, non-null fields, so callers
 * do not have to look each one up by id. Either inflate overload builds the layout and hands its
 * root to bind. bind can also take a view that was inflated elsewhere. It looks up every required
 * child by id in a fixed order and passes them all to the private constructor. If any child is
 * absent, it stops at the first gap and throws, naming that id, so a partly filled binding is
 * never returned.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.valrovan.asapcar.view.CustomTextView1;
import com.github.ybq.android.spinkit.SpinKitView;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public final class ActivityStartTripBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; bind passes
   * the same object as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ImageView bb;

  @NonNull
  public final ImageView bluetoothFunction;

  @NonNull
  public final ImageView call;

  @NonNull
  public final RelativeLayout carOpen;

  @NonNull
  public final AspectRatioImageView carOpenImage;

  @NonNull
  public final ImageView carOpenImageKey;

  @NonNull
  public final RelativeLayout carTitle;

  @NonNull
  public final RelativeLayout cutEngine;

  @NonNull
  public final ImageView cutImg;

  @NonNull
  public final TextView detailPackage;

  @NonNull
  public final Button finishYourTrip;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final TextView km;

  @NonNull
  public final CustomTextView1 kmOverPackage;

  @NonNull
  public final CustomTextView1 kmPackage;

  @NonNull
  public final CustomTextView1 kmUsed;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final RelativeLayout lastUpdateLayout;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout lock;

  @NonNull
  public final ImageView lockImg;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView min;

  @NonNull
  public final CustomTextView1 minOverPackage;

  @NonNull
  public final CustomTextView1 minPackage;

  @NonNull
  public final CustomTextView1 minUsed;

  @NonNull
  public final TextView offlineMode;

  @NonNull
  public final TextView plate;

  @NonNull
  public final RelativeLayout progressWaitingConnected;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCarStatus;

  @NonNull
  public final TextView titleCarValue;

  @NonNull
  public final TextView titleOverPackage;

  @NonNull
  public final TextView titlePackage;

  @NonNull
  public final TextView titleTripAmount;

  @NonNull
  public final TextView titleUsed;

  @NonNull
  public final CustomTextView1 tripAmount;

  @NonNull
  public final RelativeLayout uncutEngine;

  @NonNull
  public final ImageView uncutImg;

  @NonNull
  public final RelativeLayout unlock;

  @NonNull
  public final ImageView unlockImg;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Private, so bind is the only way in, which means every argument has already been found and
   * null-checked. The parameter order must match the call in bind exactly: many arguments share a
   * type, so a swap would compile but wire the wrong view to a field.
   */
  private ActivityStartTripBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull ImageView bb,
      @NonNull ImageView bluetoothFunction, @NonNull ImageView call,
      @NonNull RelativeLayout carOpen, @NonNull AspectRatioImageView carOpenImage,
      @NonNull ImageView carOpenImageKey, @NonNull RelativeLayout carTitle,
      @NonNull RelativeLayout cutEngine, @NonNull ImageView cutImg,
      @NonNull TextView detailPackage, @NonNull Button finishYourTrip,
      @NonNull RelativeLayout footer, @NonNull ImageView imgRefresh, @NonNull TextView km,
      @NonNull CustomTextView1 kmOverPackage, @NonNull CustomTextView1 kmPackage,
      @NonNull CustomTextView1 kmUsed, @NonNull TextView lastUpdate,
      @NonNull RelativeLayout lastUpdateLayout, @NonNull LinearLayout layoutCost,
      @NonNull RelativeLayout loading, @NonNull RelativeLayout lock, @NonNull ImageView lockImg,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView menu, @NonNull TextView min,
      @NonNull CustomTextView1 minOverPackage, @NonNull CustomTextView1 minPackage,
      @NonNull CustomTextView1 minUsed, @NonNull TextView offlineMode, @NonNull TextView plate,
      @NonNull RelativeLayout progressWaitingConnected, @NonNull SpinKitView spinKit,
      @NonNull RelativeLayout status, @NonNull TextView title, @NonNull TextView titleCarStatus,
      @NonNull TextView titleCarValue, @NonNull TextView titleOverPackage,
      @NonNull TextView titlePackage, @NonNull TextView titleTripAmount,
      @NonNull TextView titleUsed, @NonNull CustomTextView1 tripAmount,
      @NonNull RelativeLayout uncutEngine, @NonNull ImageView uncutImg,
      @NonNull RelativeLayout unlock, @NonNull ImageView unlockImg,
      @NonNull LinearLayout viewButton) {
    // Plain assignments with no copying or changes, so the binding holds the same view instances
    // that sit in the inflated tree.
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.bb = bb;
    this.bluetoothFunction = bluetoothFunction;
    this.call = call;
    this.carOpen = carOpen;
    this.carOpenImage = carOpenImage;
    this.carOpenImageKey = carOpenImageKey;
    this.carTitle = carTitle;
    this.cutEngine = cutEngine;
    this.cutImg = cutImg;
    this.detailPackage = detailPackage;
    this.finishYourTrip = finishYourTrip;
    this.footer = footer;
    this.imgRefresh = imgRefresh;
    this.km = km;
    this.kmOverPackage = kmOverPackage;
    this.kmPackage = kmPackage;
    this.kmUsed = kmUsed;
    this.lastUpdate = lastUpdate;
    this.lastUpdateLayout = lastUpdateLayout;
    this.layoutCost = layoutCost;
    this.loading = loading;
    this.lock = lock;
    this.lockImg = lockImg;
    this.mainLayout = mainLayout;
    this.menu = menu;
    this.min = min;
    this.minOverPackage = minOverPackage;
    this.minPackage = minPackage;
    this.minUsed = minUsed;
    this.offlineMode = offlineMode;
    this.plate = plate;
    this.progressWaitingConnected = progressWaitingConnected;
    this.spinKit = spinKit;
    this.status = status;
    this.title = title;
    this.titleCarStatus = titleCarStatus;
    this.titleCarValue = titleCarValue;
    this.titleOverPackage = titleOverPackage;
    this.titlePackage = titlePackage;
    this.titleTripAmount = titleTripAmount;
    this.titleUsed = titleUsed;
    this.tripAmount = tripAmount;
    this.uncutEngine = uncutEngine;
    this.uncutImg = uncutImg;
    this.unlock = unlock;
    this.unlockImg = unlockImg;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type while still returning the layout root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_start_trip, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the view handed to bind is the layout root in both cases.
      parent.addView(root);
    }
    // Any missing child makes this throw, so callers get either a complete binding or an
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityStartTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after the closing brace, skipping
    // the return, with id still holding the id that failed.
    missingId: {
      id = R.id.amount_layout;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing has that id.
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        // Lookups run in field order and stop at the first gap, so if several views are absent
        // only the first one in this sequence is reported.
        break missingId;
      }

      id = R.id.bb;
      ImageView bb = ViewBindings.findChildViewById(rootView, id);
      if (bb == null) {
        break missingId;
      }

      id = R.id.bluetooth_function;
      ImageView bluetoothFunction = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothFunction == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.car_open;
      RelativeLayout carOpen = ViewBindings.findChildViewById(rootView, id);
      if (carOpen == null) {
        break missingId;
      }

      id = R.id.car_open_image;
      // The local's declared type must match the view class in the layout; for example, if
      // car_open_image were a plain ImageView, this assignment would throw ClassCastException
      // instead of yielding null.
      AspectRatioImageView carOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (carOpenImage == null) {
        break missingId;
      }

      id = R.id.car_open_image_key;
      ImageView carOpenImageKey = ViewBindings.findChildViewById(rootView, id);
      if (carOpenImageKey == null) {
        break missingId;
      }

      id = R.id.car_title;
      RelativeLayout carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.cut_engine;
      RelativeLayout cutEngine = ViewBindings.findChildViewById(rootView, id);
      if (cutEngine == null) {
        break missingId;
      }

      id = R.id.cut_img;
      ImageView cutImg = ViewBindings.findChildViewById(rootView, id);
      if (cutImg == null) {
        break missingId;
      }

      id = R.id.detail_package;
      TextView detailPackage = ViewBindings.findChildViewById(rootView, id);
      if (detailPackage == null) {
        break missingId;
      }

      id = R.id.finish_your_trip;
      // A Button is required at finish_your_trip; any other view class there fails the same way as
      // a mismatched image type.
      Button finishYourTrip = ViewBindings.findChildViewById(rootView, id);
      if (finishYourTrip == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.km_over_package;
      CustomTextView1 kmOverPackage = ViewBindings.findChildViewById(rootView, id);
      if (kmOverPackage == null) {
        break missingId;
      }

      id = R.id.km_package;
      CustomTextView1 kmPackage = ViewBindings.findChildViewById(rootView, id);
      if (kmPackage == null) {
        break missingId;
      }

      id = R.id.km_used;
      CustomTextView1 kmUsed = ViewBindings.findChildViewById(rootView, id);
      if (kmUsed == null) {
        break missingId;
      }

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.last_update_layout;
      RelativeLayout lastUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateLayout == null) {
        break missingId;
      }

      id = R.id.layout_cost;
      LinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.loading;
      // loading, progress_waiting_connected and spin_kit are all required as well; a layout
      // without any one of them makes bind throw rather than leave that field null.
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      RelativeLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the child search skips it.
      // This cast throws ClassCastException when bind gets a root that is not a RelativeLayout. It
      // does not change id, so mainLayout can never be the view reported as missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Lookups resume in the same pattern, each failure still reporting the id set just before
      // it.
      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.min_over_package;
      CustomTextView1 minOverPackage = ViewBindings.findChildViewById(rootView, id);
      if (minOverPackage == null) {
        break missingId;
      }

      id = R.id.min_package;
      CustomTextView1 minPackage = ViewBindings.findChildViewById(rootView, id);
      if (minPackage == null) {
        break missingId;
      }

      id = R.id.min_used;
      CustomTextView1 minUsed = ViewBindings.findChildViewById(rootView, id);
      if (minUsed == null) {
        break missingId;
      }

      id = R.id.offline_mode;
      TextView offlineMode = ViewBindings.findChildViewById(rootView, id);
      if (offlineMode == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.progress_waiting_connected;
      RelativeLayout progressWaitingConnected = ViewBindings.findChildViewById(rootView, id);
      if (progressWaitingConnected == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.status;
      RelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_car_status;
      TextView titleCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleCarStatus == null) {
        break missingId;
      }

      id = R.id.title_car_value;
      TextView titleCarValue = ViewBindings.findChildViewById(rootView, id);
      if (titleCarValue == null) {
        break missingId;
      }

      id = R.id.title_over_package;
      TextView titleOverPackage = ViewBindings.findChildViewById(rootView, id);
      if (titleOverPackage == null) {
        break missingId;
      }

      id = R.id.title_package;
      TextView titlePackage = ViewBindings.findChildViewById(rootView, id);
      if (titlePackage == null) {
        break missingId;
      }

      id = R.id.title_trip_amount;
      TextView titleTripAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleTripAmount == null) {
        break missingId;
      }

      id = R.id.title_used;
      TextView titleUsed = ViewBindings.findChildViewById(rootView, id);
      if (titleUsed == null) {
        break missingId;
      }

      id = R.id.trip_amount;
      CustomTextView1 tripAmount = ViewBindings.findChildViewById(rootView, id);
      if (tripAmount == null) {
        break missingId;
      }

      id = R.id.uncut_engine;
      RelativeLayout uncutEngine = ViewBindings.findChildViewById(rootView, id);
      if (uncutEngine == null) {
        break missingId;
      }

      id = R.id.uncut_img;
      ImageView uncutImg = ViewBindings.findChildViewById(rootView, id);
      if (uncutImg == null) {
        break missingId;
      }

      id = R.id.unlock;
      RelativeLayout unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_img;
      ImageView unlockImg = ViewBindings.findChildViewById(rootView, id);
      if (unlockImg == null) {
        break missingId;
      }

      id = R.id.view_button;
      // Last required child; reaching the return below means every lookup succeeded.
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast repeats the one made for mainLayout, so the root and mainLayout arguments are the
      // same object; argument order mirrors the constructor's parameter list.
      return new ActivityStartTripBinding((RelativeLayout) rootView, amountLayout, bb,
          bluetoothFunction, call, carOpen, carOpenImage, carOpenImageKey, carTitle, cutEngine,
          cutImg, detailPackage, finishYourTrip, footer, imgRefresh, km, kmOverPackage, kmPackage,
          kmUsed, lastUpdate, lastUpdateLayout, layoutCost, loading, lock, lockImg, mainLayout,
          menu, min, minOverPackage, minPackage, minUsed, offlineMode, plate,
          progressWaitingConnected, spinKit, status, title, titleCarStatus, titleCarValue,
          titleOverPackage, titlePackage, titleTripAmount, titleUsed, tripAmount, uncutEngine,
          uncutImg, unlock, unlockImg, viewButton);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, which
    // Resources.getResourceName formats as package:type/entry; for example, a missing lock_img
    // gives a name ending in id/lock_img.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the absent layout entry can be found without
    // decoding the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
