/*
 * Gives typed, non-null references to the views of the activity_check_damage layout that bind
 * looks up: c_ and dm_ image views, card views and card items for back, front, left and right, dm_
 * title texts, a detail text field, a checkbox, a progress bar with its layout, a button and
 * several containers. Both inflate overloads end in bind, which finds each id under the root and
 * only then calls the private constructor, so an instance exists only when every view was found.
 * If any lookup fails, bind throws a NullPointerException naming the missing id instead of
 * returning a partial binding.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityCheckDamageBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout by the cast there; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The c_ images for the four sides; like every public field below, each is non-null because bind
   * refuses to build a binding when any lookup is missing.
   */
  @NonNull
  public final AspectRatioImageView cBack;

  @NonNull
  public final AspectRatioImageView cFront;

  @NonNull
  public final AspectRatioImageView cLeft;

  @NonNull
  public final AspectRatioImageView cRight;

  @NonNull
  public final CardView carBack;

  @NonNull
  public final CardView carFront;

  @NonNull
  public final CardView carLeft;

  @NonNull
  public final CardView carRight;

  @NonNull
  public final RelativeLayout cardItemBack;

  @NonNull
  public final RelativeLayout cardItemFront;

  @NonNull
  public final RelativeLayout cardItemLeft;

  @NonNull
  public final RelativeLayout cardItemRight;

  @NonNull
  public final RelativeLayout cbLayout;

  @NonNull
  public final EditText detailText;

  @NonNull
  public final TextView detailTitle;

  /**
   * Each dm_ image is paired with a dm_..._title text view for the same side, looked up right
   * after it in bind.
   */
  @NonNull
  public final AspectRatioImageView dmBack;

  @NonNull
  public final TextView dmBackTitle;

  @NonNull
  public final AspectRatioImageView dmFront;

  @NonNull
  public final TextView dmFrontTitle;

  @NonNull
  public final AspectRatioImageView dmLeft;

  @NonNull
  public final TextView dmLeftTitle;

  @NonNull
  public final AspectRatioImageView dmRight;

  @NonNull
  public final TextView dmRightTitle;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final Button nextToStartTrip;

  /**
   * progress and progressLayout are separate views, a ProgressBar and a RelativeLayout, each found
   * under its own id.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView registerTitle2;

  @NonNull
  public final LinearLayout row1;

  /**
   * scb is the CheckBox itself; cbLayout is a separate RelativeLayout found under its own id.
   */
  @NonNull
  public final CheckBox scb;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor; since most parameters share a few view types, arguments
   * given out of order would still compile and silently attach views to the wrong fields, so the
   * order must match the field list.
   */
  private ActivityCheckDamageBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView cBack, @NonNull AspectRatioImageView cFront,
      @NonNull AspectRatioImageView cLeft, @NonNull AspectRatioImageView cRight,
      @NonNull CardView carBack, @NonNull CardView carFront, @NonNull CardView carLeft,
      @NonNull CardView carRight, @NonNull RelativeLayout cardItemBack,
      @NonNull RelativeLayout cardItemFront, @NonNull RelativeLayout cardItemLeft,
      @NonNull RelativeLayout cardItemRight, @NonNull RelativeLayout cbLayout,
      @NonNull EditText detailText, @NonNull TextView detailTitle,
      @NonNull AspectRatioImageView dmBack, @NonNull TextView dmBackTitle,
      @NonNull AspectRatioImageView dmFront, @NonNull TextView dmFrontTitle,
      @NonNull AspectRatioImageView dmLeft, @NonNull TextView dmLeftTitle,
      @NonNull AspectRatioImageView dmRight, @NonNull TextView dmRightTitle,
      @NonNull RelativeLayout footer, @NonNull Button nextToStartTrip,
      @NonNull ProgressBar progress, @NonNull RelativeLayout progressLayout,
      @NonNull TextView registerTitle2, @NonNull LinearLayout row1, @NonNull CheckBox scb,
      @NonNull TextView subTitle, @NonNull TextView title) {
    // Plain field copies with no checks; non-nullness rests on bind having tested each view before
    // calling.
    this.rootView = rootView;
    this.cBack = cBack;
    this.cFront = cFront;
    this.cLeft = cLeft;
    this.cRight = cRight;
    this.carBack = carBack;
    this.carFront = carFront;
    this.carLeft = carLeft;
    this.carRight = carRight;
    this.cardItemBack = cardItemBack;
    this.cardItemFront = cardItemFront;
    this.cardItemLeft = cardItemLeft;
    this.cardItemRight = cardItemRight;
    this.cbLayout = cbLayout;
    this.detailText = detailText;
    this.detailTitle = detailTitle;
    this.dmBack = dmBack;
    this.dmBackTitle = dmBackTitle;
    this.dmFront = dmFront;
    this.dmFrontTitle = dmFrontTitle;
    this.dmLeft = dmLeft;
    this.dmLeftTitle = dmLeftTitle;
    this.dmRight = dmRight;
    this.dmRightTitle = dmRightTitle;
    this.footer = footer;
    this.nextToStartTrip = nextToStartTrip;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.registerTitle2 = registerTitle2;
    this.row1 = row1;
    this.scb = scb;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the caller supplies them when adding the view.
   */
  @NonNull
  public static ActivityCheckDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's own root rather than the
    // parent; the parent, when given, still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_check_damage, parent, false);
    // Attachment is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, so this works on any tree inflated from this
   * layout, including one inflated elsewhere.
   */
  @NonNull
  public static ActivityCheckDamageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block: any failed lookup breaks out past the return, straight to the exception
    // code, while success leaves only through the return.
    missingId: {
      // Lookup order decides which id is reported: if both c_front and dm_left are missing, id
      // still holds c_front when the break fires, so only c_front is named.
      id = R.id.c_back;
      AspectRatioImageView cBack = ViewBindings.findChildViewById(rootView, id);
      if (cBack == null) {
        break missingId;
      }

      id = R.id.c_front;
      AspectRatioImageView cFront = ViewBindings.findChildViewById(rootView, id);
      if (cFront == null) {
        break missingId;
      }

      id = R.id.c_left;
      AspectRatioImageView cLeft = ViewBindings.findChildViewById(rootView, id);
      if (cLeft == null) {
        break missingId;
      }

      id = R.id.c_right;
      AspectRatioImageView cRight = ViewBindings.findChildViewById(rootView, id);
      if (cRight == null) {
        break missingId;
      }

      id = R.id.car_back;
      CardView carBack = ViewBindings.findChildViewById(rootView, id);
      if (carBack == null) {
        break missingId;
      }

      id = R.id.car_front;
      CardView carFront = ViewBindings.findChildViewById(rootView, id);
      if (carFront == null) {
        break missingId;
      }

      id = R.id.car_left;
      CardView carLeft = ViewBindings.findChildViewById(rootView, id);
      if (carLeft == null) {
        break missingId;
      }

      id = R.id.car_right;
      CardView carRight = ViewBindings.findChildViewById(rootView, id);
      if (carRight == null) {
        break missingId;
      }

      id = R.id.card_item_back;
      RelativeLayout cardItemBack = ViewBindings.findChildViewById(rootView, id);
      if (cardItemBack == null) {
        break missingId;
      }

      id = R.id.card_item_front;
      RelativeLayout cardItemFront = ViewBindings.findChildViewById(rootView, id);
      if (cardItemFront == null) {
        break missingId;
      }

      id = R.id.card_item_left;
      RelativeLayout cardItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardItemLeft == null) {
        break missingId;
      }

      id = R.id.card_item_right;
      RelativeLayout cardItemRight = ViewBindings.findChildViewById(rootView, id);
      if (cardItemRight == null) {
        break missingId;
      }

      id = R.id.cb_layout;
      RelativeLayout cbLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      EditText detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.dm_back;
      AspectRatioImageView dmBack = ViewBindings.findChildViewById(rootView, id);
      if (dmBack == null) {
        break missingId;
      }

      id = R.id.dm_back_title;
      TextView dmBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmBackTitle == null) {
        break missingId;
      }

      id = R.id.dm_front;
      AspectRatioImageView dmFront = ViewBindings.findChildViewById(rootView, id);
      if (dmFront == null) {
        break missingId;
      }

      id = R.id.dm_front_title;
      TextView dmFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmFrontTitle == null) {
        break missingId;
      }

      id = R.id.dm_left;
      AspectRatioImageView dmLeft = ViewBindings.findChildViewById(rootView, id);
      if (dmLeft == null) {
        break missingId;
      }

      id = R.id.dm_left_title;
      TextView dmLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmLeftTitle == null) {
        break missingId;
      }

      id = R.id.dm_right;
      AspectRatioImageView dmRight = ViewBindings.findChildViewById(rootView, id);
      if (dmRight == null) {
        break missingId;
      }

      id = R.id.dm_right_title;
      TextView dmRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmRightTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.next_to_start_trip;
      Button nextToStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (nextToStartTrip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.register_title2;
      TextView registerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle2 == null) {
        break missingId;
      }

      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.scb;
      CheckBox scb = ViewBindings.findChildViewById(rootView, id);
      if (scb == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new ActivityCheckDamageBinding((RelativeLayout) rootView, cBack, cFront, cLeft, cRight,
          carBack, carFront, carLeft, carRight, cardItemBack, cardItemFront, cardItemLeft,
          cardItemRight, cbLayout, detailText, detailTitle, dmBack, dmBackTitle, dmFront,
          dmFrontTitle, dmLeft, dmLeftTitle, dmRight, dmRightTitle, footer, nextToStartTrip,
          progress, progressLayout, registerTitle2, row1, scb, subTitle, title);
    }
    // getResourceName turns the int id into its readable resource name, e.g. the one for R.id.scb
    // when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
