/*
 * Binds the activity_show_pin_assis layout, holding twenty-one typed references: nineteen plain
 * views and two nested bindings for vDot1 and vDot2. bind looks each id up in field order, wraps
 * the two nested roots with ViewDotBinding and ViewDot2Binding, and calls the private constructor
 * only when all ids are present. The first absent id ends the process with a NullPointerException
 * naming it. The inflate overloads inflate the layout and pass its root to bind, so every
 * construction path goes through the same checks.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.santalu.aspectratioimageview.AspectRatioImageView;

public final class ActivityShowPinAssisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView. The assignment in bind throws ClassCastException if the view with this id
   * is not a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final FrameLayout dialogPopup;

  @NonNull
  public final FrameLayout frameAddReturn;

  /**
   * frameGoToHome, frameListTrip and both frameMemberGroup fields are all typed as CardView, so
   * each of those ids must resolve to a CardView for bind to succeed.
   */
  @NonNull
  public final CardView frameGoToHome;

  @NonNull
  public final CardView frameListTrip;

  @NonNull
  public final CardView frameMemberGroupLogin;

  @NonNull
  public final CardView frameMemberGroupNotLogin;

  /**
   * Typed as the library's AspectRatioImageView, so the layout must use that class, or a subclass
   * of it, for this id.
   */
  @NonNull
  public final AspectRatioImageView imagePopupTemp;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivReturnAdd;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final RecyclerView rvPlace;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvNameGroup;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvReturn;

  /**
   * Holds a binding, not a View. The nested layout's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final ViewDotBinding vDot1;

  /**
   * Also a nested binding, built from the vDot2 root by ViewDot2Binding.bind rather than
   * ViewDotBinding.bind.
   */
  @NonNull
  public final ViewDot2Binding vDot2;

  /**
   * Takes the nested bindings already built, so the two nested root views themselves are not
   * stored as fields here.
   */
  private ActivityShowPinAssisBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView closePopup, @NonNull FrameLayout dialogPopup,
      @NonNull FrameLayout frameAddReturn, @NonNull CardView frameGoToHome,
      @NonNull CardView frameListTrip, @NonNull CardView frameMemberGroupLogin,
      @NonNull CardView frameMemberGroupNotLogin, @NonNull AspectRatioImageView imagePopupTemp,
      @NonNull ImageView ivReturn, @NonNull ImageView ivReturnAdd, @NonNull RelativeLayout loading,
      @NonNull ImageButton menu, @NonNull RecyclerView rvPlace, @NonNull SpinKitView spinKit,
      @NonNull TextView tvDestination, @NonNull TextView tvNameGroup, @NonNull TextView tvPickup,
      @NonNull TextView tvReturn, @NonNull ViewDotBinding vDot1, @NonNull ViewDot2Binding vDot2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.closePopup = closePopup;
    this.dialogPopup = dialogPopup;
    this.frameAddReturn = frameAddReturn;
    this.frameGoToHome = frameGoToHome;
    this.frameListTrip = frameListTrip;
    this.frameMemberGroupLogin = frameMemberGroupLogin;
    this.frameMemberGroupNotLogin = frameMemberGroupNotLogin;
    this.imagePopupTemp = imagePopupTemp;
    this.ivReturn = ivReturn;
    this.ivReturnAdd = ivReturnAdd;
    this.loading = loading;
    this.menu = menu;
    this.rvPlace = rvPlace;
    this.spinKit = spinKit;
    this.tvDestination = tvDestination;
    this.tvNameGroup = tvNameGroup;
    this.tvPickup = tvPickup;
    this.tvReturn = tvReturn;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPinAssisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPinAssisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only for the root's layout params, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_show_pin_assis, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the same checks apply on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ActivityShowPinAssisBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from btnNext through vDot2. If both menu and tvReturn are absent, menu is
    // checked first, so only menu is named in the error.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.dialog_popup;
      FrameLayout dialogPopup = ViewBindings.findChildViewById(rootView, id);
      if (dialogPopup == null) {
        break missingId;
      }

      id = R.id.frameAddReturn;
      FrameLayout frameAddReturn = ViewBindings.findChildViewById(rootView, id);
      if (frameAddReturn == null) {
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

      id = R.id.frame_member_group_not_login;
      CardView frameMemberGroupNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameMemberGroupNotLogin == null) {
        break missingId;
      }

      id = R.id.image_popup_temp;
      AspectRatioImageView imagePopupTemp = ViewBindings.findChildViewById(rootView, id);
      if (imagePopupTemp == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivReturnAdd;
      ImageView ivReturnAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnAdd == null) {
        break missingId;
      }

      id = R.id.loading;
      // The same id name, loading, is bound in other layouts too. Ids resolve per layout root, so
      // this lookup only searches under this rootView.
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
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

      id = R.id.vDot1;
      // The nested root is fetched as a plain View. Checking its contents is left to the nested
      // binding's bind.
      View vDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vDot1 == null) {
        break missingId;
      }
      // Runs right after vDot1's null check and before vDot2 is looked up, so anything
      // ViewDotBinding.bind throws surfaces before vDot2 is checked.
      ViewDotBinding binding_vDot1 = ViewDotBinding.bind(vDot1);

      id = R.id.vDot2;
      View vDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vDot2 == null) {
        break missingId;
      }
      // Same pattern as vDot1: look the root up, check for null, then wrap it in its own binding
      // type.
      ViewDot2Binding binding_vDot2 = ViewDot2Binding.bind(vDot2);

      // The nested bindings, not the raw vDot views, are passed to the constructor. The cast
      // requires the bound root to be a FrameLayout, otherwise it throws ClassCastException.
      return new ActivityShowPinAssisBinding((FrameLayout) rootView, btnNext, closePopup,
          dialogPopup, frameAddReturn, frameGoToHome, frameListTrip, frameMemberGroupLogin,
          frameMemberGroupNotLogin, imagePopupTemp, ivReturn, ivReturnAdd, loading, menu, rvPlace,
          spinKit, tvDestination, tvNameGroup, tvPickup, tvReturn, binding_vDot1, binding_vDot2);
    }
    // id holds the last id assigned before the break, which is the one that was missing. A missing
    // vDot2, for example, gives a message ending in id/vDot2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
