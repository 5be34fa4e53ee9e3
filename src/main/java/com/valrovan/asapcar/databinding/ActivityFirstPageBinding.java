/*
 * Gives typed, non-null references to the views of the activity_first_page layout that bind looks
 * up, among them header and toolbar layouts, hello and name texts, several image views, two views
 * typed only as View and the rv_today RecyclerView. Both inflate overloads funnel into bind, which
 * finds each id under the root and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. No adapter or listener is set here,
 * so callers wire up behaviour after binding.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

/**
 * Holds only references; every field is final, so one instance always refers to the same tree.
 */
public final class ActivityFirstPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView hello;

  @NonNull
  public final AspectRatioImageView home;

  /**
   * lineMenu and lineToday are typed as plain View, so the lookup accepts whatever view class the
   * layout uses for those ids.
   */
  @NonNull
  public final View lineMenu;

  @NonNull
  public final View lineToday;

  @NonNull
  public final AspectRatioImageView logo;

  @NonNull
  public final AspectRatioImageView menu1;

  @NonNull
  public final AspectRatioImageView menu5;

  @NonNull
  public final TextView name;

  /**
   * profileImage is a plain ImageView while home, logo, menu1 and menu5 are AspectRatioImageView.
   */
  @NonNull
  public final ImageView profileImage;

  /**
   * Nothing in this class sets an adapter or layout manager on rvToday.
   */
  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Called only from bind, with arguments in field order; several share a type, so a swap would
   * compile and bind the wrong view.
   */
  private ActivityFirstPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView hello, @NonNull AspectRatioImageView home,
      @NonNull View lineMenu, @NonNull View lineToday, @NonNull AspectRatioImageView logo,
      @NonNull AspectRatioImageView menu1, @NonNull AspectRatioImageView menu5,
      @NonNull TextView name, @NonNull ImageView profileImage, @NonNull RecyclerView rvToday,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.header = header;
    this.hello = hello;
    this.home = home;
    this.lineMenu = lineMenu;
    this.lineToday = lineToday;
    this.logo = logo;
    this.menu1 = menu1;
    this.menu5 = menu5;
    this.name = name;
    this.profileImage = profileImage;
    this.rvToday = rvToday;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the exception
    // code with id still set to the failing lookup.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hello;
      TextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.home;
      AspectRatioImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.line_menu;
      View lineMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineMenu == null) {
        break missingId;
      }

      id = R.id.line_today;
      View lineToday = ViewBindings.findChildViewById(rootView, id);
      if (lineToday == null) {
        break missingId;
      }

      id = R.id.logo;
      AspectRatioImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu1;
      AspectRatioImageView menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu5;
      AspectRatioImageView menu5 = ViewBindings.findChildViewById(rootView, id);
      if (menu5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rv_today;
      RecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      // toolbar_layout is the last lookup, so when it alone is missing every earlier view was
      // found and the message names toolbar_layout.
      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type fails here with a
      // ClassCastException.
      return new ActivityFirstPageBinding((RelativeLayout) rootView, header, hello, home, lineMenu,
          lineToday, logo, menu1, menu5, name, profileImage, rvToday, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
