/*
 * Binds the views of the activity_main_menu_user layout into typed final fields, so callers reach
 * each view without their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind finds every required id in turn, wraps the two included frames in their own
 * binding objects, and builds one instance. A missing id ends in a NullPointerException that names
 * it, and getRoot returns the LinearLayout that bind was given.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * All fields are fixed at construction and point only into the one view tree this instance was
 * bound to, so a fresh inflation needs a fresh instance.
 */
public final class ActivityMainMenuUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView frameHeader;

  /**
   * Not a plain view but the binding of the included login frame, built by bind from the include's
   * root, so that frame's own child views are reached through it.
   */
  @NonNull
  public final MainMeuFrameLoginBinding incFrameLogin;

  @NonNull
  public final MainMeuFrameNotLoginBinding incFrameNotLogin;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final AspectRatioImageView logo;

  @NonNull
  public final RecyclerView rvServiceMainMenu;

  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMainMenuUserBinding(@NonNull LinearLayout rootView,
      @NonNull CardView frameHeader, @NonNull MainMeuFrameLoginBinding incFrameLogin,
      @NonNull MainMeuFrameNotLoginBinding incFrameNotLogin,
      @NonNull CircleIndicator2 indicator, @NonNull AspectRatioImageView logo,
      @NonNull RecyclerView rvServiceMainMenu, @NonNull RecyclerView rvToday,
      @NonNull TextView textView7, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.frameHeader = frameHeader;
    this.incFrameLogin = incFrameLogin;
    this.incFrameNotLogin = incFrameNotLogin;
    this.indicator = indicator;
    this.logo = logo;
    this.rvServiceMainMenu = rvServiceMainMenu;
    this.rvToday = rvToday;
    this.textView7 = textView7;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMainMenuUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent. Parent still supplies the layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_main_menu_user, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each step sets id before searching, so at a break id holds the one that failed. For example,
    // if frameHeader and incFrameLogin are found but incFrameNotLogin is not, id is
    // R.id.incFrameNotLogin, the error names it, and the later views are never looked up.
    missingId: {
      id = R.id.frameHeader;
      CardView frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.incFrameLogin;
      View incFrameLogin = ViewBindings.findChildViewById(rootView, id);
      if (incFrameLogin == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding before the next lookup runs.
      MainMeuFrameLoginBinding binding_incFrameLogin = MainMeuFrameLoginBinding.bind(incFrameLogin);

      id = R.id.incFrameNotLogin;
      View incFrameNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (incFrameNotLogin == null) {
        break missingId;
      }
      MainMeuFrameNotLoginBinding binding_incFrameNotLogin = MainMeuFrameNotLoginBinding.bind(incFrameNotLogin);

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.logo;
      AspectRatioImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rv_service_main_menu;
      RecyclerView rvServiceMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceMainMenu == null) {
        break missingId;
      }

      id = R.id.rv_today;
      RecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every id was found.
      return new ActivityMainMenuUserBinding((LinearLayout) rootView, frameHeader,
          binding_incFrameLogin, binding_incFrameNotLogin, indicator, logo, rvServiceMainMenu,
          rvToday, textView7, toolbarLayout);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
