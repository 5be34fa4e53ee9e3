/*
 * Gives typed access to seven views of the activity_short_term_sl_tax_invoice layout. inflate
 * builds the tree and hands it to bind. bind finds each view by id in order and either builds the
 * object or throws, naming the first id it could not find.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityShortTermSlTaxInvoiceBinding implements ViewBinding {
  /**
   * bind casts the passed root to FrameLayout, so a different top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final RecyclerView rvListTax;

  @NonNull
  public final TextView selectSaveAddress;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar toolbarMain;

  /**
   * Private, so the only way in is bind, which null-checks each view before calling this.
   */
  private ActivityShortTermSlTaxInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout loading, @NonNull FrameLayout mainContentContainer,
      @NonNull RecyclerView rvListTax, @NonNull TextView selectSaveAddress,
      @NonNull SpinKitView spinKit, @NonNull TextView tbTitle, @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.loading = loading;
    this.mainContentContainer = mainContentContainer;
    this.rvListTax = rvListTax;
    this.selectSaveAddress = selectSaveAddress;
    this.spinKit = spinKit;
    this.tbTitle = tbTitle;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortTermSlTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortTermSlTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The view is attached below, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_short_term_sl_tax_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortTermSlTaxInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block early. Completing it means all seven lookups
    // succeeded.
    missingId: {
      id = R.id.loading;
      // The lookup searches below rootView and casts to RelativeLayout on assignment, so a view of
      // the wrong class throws instead of breaking out.
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.rv_list_tax;
      RecyclerView rvListTax = ViewBindings.findChildViewById(rootView, id);
      if (rvListTax == null) {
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

      // Every view is non-null here, and the root cast relies on the layout's top element being a
      // FrameLayout.
      return new ActivityShortTermSlTaxInvoiceBinding((FrameLayout) rootView, loading,
          mainContentContainer, rvListTax, selectSaveAddress, spinKit, tbTitle, toolbarMain);
    }
    // id still holds the failed lookup. For example, if rv_list_tax is missing, the message names
    // it and selectSaveAddress and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
