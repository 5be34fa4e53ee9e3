/*
 * Binds the main_meu_frame_login layout, whose root is a ConstraintLayout, to typed final fields
 * for its image, text and container views. The inflate methods inflate the layout detached,
 * optionally add it to a parent, and then hand the root to bind. bind does eight id lookups in a
 * fixed order and throws on the first one that fails. The root itself fills both the private root
 * field and the public constraintLogin field, so those two always refer to the same view.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class MainMeuFrameLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; after bind it is the same object as constraintLogin.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLogin;

  @NonNull
  public final CardView frameImageUserLogin;

  @NonNull
  public final ConstraintLayout frameUserLogin;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvLoginCrop;

  @NonNull
  public final TextView tvLoginCropLogin;

  @NonNull
  public final TextView tvUserNameLastName;

  private MainMeuFrameLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLogin,
      @NonNull CardView frameImageUserLogin, @NonNull ConstraintLayout frameUserLogin,
      @NonNull AppCompatImageView ivUser, @NonNull TextView tvHello, @NonNull TextView tvLoginCrop,
      @NonNull TextView tvLoginCropLogin, @NonNull TextView tvUserNameLastName) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLogin = constraintLogin;
    this.frameImageUserLogin = frameImageUserLogin;
    this.frameUserLogin = frameUserLogin;
    this.ivUser = ivUser;
    this.tvHello = tvHello;
    this.tvLoginCrop = tvLoginCrop;
    this.tvLoginCropLogin = tvLoginCropLogin;
    this.tvUserNameLastName = tvUserNameLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMeuFrameLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMeuFrameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; addView below attaches it, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.main_meu_frame_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMeuFrameLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break here always leaves id set to the view that
    // was missing.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      // The root doubles as constraintLogin, so it needs no lookup and cannot be missing. id is
      // not changed here and still holds R.id.constraintLayout6.
      ConstraintLayout constraintLogin = (ConstraintLayout) rootView;

      // From here on each view must be found as a child of the root; the first null ends the
      // block.
      id = R.id.frameImageUserLogin;
      CardView frameImageUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameImageUserLogin == null) {
        break missingId;
      }

      id = R.id.frameUserLogin;
      ConstraintLayout frameUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameUserLogin == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvLoginCrop;
      TextView tvLoginCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCrop == null) {
        break missingId;
      }

      id = R.id.tvLoginCropLogin;
      TextView tvLoginCropLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCropLogin == null) {
        break missingId;
      }

      id = R.id.tvUserNameLastName;
      TextView tvUserNameLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLastName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root field and once as constraintLogin. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new MainMeuFrameLoginBinding((ConstraintLayout) rootView, constraintLayout6,
          constraintLogin, frameImageUserLogin, frameUserLogin, ivUser, tvHello, tvLoginCrop,
          tvLoginCropLogin, tvUserNameLastName);
    }
    // Example: if every view up to tvLoginCrop is found but tvLoginCropLogin is not, id holds
    // R.id.tvLoginCropLogin and tvUserNameLastName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
