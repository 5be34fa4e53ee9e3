/*
 * Holds typed references to the views of the activity_short_term_tax_invoice layout, so callers
 * can reach them without their own findViewById calls. A caller either inflates the layout through
 * one of the inflate overloads, which pass the new root to bind, or hands an already inflated root
 * straight to bind. bind looks up each required child id in a fixed order. It either builds the
 * object with all eighteen child views or throws, naming the first id it could not find. Every
 * reference is final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityShortTermTaxInvoiceBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the same object that was passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every other public view field is non-null by construction, because bind refuses
   * to build a binding if any of their ids is absent.
   */
  @NonNull
  public final MaterialEditText address1;

  @NonNull
  public final MaterialEditText address2;

  @NonNull
  public final MaterialEditText address3;

  @NonNull
  public final MaterialEditText branch;

  @NonNull
  public final Button confirm;

  /**
   * Looked up under the id layout_detail. The field name is the camel-case form of that id, as
   * with radioCorporate, radioIndividual, spinKit and tbTitle.
   */
  @NonNull
  public final NestedScrollView layoutDetail;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final MaterialEditText name;

  @NonNull
  public final MaterialEditText postcode;

  @NonNull
  public final RadioButton radioCorporate;

  @NonNull
  public final RadioButton radioIndividual;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView selectSaveAddress;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MaterialEditText taxRef;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar toolbarMain;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor stores the references without further checks.
   */
  private ActivityShortTermTaxInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialEditText address1, @NonNull MaterialEditText address2,
      @NonNull MaterialEditText address3, @NonNull MaterialEditText branch, @NonNull Button confirm,
      @NonNull NestedScrollView layoutDetail, @NonNull RelativeLayout loading,
      @NonNull FrameLayout mainContentContainer, @NonNull MaterialEditText name,
      @NonNull MaterialEditText postcode, @NonNull RadioButton radioCorporate,
      @NonNull RadioButton radioIndividual, @NonNull TextView remark,
      @NonNull TextView selectSaveAddress, @NonNull SpinKitView spinKit,
      @NonNull MaterialEditText taxRef, @NonNull TextView tbTitle, @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.branch = branch;
    this.confirm = confirm;
    this.layoutDetail = layoutDetail;
    this.loading = loading;
    this.mainContentContainer = mainContentContainer;
    this.name = name;
    this.postcode = postcode;
    this.radioCorporate = radioCorporate;
    this.radioIndividual = radioIndividual;
    this.remark = remark;
    this.selectSaveAddress = selectSaveAddress;
    this.spinKit = spinKit;
    this.taxRef = taxRef;
    this.tbTitle = tbTitle;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root on every call; nothing here re-inflates or re-binds.
    return rootView;
  }

  @NonNull
  public static ActivityShortTermTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. With no parent, the inflater has no
    // container to build the root's layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortTermTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // matching layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_short_term_tax_invoice, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object points into a hierarchy that may
    // already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShortTermTaxInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below, so if both postcode and taxRef are missing, the break
    // happens at postcode and only that id is reported.
    missingId: {
      id = R.id.address1;
      // findChildViewById returns null when the id is not found under rootView, and that null
      // result is what each check relies on. The generic result is assigned to the declared type,
      // so a view of the wrong class with this id fails on the assignment.
      MaterialEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      MaterialEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address3;
      MaterialEditText address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.branch;
      MaterialEditText branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      NestedScrollView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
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

      id = R.id.name;
      MaterialEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.postcode;
      MaterialEditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.radio_corporate;
      RadioButton radioCorporate = ViewBindings.findChildViewById(rootView, id);
      if (radioCorporate == null) {
        break missingId;
      }

      id = R.id.radio_individual;
      RadioButton radioIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioIndividual == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.selectSaveAddress;
      TextView selectSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectSaveAddress == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.taxRef;
      MaterialEditText taxRef = ViewBindings.findChildViewById(rootView, id);
      if (taxRef == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout. Binding any other view type
      // that contains these ids throws ClassCastException here.
      return new ActivityShortTermTaxInvoiceBinding((FrameLayout) rootView, address1, address2,
          address3, branch, confirm, layoutDetail, loading, mainContentContainer, name, postcode,
          radioCorporate, radioIndividual, remark, selectSaveAddress, spinKit, taxRef, tbTitle,
          toolbarMain);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName turns
    // it into the package:type/entry form; for example, a missing branch gives a message ending in
    // id/branch.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so a
    // caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
