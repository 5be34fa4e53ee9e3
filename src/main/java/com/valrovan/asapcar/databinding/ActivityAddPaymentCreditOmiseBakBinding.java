/*
 * Binds the layout activity_add_payment_credit_omise_bak to typed, non-null references for
 * nineteen views. The card-number and card-holder fields use the CreditCardEditText and
 * CardNameEditText widgets from co.omise.android.ui, and the cvc field uses MaterialEditText.
 * inflate builds the view tree and passes it to bind. bind resolves each id in a fixed order and
 * creates the binding only after every lookup succeeds. If a lookup fails, it throws a
 * NullPointerException naming the first absent id. All fields are final and set once, so a binding
 * keeps the same views for its whole life.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.omise.android.ui.CardNameEditText;
import co.omise.android.ui.CreditCardEditText;

import com.valrovan.asapcar.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Implements ViewBinding so that getRoot gives the top-level view. The constructor is private, so
 * instances come only from bind or the inflate overloads.
 */
public final class ActivityAddPaymentCreditOmiseBakBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to RelativeLayout, so a
   * layout whose root is of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addContent;

  @NonNull
  public final ImageView back;

  /**
   * Because this field has a library widget type, the credit_number element in the layout must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException instead
   * of reporting a missing id.
   */
  @NonNull
  public final CreditCardEditText creditNumber;

  @NonNull
  public final TextView creditNumberTitle;

  @NonNull
  public final TextView creditNumberView;

  /**
   * The same type rule applies here: credit_owner must be a CardNameEditText.
   */
  @NonNull
  public final CardNameEditText creditOwner;

  @NonNull
  public final TextView creditOwnerTitle;

  @NonNull
  public final TextView creditOwnerView;

  @NonNull
  public final MaterialEditText cvc;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView year;

  /**
   * Takes the nineteen views in the order bind resolves them. Each one has already been checked
   * for null.
   */
  private ActivityAddPaymentCreditOmiseBakBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addContent, @NonNull ImageView back, @NonNull CreditCardEditText creditNumber,
      @NonNull TextView creditNumberTitle, @NonNull TextView creditNumberView,
      @NonNull CardNameEditText creditOwner, @NonNull TextView creditOwnerTitle,
      @NonNull TextView creditOwnerView, @NonNull MaterialEditText cvc,
      @NonNull RelativeLayout footer, @NonNull LinearLayout header, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutNormal, @NonNull LinearLayout layoutView, @NonNull TextView month,
      @NonNull TextView remove, @NonNull TextView title, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.back = back;
    this.creditNumber = creditNumber;
    this.creditNumberTitle = creditNumberTitle;
    this.creditNumberView = creditNumberView;
    this.creditOwner = creditOwner;
    this.creditOwnerTitle = creditOwnerTitle;
    this.creditOwnerView = creditOwnerView;
    this.cvc = cvc;
    this.footer = footer;
    this.header = header;
    this.layout = layout;
    this.layoutNormal = layoutNormal;
    this.layoutView = layoutView;
    this.month = month;
    this.remove = remove;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.year = year;
  }

  /**
   * Returns the view passed to bind, unchanged. All the other fields are views found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityAddPaymentCreditOmiseBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentCreditOmiseBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand,
    // and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_payment_credit_omise_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view tree from elsewhere. Lookups stop at the first id that is not
   * found, so later ids are not checked at all. For example, if back is missing, credit_number is
   * never searched.
   */
  @NonNull
  public static ActivityAddPaymentCreditOmiseBakBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.add_content;
      Button addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.credit_number;
      CreditCardEditText creditNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditNumber == null) {
        break missingId;
      }

      id = R.id.credit_number_title;
      TextView creditNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditNumberTitle == null) {
        break missingId;
      }

      id = R.id.credit_number_view;
      TextView creditNumberView = ViewBindings.findChildViewById(rootView, id);
      if (creditNumberView == null) {
        break missingId;
      }

      id = R.id.credit_owner;
      CardNameEditText creditOwner = ViewBindings.findChildViewById(rootView, id);
      if (creditOwner == null) {
        break missingId;
      }

      id = R.id.credit_owner_title;
      TextView creditOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditOwnerTitle == null) {
        break missingId;
      }

      id = R.id.credit_owner_view;
      TextView creditOwnerView = ViewBindings.findChildViewById(rootView, id);
      if (creditOwnerView == null) {
        break missingId;
      }

      id = R.id.cvc;
      MaterialEditText cvc = ViewBindings.findChildViewById(rootView, id);
      if (cvc == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layoutView;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The root cast happens here, after
      // the lookups.
      return new ActivityAddPaymentCreditOmiseBakBinding((RelativeLayout) rootView, addContent,
          back, creditNumber, creditNumberTitle, creditNumberView, creditOwner, creditOwnerTitle,
          creditOwnerView, cvc, footer, header, layout, layoutNormal, layoutView, month, remove,
          title, toolbarLayout, year);
    }
    // id still holds the value set just before the failing lookup, so the message names the view
    // that was not found. An id unknown to these resources would instead throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
