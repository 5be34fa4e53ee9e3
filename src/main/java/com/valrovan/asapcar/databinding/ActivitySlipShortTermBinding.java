/*
 * Gives typed, final references to the views of the activity_slip_short_term layout, so callers
 * reach them without repeated id lookups. The inflate methods build the view tree from that
 * layout, add it to a parent when asked, and pass the root to bind. bind looks up each child id in
 * a fixed order. It either builds the binding from the found views or throws, naming the first id
 * it could not find. The root passed to bind must be a RelativeLayout, because bind casts it
 * before calling the private constructor, which stores every reference exactly once.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * Instances come only from bind, through the private constructor, so any instance has already
 * passed the null check on each of its views.
 */
public final class ActivitySlipShortTermBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as RelativeLayout because bind casts the root it is given to that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field refers to a view inside the tree under rootView and is non-null once bind
     * returns, since bind throws before construction if any lookup yields null.
     */
    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView carPlate;

    @NonNull
    public final TextView costDeliveryValue;

    @NonNull
    public final TextView costRentValue;

    @NonNull
    public final TextView costSubTotalValue;

    @NonNull
    public final TextView costTotalValue;

    @NonNull
    public final TextView creditCard;

    @NonNull
    public final TextView deliveryTitle;

    /**
     * Typed as RelativeLayout, so the view found for R.id.footer must be one; another class fails
     * with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final LinearLayout layoutSlip;

    @NonNull
    public final LinearLayout optionDynamicLayout;

    @NonNull
    public final LinearLayout paymentDetail;

    @NonNull
    public final TextView rentDay;

    @NonNull
    public final TextView rentTitle;

    @NonNull
    public final TextView save;

    /**
     * The view with R.id.scrollView must be a NestedScrollView; findChildViewById returns whatever
     * type the caller's variable asks for, so a plain ScrollView in the layout would fail at the
     * assignment.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subTotalTitle;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView tvCustomerNameDetail;

    @NonNull
    public final TextView tvDateTimerDetail;

    @NonNull
    public final TextView tvDropOffDateDetail;

    @NonNull
    public final TextView tvDropOffPointDetail;

    @NonNull
    public final TextView tvDropOffPointDetail2;

    @NonNull
    public final TextView tvPickUpDateDetail;

    @NonNull
    public final TextView tvPickUpPointDetail;

    @NonNull
    public final TextView tvPickUpPointDetail2;

    @NonNull
    public final TextView tvRefDetail;

    @NonNull
    public final TextView vatTitle;

    @NonNull
    public final TextView vatValue;

    /**
     * Private so that the only path to an instance is bind, which checks every argument for null
     * first.
     */
    private ActivitySlipShortTermBinding(@NonNull RelativeLayout rootView, @NonNull TextView carName,
            @NonNull TextView carPlate, @NonNull TextView costDeliveryValue, @NonNull TextView costRentValue,
            @NonNull TextView costSubTotalValue, @NonNull TextView costTotalValue, @NonNull TextView creditCard,
            @NonNull TextView deliveryTitle, @NonNull RelativeLayout footer, @NonNull LinearLayout layoutSlip,
            @NonNull LinearLayout optionDynamicLayout, @NonNull LinearLayout paymentDetail, @NonNull TextView rentDay,
            @NonNull TextView rentTitle, @NonNull TextView save, @NonNull NestedScrollView scrollView,
            @NonNull TextView subTotalTitle, @NonNull RelativeLayout toolbarLayout,
            @NonNull TextView tvCustomerNameDetail, @NonNull TextView tvDateTimerDetail,
            @NonNull TextView tvDropOffDateDetail, @NonNull TextView tvDropOffPointDetail,
            @NonNull TextView tvDropOffPointDetail2, @NonNull TextView tvPickUpDateDetail,
            @NonNull TextView tvPickUpPointDetail, @NonNull TextView tvPickUpPointDetail2,
            @NonNull TextView tvRefDetail, @NonNull TextView vatTitle, @NonNull TextView vatValue) {
        this.rootView = rootView;
        this.carName = carName;
        this.carPlate = carPlate;
        this.costDeliveryValue = costDeliveryValue;
        this.costRentValue = costRentValue;
        this.costSubTotalValue = costSubTotalValue;
        this.costTotalValue = costTotalValue;
        this.creditCard = creditCard;
        this.deliveryTitle = deliveryTitle;
        this.footer = footer;
        this.layoutSlip = layoutSlip;
        this.optionDynamicLayout = optionDynamicLayout;
        this.paymentDetail = paymentDetail;
        this.rentDay = rentDay;
        this.rentTitle = rentTitle;
        this.save = save;
        this.scrollView = scrollView;
        this.subTotalTitle = subTotalTitle;
        this.toolbarLayout = toolbarLayout;
        this.tvCustomerNameDetail = tvCustomerNameDetail;
        this.tvDateTimerDetail = tvDateTimerDetail;
        this.tvDropOffDateDetail = tvDropOffDateDetail;
        this.tvDropOffPointDetail = tvDropOffPointDetail;
        this.tvDropOffPointDetail2 = tvDropOffPointDetail2;
        this.tvPickUpDateDetail = tvPickUpDateDetail;
        this.tvPickUpPointDetail = tvPickUpPointDetail;
        this.tvPickUpPointDetail2 = tvPickUpPointDetail2;
        this.tvRefDetail = tvRefDetail;
        this.vatTitle = vatTitle;
        this.vatValue = vatValue;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods without a cast, for example when passing it to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without layout params generated from
     * any parent and is attached nowhere.
     */
    @NonNull
    public static ActivitySlipShortTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySlipShortTermBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout's root, and bind would then search the wrong view. The parent is
        // still passed so the root's layout params are generated for it.
        View root = inflater.inflate(R.layout.activity_slip_short_term, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in the parent when bind runs, so a missing view throws after the
        // tree has been attached.
        return bind(root);
    }

    /**
     * rootView must be the root of an activity_slip_short_term tree, either from inflate or
     * inflated elsewhere; every id is looked up under it.
     */
    @NonNull
    public static ActivitySlipShortTermBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The success path returns from inside the block, so control only reaches the code after
        // it through a break. For example, if carName is found but carPlate is not, id still holds
        // R.id.carPlate at the break. The message then names carPlate, and no later ids are
        // checked.
        missingId: {
            // id is set before each lookup so that a break carries the id that just failed, not
            // the previous one.
            id = R.id.carName;
            TextView carName = ViewBindings.findChildViewById(rootView, id);
            if (carName == null) {
                break missingId;
            }

            id = R.id.carPlate;
            TextView carPlate = ViewBindings.findChildViewById(rootView, id);
            if (carPlate == null) {
                break missingId;
            }

            id = R.id.cost_delivery_value;
            TextView costDeliveryValue = ViewBindings.findChildViewById(rootView, id);
            if (costDeliveryValue == null) {
                break missingId;
            }

            id = R.id.cost_rent_value;
            TextView costRentValue = ViewBindings.findChildViewById(rootView, id);
            if (costRentValue == null) {
                break missingId;
            }

            id = R.id.cost_sub_total_value;
            TextView costSubTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (costSubTotalValue == null) {
                break missingId;
            }

            id = R.id.cost_total_value;
            TextView costTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (costTotalValue == null) {
                break missingId;
            }

            id = R.id.credit_card;
            TextView creditCard = ViewBindings.findChildViewById(rootView, id);
            if (creditCard == null) {
                break missingId;
            }

            id = R.id.delivery_title;
            TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTitle == null) {
                break missingId;
            }

            id = R.id.footer;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.layout_slip;
            LinearLayout layoutSlip = ViewBindings.findChildViewById(rootView, id);
            if (layoutSlip == null) {
                break missingId;
            }

            id = R.id.option_dynamic_layout;
            LinearLayout optionDynamicLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionDynamicLayout == null) {
                break missingId;
            }

            id = R.id.payment_detail;
            LinearLayout paymentDetail = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetail == null) {
                break missingId;
            }

            id = R.id.rent_day;
            TextView rentDay = ViewBindings.findChildViewById(rootView, id);
            if (rentDay == null) {
                break missingId;
            }

            id = R.id.rent_title;
            TextView rentTitle = ViewBindings.findChildViewById(rootView, id);
            if (rentTitle == null) {
                break missingId;
            }

            // The lookup order has no effect on the result when every view is present; it only
            // decides which missing id is reported first.
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sub_total_title;
            TextView subTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTotalTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tv_customer_name_detail;
            TextView tvCustomerNameDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNameDetail == null) {
                break missingId;
            }

            id = R.id.tv_date_timer_detail;
            TextView tvDateTimerDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTimerDetail == null) {
                break missingId;
            }

            id = R.id.tv_drop_off_date_detail;
            TextView tvDropOffDateDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDropOffDateDetail == null) {
                break missingId;
            }

            id = R.id.tv_drop_off_point_detail;
            TextView tvDropOffPointDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDropOffPointDetail == null) {
                break missingId;
            }

            id = R.id.tv_drop_off_point_detail2;
            TextView tvDropOffPointDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDropOffPointDetail2 == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_date_detail;
            TextView tvPickUpDateDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpDateDetail == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_point_detail;
            TextView tvPickUpPointDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpPointDetail == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_point_detail2;
            TextView tvPickUpPointDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpPointDetail2 == null) {
                break missingId;
            }

            id = R.id.tv_ref_detail;
            TextView tvRefDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvRefDetail == null) {
                break missingId;
            }

            id = R.id.vat_title;
            TextView vatTitle = ViewBindings.findChildViewById(rootView, id);
            if (vatTitle == null) {
                break missingId;
            }

            id = R.id.vat_value;
            TextView vatValue = ViewBindings.findChildViewById(rootView, id);
            if (vatValue == null) {
                break missingId;
            }

            // All lookups succeeded by this point; the cast still throws ClassCastException if
            // rootView is not a RelativeLayout, even though every child was found.
            return new ActivitySlipShortTermBinding((RelativeLayout) rootView, carName, carPlate,
                    costDeliveryValue, costRentValue, costSubTotalValue, costTotalValue, creditCard, deliveryTitle,
                    footer, layoutSlip, optionDynamicLayout, paymentDetail, rentDay, rentTitle, save, scrollView,
                    subTotalTitle, toolbarLayout, tvCustomerNameDetail, tvDateTimerDetail, tvDropOffDateDetail,
                    tvDropOffPointDetail, tvDropOffPointDetail2, tvPickUpDateDetail, tvPickUpPointDetail,
                    tvPickUpPointDetail2, tvRefDetail, vatTitle, vatValue);
        }
        // Turns the numeric id into its "package:type/entry" name for the message, for example
        // "com.valrovan.asapcar:id/carName".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to catch it; a layout
        // missing any of these ids fails at bind time instead of later, when a field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
