/*
 * Gives typed access to the views of the activity_short_term_car layout. Both inflate overloads
 * end in bind, and bind can also be called directly on a view tree that already exists. bind looks
 * up eighteen child views by id in a fixed order and stops at the first one that is absent. It
 * then either builds the object from all of them or throws an exception naming that id. Once
 * built, the root and every view field stay fixed for the life of the object.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityShortTermCarBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to FrameLayout, so a layout whose top element is
   * another class fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once from a lookup that bind has already checked for null,
   * so callers can use these fields without null checks.
   */
  @NonNull
  public final CardView frameGoToHome;

  /**
   * Declared as LinearLayout here. If the layout gives this element a different class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout frameHomeWork;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final FrameLayout mainContentContainer;

  /**
   * The date, month and time text views come in plain and Right pairs, each looked up on its own,
   * so both sides must exist in the layout.
   */
  @NonNull
  public final TextView pDate;

  @NonNull
  public final TextView pDateRight;

  @NonNull
  public final TextView pMonth;

  @NonNull
  public final TextView pMonthRight;

  @NonNull
  public final TextView pTime;

  @NonNull
  public final TextView pTimeRight;

  @NonNull
  public final RelativeLayout pickerDate;

  @NonNull
  public final RelativeLayout pickerDateRight;

  @NonNull
  public final RecyclerView rvListCars;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final Toolbar toolbarMain;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null and passes them in this order.
   */
  private ActivityShortTermCarBinding(@NonNull FrameLayout rootView,
      @NonNull CardView frameGoToHome, @NonNull LinearLayout frameHomeWork,
      @NonNull ImageView ivBack, @NonNull RelativeLayout loading,
      @NonNull FrameLayout mainContentContainer, @NonNull TextView pDate,
      @NonNull TextView pDateRight, @NonNull TextView pMonth, @NonNull TextView pMonthRight,
      @NonNull TextView pTime, @NonNull TextView pTimeRight, @NonNull RelativeLayout pickerDate,
      @NonNull RelativeLayout pickerDateRight, @NonNull RecyclerView rvListCars,
      @NonNull SpinKitView spinKit, @NonNull TextView titleLeft, @NonNull TextView titleRight,
      @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.frameGoToHome = frameGoToHome;
    this.frameHomeWork = frameHomeWork;
    this.ivBack = ivBack;
    this.loading = loading;
    this.mainContentContainer = mainContentContainer;
    this.pDate = pDate;
    this.pDateRight = pDateRight;
    this.pMonth = pMonth;
    this.pMonthRight = pMonthRight;
    this.pTime = pTime;
    this.pTimeRight = pTimeRight;
    this.pickerDate = pickerDate;
    this.pickerDateRight = pickerDateRight;
    this.rvListCars = rvListCars;
    this.spinKit = spinKit;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityShortTermCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortTermCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it, while false keeps it
    // from attaching. Attachment happens just below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_short_term_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the returned object refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShortTermCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block. Reaching the return at its end means all eighteen
    // views were found.
    missingId: {
      id = R.id.frame_go_to_home;
      // findChildViewById searches the views below rootView. Its result is cast to the declared
      // type on assignment, so a view found with the wrong class throws instead of breaking out.
      CardView frameGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (frameGoToHome == null) {
        break missingId;
      }

      id = R.id.frame_home_work;
      LinearLayout frameHomeWork = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.p_date;
      TextView pDate = ViewBindings.findChildViewById(rootView, id);
      if (pDate == null) {
        break missingId;
      }

      id = R.id.p_date_right;
      TextView pDateRight = ViewBindings.findChildViewById(rootView, id);
      if (pDateRight == null) {
        break missingId;
      }

      id = R.id.p_month;
      TextView pMonth = ViewBindings.findChildViewById(rootView, id);
      if (pMonth == null) {
        break missingId;
      }

      id = R.id.p_month_right;
      TextView pMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (pMonthRight == null) {
        break missingId;
      }

      id = R.id.p_time;
      TextView pTime = ViewBindings.findChildViewById(rootView, id);
      if (pTime == null) {
        break missingId;
      }

      id = R.id.p_time_right;
      TextView pTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (pTimeRight == null) {
        break missingId;
      }

      id = R.id.picker_date;
      RelativeLayout pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.picker_date_right;
      RelativeLayout pickerDateRight = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateRight == null) {
        break missingId;
      }

      id = R.id.rv_list_cars;
      RecyclerView rvListCars = ViewBindings.findChildViewById(rootView, id);
      if (rvListCars == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // All lookups succeeded at this point, and the cast relies on the layout's root element
      // being a FrameLayout.
      return new ActivityShortTermCarBinding((FrameLayout) rootView, frameGoToHome, frameHomeWork,
          ivBack, loading, mainContentContainer, pDate, pDateRight, pMonth, pMonthRight, pTime,
          pTimeRight, pickerDate, pickerDateRight, rvListCars, spinKit, titleLeft, titleRight,
          toolbarMain);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // frame_go_to_home is found but frame_home_work is not, id is R.id.frame_home_work here, and
    // the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in the package:id/entry form that getResourceName
    // returns, so the missing element can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
