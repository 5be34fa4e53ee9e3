/*
 * Holds typed references to the views of the test_activity_show_slip layout, so callers read them
 * as fields instead of looking each one up by id. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each of the twenty required child ids in a
 * fixed order and hands the views to the private constructor. If any id is absent, bind throws
 * instead of returning a partly filled object, so every public field of an existing binding is
 * non-null.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * always reflects the one tree it was bound to, and binding a new tree needs a new instance.
 */
public final class TestActivityShowSlipBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most views come in title and detail pairs (additional, card, date, over, payment, ref)
   * alongside the invoice views. Each view of a pair is looked up on its own, so a layout missing
   * either half of a pair fails bind.
   */
  @NonNull
  public final TextView additionalDetail;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final TextView cardDetail;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView dateDetail;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView invoiceAddr;

  @NonNull
  public final RelativeLayout invoiceLayout;

  @NonNull
  public final TextView invoiceName;

  @NonNull
  public final TextView invoiceTitle;

  /**
   * Held as a plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView overDetail;

  @NonNull
  public final TextView overTitle;

  @NonNull
  public final TextView paymentDetail;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView refDetail;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private TestActivityShowSlipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalDetail, @NonNull TextView additionalTitle,
      @NonNull TextView cardDetail, @NonNull TextView cardTitle, @NonNull TextView dateDetail,
      @NonNull TextView dateTitle, @NonNull TextView invoiceAddr,
      @NonNull RelativeLayout invoiceLayout, @NonNull TextView invoiceName,
      @NonNull TextView invoiceTitle, @NonNull View line, @NonNull LinearLayout mainLayout,
      @NonNull TextView overDetail, @NonNull TextView overTitle, @NonNull TextView paymentDetail,
      @NonNull TextView paymentTitle, @NonNull TextView refDetail, @NonNull TextView refTitle,
      @NonNull TextView save, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.additionalDetail = additionalDetail;
    this.additionalTitle = additionalTitle;
    this.cardDetail = cardDetail;
    this.cardTitle = cardTitle;
    this.dateDetail = dateDetail;
    this.dateTitle = dateTitle;
    this.invoiceAddr = invoiceAddr;
    this.invoiceLayout = invoiceLayout;
    this.invoiceName = invoiceName;
    this.invoiceTitle = invoiceTitle;
    this.line = line;
    this.mainLayout = mainLayout;
    this.overDetail = overDetail;
    this.overTitle = overTitle;
    this.paymentDetail = paymentDetail;
    this.paymentTitle = paymentTitle;
    this.refDetail = refDetail;
    this.refTitle = refTitle;
    this.save = save;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityShowSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityShowSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and a non-null parent only supplies layout params. Attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.test_activity_show_slip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityShowSlipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id naming the
    // first view that was not found, and the code after the block reports that view.
    missingId: {
      id = R.id.additional_detail;
      // findChildViewById returns null rather than throwing when no view has this id, which the
      // null checks below rely on.
      TextView additionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetail == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.card_detail;
      TextView cardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.date_detail;
      TextView dateDetail = ViewBindings.findChildViewById(rootView, id);
      if (dateDetail == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.invoice_addr;
      TextView invoiceAddr = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      RelativeLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoice_name;
      TextView invoiceName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceName == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.over_detail;
      TextView overDetail = ViewBindings.findChildViewById(rootView, id);
      if (overDetail == null) {
        break missingId;
      }

      id = R.id.over_title;
      TextView overTitle = ViewBindings.findChildViewById(rootView, id);
      if (overTitle == null) {
        break missingId;
      }

      id = R.id.payment_detail;
      TextView paymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetail == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.ref_detail;
      TextView refDetail = ViewBindings.findChildViewById(rootView, id);
      if (refDetail == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new TestActivityShowSlipBinding((RelativeLayout) rootView, additionalDetail,
          additionalTitle, cardDetail, cardTitle, dateDetail, dateTitle, invoiceAddr, invoiceLayout,
          invoiceName, invoiceTitle, line, mainLayout, overDetail, overTitle, paymentDetail,
          paymentTitle, refDetail, refTitle, save, toolbarLayout);
    }
    // Reached only through a break. For example, if both additional views are found but
    // card_detail is not, id still holds R.id.card_detail, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result. The order of the lookups
    // decides which id is reported when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
