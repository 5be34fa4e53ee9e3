/*
 * Holds typed references to the views of the activity_show_slip layout, so an activity can read
 * and set them without its own lookups. A caller gets an instance from one of the inflate methods,
 * which build the view tree and pass its root to bind, or by calling bind on a tree that is
 * already inflated. bind resolves each ID once, in a fixed order, and hands the views to the
 * private constructor. The references never change after that, and getRoot returns the top
 * RelativeLayout, which is what an activity would pass to setContentView.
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

public final class ActivityShowSlipBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and reached only through getRoot. It is typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalDetail;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final TextView allTrip;

  @NonNull
  public final TextView allTripPayment;

  @NonNull
  public final TextView carDetail;

  @NonNull
  public final TextView carRegNo;

  @NonNull
  public final TextView cardDetail;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView dateDetail;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView driverDetail;

  @NonNull
  public final TextView driverTitle;

  @NonNull
  public final TextView invoiceAddr;

  @NonNull
  public final RelativeLayout invoiceLayout;

  @NonNull
  public final TextView invoiceName;

  @NonNull
  public final TextView invoiceTitle;

  /**
   * Held as a plain View, so only methods of View, such as visibility or background, can be used
   * on it without a cast.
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
  public final TextView packageDetail;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView paymentDetail;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView refDetail;

  @NonNull
  public final TextView refTitle;

  /**
   * The IDs save and toolbar_layout also appear in ActivitySlipBinding. Each binding looks them up
   * only under its own root, so the two bindings never share these views.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private ActivityShowSlipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalDetail, @NonNull TextView additionalTitle,
      @NonNull TextView allTrip, @NonNull TextView allTripPayment, @NonNull TextView carDetail,
      @NonNull TextView carRegNo, @NonNull TextView cardDetail, @NonNull TextView cardTitle,
      @NonNull TextView dateDetail, @NonNull TextView dateTitle, @NonNull TextView driverDetail,
      @NonNull TextView driverTitle, @NonNull TextView invoiceAddr,
      @NonNull RelativeLayout invoiceLayout, @NonNull TextView invoiceName,
      @NonNull TextView invoiceTitle, @NonNull View line, @NonNull LinearLayout mainLayout,
      @NonNull TextView overDetail, @NonNull TextView overTitle, @NonNull TextView packageDetail,
      @NonNull TextView packageTitle, @NonNull TextView paymentDetail,
      @NonNull TextView paymentTitle, @NonNull TextView refDetail, @NonNull TextView refTitle,
      @NonNull TextView save, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.additionalDetail = additionalDetail;
    this.additionalTitle = additionalTitle;
    this.allTrip = allTrip;
    this.allTripPayment = allTripPayment;
    this.carDetail = carDetail;
    this.carRegNo = carRegNo;
    this.cardDetail = cardDetail;
    this.cardTitle = cardTitle;
    this.dateDetail = dateDetail;
    this.dateTitle = dateTitle;
    this.driverDetail = driverDetail;
    this.driverTitle = driverTitle;
    this.invoiceAddr = invoiceAddr;
    this.invoiceLayout = invoiceLayout;
    this.invoiceName = invoiceName;
    this.invoiceTitle = invoiceTitle;
    this.line = line;
    this.mainLayout = mainLayout;
    this.overDetail = overDetail;
    this.overTitle = overTitle;
    this.packageDetail = packageDetail;
    this.packageTitle = packageTitle;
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
    // Returns the same root on every call. Every field points at a view inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityShowSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // any container. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but attach
    // is kept false. Attaching happens on the next lines, so the same root reaches bind either
    // way.
    View root = inflater.inflate(R.layout.activity_show_slip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks an ID fails the same way whether it was
    // inflated here or somewhere else.
    return bind(root);
  }

  @NonNull
  public static ActivityShowSlipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below by its ID.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the ID
    // of the most recent lookup, which is the missing one whenever a break happens.
    missingId: {
      // Lookups run in this fixed order. If additional_detail and save are both absent, the error
      // names additional_detail, because it is checked first.
      id = R.id.additional_detail;
      // The generic result is cast to TextView on assignment. A view of another class under this
      // ID therefore throws ClassCastException here, not the missing-view error below.
      TextView additionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetail == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.all_trip;
      TextView allTrip = ViewBindings.findChildViewById(rootView, id);
      if (allTrip == null) {
        break missingId;
      }

      id = R.id.all_trip_payment;
      TextView allTripPayment = ViewBindings.findChildViewById(rootView, id);
      if (allTripPayment == null) {
        break missingId;
      }

      id = R.id.car_detail;
      TextView carDetail = ViewBindings.findChildViewById(rootView, id);
      if (carDetail == null) {
        break missingId;
      }

      id = R.id.car_reg_no;
      TextView carRegNo = ViewBindings.findChildViewById(rootView, id);
      if (carRegNo == null) {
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

      id = R.id.driver_detail;
      TextView driverDetail = ViewBindings.findChildViewById(rootView, id);
      if (driverDetail == null) {
        break missingId;
      }

      id = R.id.driver_title;
      TextView driverTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverTitle == null) {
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

      id = R.id.package_detail;
      TextView packageDetail = ViewBindings.findChildViewById(rootView, id);
      if (packageDetail == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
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

      // Reached only when all 28 lookups succeeded. The cast requires the view given to bind to be
      // a RelativeLayout; any other root type throws ClassCastException.
      return new ActivityShowSlipBinding((RelativeLayout) rootView, additionalDetail,
          additionalTitle, allTrip, allTripPayment, carDetail, carRegNo, cardDetail, cardTitle,
          dateDetail, dateTitle, driverDetail, driverTitle, invoiceAddr, invoiceLayout, invoiceName,
          invoiceTitle, line, mainLayout, overDetail, overTitle, packageDetail, packageTitle,
          paymentDetail, paymentTitle, refDetail, refTitle, save, toolbarLayout);
    }
    // Reached only through a break. The stored int is turned into its full resource name, of the
    // form package:id/entry, such as one ending in id/additional_detail, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up as soon as the binding is made, naming the first absent ID, rather than
    // as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
