/*
 * Binds the dialog_pick_up_date layout, whose root is a FrameLayout, giving access to the btnBook
 * text view, the frameClose container, three NumberPicker views and the tvShowDate label. inflate
 * creates the tree and bind finds the six children by id. bind returns a binding only if all six
 * are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class DialogPickUpDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBook;

  @NonNull
  public final LinearLayout frameClose;

  @NonNull
  public final NumberPicker numberPickerDate;

  @NonNull
  public final NumberPicker numberPickerHH;

  @NonNull
  public final NumberPicker numberPickerMM;

  @NonNull
  public final TextView tvShowDate;

  /**
   * Stores references only; bind has already checked that none is null.
   */
  private DialogPickUpDateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBook,
      @NonNull LinearLayout frameClose, @NonNull NumberPicker numberPickerDate,
      @NonNull NumberPicker numberPickerHH, @NonNull NumberPicker numberPickerMM,
      @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.frameClose = frameClose;
    this.numberPickerDate = numberPickerDate;
    this.numberPickerHH = numberPickerHH;
    this.numberPickerMM = numberPickerMM;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickUpDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
   * parent by hand when asked; parent must be non-null in that case.
   */
  @NonNull
  public static DialogPickUpDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_up_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickUpDateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed; a layout
    // lacking numberPickerHH leaves it at R.id.numberPickerHH, with btnBook, frameClose and
    // numberPickerDate already found.
    int id;
    missingId: {
      id = R.id.btnBook;
      TextView btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.frameClose;
      LinearLayout frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.numberPickerDate;
      NumberPicker numberPickerDate = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDate == null) {
        break missingId;
      }

      id = R.id.numberPickerHH;
      NumberPicker numberPickerHH = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHH == null) {
        break missingId;
      }

      id = R.id.numberPickerMM;
      NumberPicker numberPickerMM = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMM == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, and getRoot returns it
      // with that type.
      return new DialogPickUpDateBinding((FrameLayout) rootView, btnBook, frameClose,
          numberPickerDate, numberPickerHH, numberPickerMM, tvShowDate);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
