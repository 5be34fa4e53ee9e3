/*
 * Binds the dialog_rating_car layout. bind looks up a feedback text field, a button, a container,
 * a BaseRatingBar and two text views under a RelativeLayout root, and returns a binding only if
 * all six are found. inflate produces the tree and delegates to bind; a missing id ends in a
 * NullPointerException naming it.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.willy.ratingbar.BaseRatingBar;

public final class DialogRatingCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final Button finishYourTrip;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final BaseRatingBar simpleRatingBar;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind with all six views found, so the public fields are never null.
   */
  private DialogRatingCarBinding(@NonNull RelativeLayout rootView, @NonNull EditText feedback,
      @NonNull Button finishYourTrip, @NonNull LinearLayout layoutLogin,
      @NonNull BaseRatingBar simpleRatingBar, @NonNull TextView textRating, @NonNull TextView title) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.finishYourTrip = finishYourTrip;
    this.layoutLogin = layoutLogin;
    this.simpleRatingBar = simpleRatingBar;
    this.textRating = textRating;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; when attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_rating_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingCarBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the failing id here; if text_rating is
    // absent, the first four lookups succeed and id ends as R.id.text_rating.
    int id;
    missingId: {
      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.finish_your_trip;
      Button finishYourTrip = ViewBindings.findChildViewById(rootView, id);
      if (finishYourTrip == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      // The inferred cast means a simpleRatingBar view that is not a BaseRatingBar throws
      // ClassCastException rather than reaching the null check.
      BaseRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRatingCarBinding((RelativeLayout) rootView, feedback, finishYourTrip,
          layoutLogin, simpleRatingBar, textRating, title);
    }
    // Runs only after a break, turning the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
