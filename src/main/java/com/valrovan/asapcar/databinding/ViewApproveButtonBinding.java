/*
 * Gives typed access to three buttons and a background layout of the view_approve_button layout.
 * inflate builds the tree and passes its root to bind. bind looks up the four ids in order and, if
 * one is absent, throws with that id's name instead of producing a binding with missing views.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * All four view fields are final and non-null, because construction happens only after bind has
 * found each of them.
 */
public final class ViewApproveButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btApprove;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btReject;

  @NonNull
  public final RelativeLayout layoutBackground;

  private ViewApproveButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btApprove,
      @NonNull Button btCancel, @NonNull Button btReject,
      @NonNull RelativeLayout layoutBackground) {
    this.rootView = rootView;
    this.btApprove = btApprove;
    this.btCancel = btCancel;
    this.btReject = btReject;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApproveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApproveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With attachToParent true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_approve_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApproveButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it still holds the id that failed. For
    // example, it holds R.id.bt_reject when both earlier buttons were found.
    missingId: {
      id = R.id.bt_approve;
      Button btApprove = ViewBindings.findChildViewById(rootView, id);
      if (btApprove == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_reject;
      Button btReject = ViewBindings.findChildViewById(rootView, id);
      if (btReject == null) {
        break missingId;
      }

      id = R.id.layout_background;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top-level element must be one.
      return new ViewApproveButtonBinding((RelativeLayout) rootView, btApprove, btCancel, btReject,
          layoutBackground);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
