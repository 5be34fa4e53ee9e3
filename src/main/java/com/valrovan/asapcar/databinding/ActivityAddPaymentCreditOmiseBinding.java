/*
 * Binds the layout activity_add_payment_credit_omise to typed references for its twenty-four
 * views. These include four card inputs from co.omise.android.ui (name, number, expiry date and
 * security code), each paired by name with a label TextView and an error TextView. They also
 * include a submit button, a security-code tooltip button, and a loading layout with a
 * SpinKitView. inflate builds the tree and passes it to bind. bind searches for every id in a
 * fixed order and creates the binding only when each view is present. If one is missing, it throws
 * with the first missing id. The fields are final and never reassigned, so callers can keep this
 * object for as long as they use the views.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.omise.android.ui.CardNameEditText;
import co.omise.android.ui.CreditCardEditText;
import co.omise.android.ui.ExpiryDateEditText;
import co.omise.android.ui.SecurityCodeEditText;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Implements ViewBinding for getRoot. The constructor is private, so an instance can only be
 * created by bind or the inflate overloads.
 */
public final class ActivityAddPaymentCreditOmiseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout, so a layout whose root
   * has another type fails with ClassCastException once every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton buttonSecurityCodeTooltip;

  @NonNull
  public final Button buttonSubmit;

  /**
   * The four edit fields use library widget types, so the layout must declare those classes or
   * subclasses under these ids. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardNameEditText editCardName;

  @NonNull
  public final CreditCardEditText editCardNumber;

  @NonNull
  public final ExpiryDateEditText editExpiryDate;

  @NonNull
  public final SecurityCodeEditText editSecurityCode;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView remove;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Loading indicator from the com.github.ybq spinkit library. Like every other field, it must be
   * present under spin_kit even though the binding never changes its visibility.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView textCardName;

  /**
   * Each error TextView is looked up separately from its label, so the layout must declare both
   * the label id and the error id for every input.
   */
  @NonNull
  public final TextView textCardNameError;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textCardNumberError;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final TextView textExpiryDateError;

  @NonNull
  public final TextView textSecurityCode;

  @NonNull
  public final TextView textSecurityCodeError;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Arguments arrive in the same order that bind finds them, and none of them is null at this
   * point.
   */
  private ActivityAddPaymentCreditOmiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageButton buttonSecurityCodeTooltip,
      @NonNull Button buttonSubmit, @NonNull CardNameEditText editCardName,
      @NonNull CreditCardEditText editCardNumber, @NonNull ExpiryDateEditText editExpiryDate,
      @NonNull SecurityCodeEditText editSecurityCode, @NonNull LinearLayout header,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutNormal,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView remove, @NonNull ScrollView scrollview,
      @NonNull SpinKitView spinKit, @NonNull TextView textCardName,
      @NonNull TextView textCardNameError, @NonNull TextView textCardNumber,
      @NonNull TextView textCardNumberError, @NonNull TextView textExpiryDate,
      @NonNull TextView textExpiryDateError, @NonNull TextView textSecurityCode,
      @NonNull TextView textSecurityCodeError, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSecurityCodeTooltip = buttonSecurityCodeTooltip;
    this.buttonSubmit = buttonSubmit;
    this.editCardName = editCardName;
    this.editCardNumber = editCardNumber;
    this.editExpiryDate = editExpiryDate;
    this.editSecurityCode = editSecurityCode;
    this.header = header;
    this.layout = layout;
    this.layoutNormal = layoutNormal;
    this.loadingLayout = loadingLayout;
    this.remove = remove;
    this.scrollview = scrollview;
    this.spinKit = spinKit;
    this.textCardName = textCardName;
    this.textCardNameError = textCardNameError;
    this.textCardNumber = textCardNumber;
    this.textCardNumberError = textCardNumberError;
    this.textExpiryDate = textExpiryDate;
    this.textExpiryDateError = textExpiryDateError;
    this.textSecurityCode = textSecurityCode;
    this.textSecurityCodeError = textSecurityCodeError;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * All twenty-three child fields are descendants of this view, so attaching it brings them all
   * along.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attaching. The root's layout parameters then come only from
   * the layout file.
   */
  @NonNull
  public static ActivityAddPaymentCreditOmiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentCreditOmiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root rather than the
    // parent. If attachToParent is true, the root is then added by hand, and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_payment_credit_omise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search begins with back and ends with toolbar_layout. If both tooltip and submit button
   * are missing, the exception names button_security_code_tooltip, because that id is checked
   * first.
   */
  @NonNull
  public static ActivityAddPaymentCreditOmiseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_security_code_tooltip;
      ImageButton buttonSecurityCodeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecurityCodeTooltip == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_card_name;
      CardNameEditText editCardName = ViewBindings.findChildViewById(rootView, id);
      if (editCardName == null) {
        break missingId;
      }

      // A view found under edit_card_number that is not a CreditCardEditText fails here with
      // ClassCastException, not with the missing-view message.
      id = R.id.edit_card_number;
      CreditCardEditText editCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_expiry_date;
      ExpiryDateEditText editExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (editExpiryDate == null) {
        break missingId;
      }

      id = R.id.edit_security_code;
      SecurityCodeEditText editSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editSecurityCode == null) {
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

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // A missing spin_kit ends the search here, so none of the later text views are checked.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.text_card_name;
      TextView textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.text_card_name_error;
      TextView textCardNameError = ViewBindings.findChildViewById(rootView, id);
      if (textCardNameError == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.text_card_number_error;
      TextView textCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumberError == null) {
        break missingId;
      }

      id = R.id.text_expiry_date;
      TextView textExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDate == null) {
        break missingId;
      }

      id = R.id.text_expiry_date_error;
      TextView textExpiryDateError = ViewBindings.findChildViewById(rootView, id);
      if (textExpiryDateError == null) {
        break missingId;
      }

      id = R.id.text_security_code;
      TextView textSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityCode == null) {
        break missingId;
      }

      id = R.id.text_security_code_error;
      TextView textSecurityCodeError = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityCodeError == null) {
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

      // Reached only after all twenty-four lookups have found views. The cast of rootView happens
      // at this point, after the lookups.
      return new ActivityAddPaymentCreditOmiseBinding((RelativeLayout) rootView, back,
          buttonSecurityCodeTooltip, buttonSubmit, editCardName, editCardNumber, editExpiryDate,
          editSecurityCode, header, layout, layoutNormal, loadingLayout, remove, scrollview, spinKit,
          textCardName, textCardNameError, textCardNumber, textCardNumberError, textExpiryDate,
          textExpiryDateError, textSecurityCode, textSecurityCodeError, title, toolbarLayout);
    }
    // Looks up the resource name of the last id tried, which is the one not found. getResourceName
    // throws Resources.NotFoundException if the id is not part of these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
