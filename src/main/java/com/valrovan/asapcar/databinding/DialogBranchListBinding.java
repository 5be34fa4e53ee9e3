/*
 * Binds the dialog_branch_list layout to typed fields for its book text view, close container,
 * branch number picker and date text view. inflate produces the layout's FrameLayout root and
 * hands it to bind. bind looks up the four children by ID and fails before construction if any is
 * absent, so every field is non-null.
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

public final class DialogBranchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBook;

  @NonNull
  public final LinearLayout frameClose;

  @NonNull
  public final NumberPicker npListBranch;

  @NonNull
  public final TextView tvShowDate;

  private DialogBranchListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBook,
      @NonNull LinearLayout frameClose, @NonNull NumberPicker npListBranch,
      @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.frameClose = frameClose;
    this.npListBranch = npListBranch;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBranchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root. When attachToParent is
    // true, that root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBranchListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID just searched. For example, a missing npListBranch leaves id =
    // R.id.npListBranch after btnBook and frameClose were found.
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

      id = R.id.npListBranch;
      NumberPicker npListBranch = ViewBindings.findChildViewById(rootView, id);
      if (npListBranch == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new DialogBranchListBinding((FrameLayout) rootView, btnBook, frameClose, npListBranch,
          tvShowDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
