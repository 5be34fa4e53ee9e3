/*
 * Binds the custom_dialog_view layout to typed fields: two buttons, a carousel picker, six car
 * detail text views and a button container under a LinearLayout root. The inflate overloads build
 * the view tree and pass its root to bind. bind returns an instance only after finding all ten
 * children, so every public field is non-null.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

import in.goodiebag.carouselpicker.CarouselPicker;

public final class CustomDialogViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the top-level view that bind received, not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReserve;

  @NonNull
  public final Button btStart;

  @NonNull
  public final CarouselPicker carouselPicker1;

  @NonNull
  public final TextView txtCarModel;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarOil;

  @NonNull
  public final TextView txtCarStatus;

  @NonNull
  public final TextView txtLicensePlate;

  @NonNull
  public final TextView txtPriceRate;

  @NonNull
  public final LinearLayout viewButton;

  private CustomDialogViewBinding(@NonNull LinearLayout rootView, @NonNull Button btReserve,
      @NonNull Button btStart, @NonNull CarouselPicker carouselPicker1,
      @NonNull TextView txtCarModel, @NonNull TextView txtCarName, @NonNull TextView txtCarOil,
      @NonNull TextView txtCarStatus, @NonNull TextView txtLicensePlate,
      @NonNull TextView txtPriceRate, @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btReserve = btReserve;
    this.btStart = btStart;
    this.carouselPicker1 = carouselPicker1;
    this.txtCarModel = txtCarModel;
    this.txtCarName = txtCarName;
    this.txtCarOil = txtCarOil;
    this.txtCarStatus = txtCarStatus;
    this.txtLicensePlate = txtLicensePlate;
    this.txtPriceRate = txtPriceRate;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself and
    // parent only supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id naming
    // the first missing view; with bt_start and txt_car_oil both missing, the error names
    // bt_start.
    missingId: {
      id = R.id.bt_reserve;
      // findChildViewById searches the root's descendants and returns null if no view has the ID.
      // The type comes from the assignment, so a view of another class with this ID throws
      // ClassCastException.
      Button btReserve = ViewBindings.findChildViewById(rootView, id);
      if (btReserve == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.carouselPicker1;
      CarouselPicker carouselPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (carouselPicker1 == null) {
        break missingId;
      }

      id = R.id.txt_car_model;
      TextView txtCarModel = ViewBindings.findChildViewById(rootView, id);
      if (txtCarModel == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new CustomDialogViewBinding((LinearLayout) rootView, btReserve, btStart,
          carouselPicker1, txtCarModel, txtCarName, txtCarOil, txtCarStatus, txtLicensePlate,
          txtPriceRate, viewButton);
    }
    // getResourceName turns the numeric ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
