/*
 * Gives typed access to twenty-eight views of the view_approve_title layout: text views, pin and
 * dot images, and nested layouts. inflate builds the tree from the layout and hands the root to
 * bind. bind searches for each id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name, and otherwise passes every view to the private constructor.
 * Because construction happens only after all lookups succeed, every public field is non-null, and
 * the root is exposed through getRoot as a RelativeLayout.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * Fields mirror the layout ids one to one, with the snake-case id becoming the field name; the
 * lookups in bind show, for example, img_3dot_1 bound to img3dot1.
 */
public final class ViewApproveTitleBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and returned by getRoot; bind casts the root to
   * RelativeLayout, which fixes this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allRoute;

  @NonNull
  public final ImageView img3dot1;

  @NonNull
  public final ImageView img3dot2;

  /**
   * Pickup, dropoff and destination each have a pin image, a txt view, a txtFix view and a view*
   * LinearLayout, all bound separately. Only pickup and dropoff also have a time view.
   */
  @NonNull
  public final ImageView imgPinDestination;

  @NonNull
  public final ImageView imgPinDropoff;

  @NonNull
  public final ImageView imgPinPickup;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final TextView txtCar;

  @NonNull
  public final TextView txtDescription;

  /**
   * Several views have a Limo counterpart (txtDescriptionLimo, viewCenterLimo, viewTextCarLimo).
   * Both variants are required lookups, so the layout must contain each pair.
   */
  @NonNull
  public final TextView txtDescriptionLimo;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtFixDestination;

  @NonNull
  public final TextView txtFixDropoff;

  @NonNull
  public final TextView txtFixPickup;

  @NonNull
  public final TextView txtPackage;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtTimeDropoff;

  @NonNull
  public final TextView txtTimePickup;

  @NonNull
  public final TextView txtUpdateApprove;

  @NonNull
  public final TextView txtUsername;

  /**
   * viewCenter and viewCenterLimo are held as plain Views, so a caller needing a more specific
   * type must cast them.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterLimo;

  @NonNull
  public final LinearLayout viewDestination;

  @NonNull
  public final LinearLayout viewDropoff;

  @NonNull
  public final LinearLayout viewPickup;

  @NonNull
  public final RelativeLayout viewTextCar;

  @NonNull
  public final RelativeLayout viewTextCarLimo;

  /**
   * Private and reached only from bind after all twenty-eight lookups returned non-null, so it
   * does no checks of its own.
   */
  private ViewApproveTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allRoute, @NonNull ImageView img3dot1, @NonNull ImageView img3dot2,
      @NonNull ImageView imgPinDestination, @NonNull ImageView imgPinDropoff,
      @NonNull ImageView imgPinPickup, @NonNull RelativeLayout layoutBackground,
      @NonNull TextView txtCar, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionLimo, @NonNull TextView txtDestination,
      @NonNull TextView txtDropoff, @NonNull TextView txtFixDestination,
      @NonNull TextView txtFixDropoff, @NonNull TextView txtFixPickup,
      @NonNull TextView txtPackage, @NonNull TextView txtPickup, @NonNull TextView txtTimeDropoff,
      @NonNull TextView txtTimePickup, @NonNull TextView txtUpdateApprove,
      @NonNull TextView txtUsername, @NonNull View viewCenter, @NonNull View viewCenterLimo,
      @NonNull LinearLayout viewDestination, @NonNull LinearLayout viewDropoff,
      @NonNull LinearLayout viewPickup, @NonNull RelativeLayout viewTextCar,
      @NonNull RelativeLayout viewTextCarLimo) {
    this.rootView = rootView;
    this.allRoute = allRoute;
    this.img3dot1 = img3dot1;
    this.img3dot2 = img3dot2;
    this.imgPinDestination = imgPinDestination;
    this.imgPinDropoff = imgPinDropoff;
    this.imgPinPickup = imgPinPickup;
    this.layoutBackground = layoutBackground;
    this.txtCar = txtCar;
    this.txtDescription = txtDescription;
    this.txtDescriptionLimo = txtDescriptionLimo;
    this.txtDestination = txtDestination;
    this.txtDropoff = txtDropoff;
    this.txtFixDestination = txtFixDestination;
    this.txtFixDropoff = txtFixDropoff;
    this.txtFixPickup = txtFixPickup;
    this.txtPackage = txtPackage;
    this.txtPickup = txtPickup;
    this.txtTimeDropoff = txtTimeDropoff;
    this.txtTimePickup = txtTimePickup;
    this.txtUpdateApprove = txtUpdateApprove;
    this.txtUsername = txtUsername;
    this.viewCenter = viewCenter;
    this.viewCenterLimo = viewCenterLimo;
    this.viewDestination = viewDestination;
    this.viewDropoff = viewDropoff;
    this.viewPickup = viewPickup;
    this.viewTextCar = viewTextCar;
    this.viewTextCarLimo = viewTextCarLimo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApproveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApproveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Attaching, when requested,
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_approve_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApproveTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up and breaks out if it is null. The block ends either by
    // returning the binding or by a break, and only a break reaches the throw below, with id
    // naming the view that failed.
    missingId: {
      id = R.id.all_route;
      // findChildViewById yields null for an absent id instead of throwing, which is what makes
      // the break path work.
      LinearLayout allRoute = ViewBindings.findChildViewById(rootView, id);
      if (allRoute == null) {
        break missingId;
      }

      id = R.id.img_3dot_1;
      ImageView img3dot1 = ViewBindings.findChildViewById(rootView, id);
      if (img3dot1 == null) {
        break missingId;
      }

      id = R.id.img_3dot_2;
      ImageView img3dot2 = ViewBindings.findChildViewById(rootView, id);
      if (img3dot2 == null) {
        break missingId;
      }

      id = R.id.img_pin_destination;
      ImageView imgPinDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgPinDestination == null) {
        break missingId;
      }

      id = R.id.img_pin_dropoff;
      ImageView imgPinDropoff = ViewBindings.findChildViewById(rootView, id);
      if (imgPinDropoff == null) {
        break missingId;
      }

      id = R.id.img_pin_pickup;
      ImageView imgPinPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgPinPickup == null) {
        break missingId;
      }

      // layout_background is also looked up by ViewApproveButtonBinding. Each bind searches only
      // under the rootView it is given, so the shared id causes no conflict between the two
      // bindings.
      id = R.id.layout_background;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.txt_car;
      TextView txtCar = ViewBindings.findChildViewById(rootView, id);
      if (txtCar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_description_limo;
      TextView txtDescriptionLimo = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionLimo == null) {
        break missingId;
      }

      id = R.id.txt_destination;
      TextView txtDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtDestination == null) {
        break missingId;
      }

      id = R.id.txt_dropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txt_fix_destination;
      TextView txtFixDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtFixDestination == null) {
        break missingId;
      }

      id = R.id.txt_fix_dropoff;
      TextView txtFixDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtFixDropoff == null) {
        break missingId;
      }

      id = R.id.txt_fix_pickup;
      TextView txtFixPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtFixPickup == null) {
        break missingId;
      }

      id = R.id.txt_package;
      TextView txtPackage = ViewBindings.findChildViewById(rootView, id);
      if (txtPackage == null) {
        break missingId;
      }

      id = R.id.txt_pickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txt_time_dropoff;
      TextView txtTimeDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDropoff == null) {
        break missingId;
      }

      id = R.id.txt_time_pickup;
      TextView txtTimePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTimePickup == null) {
        break missingId;
      }

      id = R.id.txt_update_approve;
      TextView txtUpdateApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateApprove == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // For example, if every id up to txt_username is present but view_center is missing, the
      // break leaves id as R.id.view_center, and the message names that resource.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_limo;
      View viewCenterLimo = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLimo == null) {
        break missingId;
      }

      id = R.id.view_destination;
      LinearLayout viewDestination = ViewBindings.findChildViewById(rootView, id);
      if (viewDestination == null) {
        break missingId;
      }

      id = R.id.view_dropoff;
      LinearLayout viewDropoff = ViewBindings.findChildViewById(rootView, id);
      if (viewDropoff == null) {
        break missingId;
      }

      id = R.id.view_pickup;
      LinearLayout viewPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup == null) {
        break missingId;
      }

      id = R.id.view_text_car;
      RelativeLayout viewTextCar = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCar == null) {
        break missingId;
      }

      id = R.id.view_text_car_limo;
      RelativeLayout viewTextCarLimo = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCarLimo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException after all lookups have already succeeded.
      return new ViewApproveTitleBinding((RelativeLayout) rootView, allRoute, img3dot1, img3dot2,
          imgPinDestination, imgPinDropoff, imgPinPickup, layoutBackground, txtCar, txtDescription,
          txtDescriptionLimo, txtDestination, txtDropoff, txtFixDestination, txtFixDropoff,
          txtFixPickup, txtPackage, txtPickup, txtTimeDropoff, txtTimePickup, txtUpdateApprove,
          txtUsername, viewCenter, viewCenterLimo, viewDestination, viewDropoff, viewPickup,
          viewTextCar, viewTextCarLimo);
    }
    // Reached only through a break. getResourceName gives the full package, type and entry name of
    // the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null return, which keeps
    // bind's @NonNull result. When several ids are absent, only the first in lookup order is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
