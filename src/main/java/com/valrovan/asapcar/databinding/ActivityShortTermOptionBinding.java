/*
 * Gives typed access to the thirteen views of the activity_short_term_option layout. The inflate
 * overloads build the view tree and pass it to bind, which can also be called on a tree that
 * already exists. bind looks up each view by id in a fixed order, and the first missing one ends
 * the lookups with an exception naming it. Otherwise it builds the object with every view. The
 * fields are final and non-null once the object exists.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityShortTermOptionBinding implements ViewBinding {
  /**
   * bind casts the passed root to FrameLayout, so a layout with another top element fails there
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView frameGoToHome;

  /**
   * Declared as RelativeLayout in this layout, while the car layout declares its frame_home_work
   * as LinearLayout. The lookup's type has to match each layout on its own.
   */
  @NonNull
  public final RelativeLayout frameHomeWork;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvListCars;

  @NonNull
  public final Button saveOption;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView txtFix;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityShortTermOptionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView frameGoToHome, @NonNull RelativeLayout frameHomeWork,
      @NonNull ImageView ivBack, @NonNull RelativeLayout loading,
      @NonNull FrameLayout mainContentContainer, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvListCars, @NonNull Button saveOption, @NonNull SpinKitView spinKit,
      @NonNull TextView tbTitle, @NonNull TextView titleLeft, @NonNull Toolbar toolbarMain,
      @NonNull TextView txtFix) {
    this.rootView = rootView;
    this.frameGoToHome = frameGoToHome;
    this.frameHomeWork = frameHomeWork;
    this.ivBack = ivBack;
    this.loading = loading;
    this.mainContentContainer = mainContentContainer;
    this.nestedScroll = nestedScroll;
    this.rvListCars = rvListCars;
    this.saveOption = saveOption;
    this.spinKit = spinKit;
    this.tbTitle = tbTitle;
    this.titleLeft = titleLeft;
    this.toolbarMain = toolbarMain;
    this.txtFix = txtFix;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortTermOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortTermOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while false prevents attaching during inflation. The view
    // is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_short_term_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortTermOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block. Falling through to the return means all
    // thirteen views were found.
    missingId: {
      id = R.id.frame_go_to_home;
      CardView frameGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (frameGoToHome == null) {
        break missingId;
      }

      id = R.id.frame_home_work;
      RelativeLayout frameHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeWork == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      // Like every lookup here, a view found with a different class than NestedScrollView throws a
      // ClassCastException on assignment rather than taking the break.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_list_cars;
      RecyclerView rvListCars = ViewBindings.findChildViewById(rootView, id);
      if (rvListCars == null) {
        break missingId;
      }

      id = R.id.save_option;
      // save_option must be a Button or a subclass of it, because the found view is cast to the
      // declared type.
      Button saveOption = ViewBindings.findChildViewById(rootView, id);
      if (saveOption == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.txt_fix;
      TextView txtFix = ViewBindings.findChildViewById(rootView, id);
      if (txtFix == null) {
        break missingId;
      }

      // The root cast assumes the top element is a FrameLayout.
      return new ActivityShortTermOptionBinding((FrameLayout) rootView, frameGoToHome,
          frameHomeWork, ivBack, loading, mainContentContainer, nestedScroll, rvListCars,
          saveOption, spinKit, tbTitle, titleLeft, toolbarMain, txtFix);
    }
    // Reached only through a break. id holds the first id in lookup order that was not found. For
    // example, if everything up to rv_list_cars exists but save_option is absent, the message
    // names save_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
