/*
 * Binds the views of the activity_starttripoffline layout to final, non-null fields. The inflate
 * overloads build the layout and pass its root to bind. bind finds each of the eight required
 * children by id in field order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ActivityStarttripofflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btStarttrip;

  @NonNull
  public final TextView txtCar;

  @NonNull
  public final TextView txtFix1;

  @NonNull
  public final TextView txtFix2;

  @NonNull
  public final TextView txtLocatioion;

  @NonNull
  public final TextView txtRegno;

  @NonNull
  public final RelativeLayout viewCar;

  /**
   * Declared as a plain View, so any view class at view_center satisfies the lookup.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Reachable only through bind, so every argument has been found and null-checked first; the
   * order must match the call in bind.
   */
  private ActivityStarttripofflineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btStarttrip, @NonNull TextView txtCar, @NonNull TextView txtFix1,
      @NonNull TextView txtFix2, @NonNull TextView txtLocatioion, @NonNull TextView txtRegno,
      @NonNull RelativeLayout viewCar, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.btStarttrip = btStarttrip;
    this.txtCar = txtCar;
    this.txtFix1 = txtFix1;
    this.txtFix2 = txtFix2;
    this.txtLocatioion = txtLocatioion;
    this.txtRegno = txtRegno;
    this.viewCar = viewCar;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarttripofflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarttripofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the returned view the
    // layout root; the root is attached by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_starttripoffline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarttripofflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id left at the view that
    // was not found.
    missingId: {
      id = R.id.bt_starttrip;
      // findChildViewById looks only below the root; a child of another class at this id throws
      // ClassCastException on assignment instead of returning null.
      Button btStarttrip = ViewBindings.findChildViewById(rootView, id);
      if (btStarttrip == null) {
        break missingId;
      }

      id = R.id.txt_car;
      TextView txtCar = ViewBindings.findChildViewById(rootView, id);
      if (txtCar == null) {
        break missingId;
      }

      id = R.id.txt_fix1;
      TextView txtFix1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFix1 == null) {
        break missingId;
      }

      id = R.id.txt_fix2;
      TextView txtFix2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFix2 == null) {
        break missingId;
      }

      id = R.id.txt_locatioion;
      TextView txtLocatioion = ViewBindings.findChildViewById(rootView, id);
      if (txtLocatioion == null) {
        break missingId;
      }

      id = R.id.txt_regno;
      TextView txtRegno = ViewBindings.findChildViewById(rootView, id);
      if (txtRegno == null) {
        break missingId;
      }

      id = R.id.view_car;
      RelativeLayout viewCar = ViewBindings.findChildViewById(rootView, id);
      if (viewCar == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes every lookup and then fails
      // at this cast.
      return new ActivityStarttripofflineBinding((RelativeLayout) rootView, btStarttrip, txtCar,
          txtFix1, txtFix2, txtLocatioion, txtRegno, viewCar, viewCenter);
    }
    // Converts the failed id to its full resource name; for example, a layout without txt_regno
    // yields a name ending in id/txt_regno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
