/*
 * Binds the views of the add-tax-invoice layout to typed final fields, so an activity reaches the
 * address, branch, company, postcode and taxpayer inputs, the corporate and individual radio
 * buttons and the save, delete, set-default and back controls without doing its own lookups. Both
 * inflate overloads end in bind. bind looks up every required child by id and builds the object
 * only when all sixteen are found. Otherwise it throws, naming the first id that could not be
 * found.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.ClearableEditText;
import com.valrovan.asapcar.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddTaxInvoiceBinding implements ViewBinding {
    /**
     * The layout root handed to bind; it has to be a RelativeLayout because bind casts it to that
     * type before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputLayout address1;

    @NonNull
    public final TextInputLayout address2;

    @NonNull
    public final TextInputLayout address3;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextInputLayout branchName;

    @NonNull
    public final TextInputLayout companyName;

    @NonNull
    public final TextView delete;

    @NonNull
    public final ClearableEditText edBranch;

    @NonNull
    public final TextView h1;

    @NonNull
    public final TextInputLayout postcode;

    @NonNull
    public final RadioButton radioCorporate;

    @NonNull
    public final RadioButton radioIndividual;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView setDefault;

    @NonNull
    public final TextInputLayout taxpayer;

    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * Private so that bind is the only way to build an instance, which is what makes every field
     * below non-null once a caller holds the object.
     */
    private ActivityAddTaxInvoiceBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputLayout address1, @NonNull TextInputLayout address2,
            @NonNull TextInputLayout address3, @NonNull ImageView back,
            @NonNull TextInputLayout branchName, @NonNull TextInputLayout companyName,
            @NonNull TextView delete, @NonNull ClearableEditText edBranch, @NonNull TextView h1,
            @NonNull TextInputLayout postcode, @NonNull RadioButton radioCorporate,
            @NonNull RadioButton radioIndividual, @NonNull TextView save,
            @NonNull TextView setDefault, @NonNull TextInputLayout taxpayer,
            @NonNull RelativeLayout toolbarLayout) {
        this.rootView = rootView;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.back = back;
        this.branchName = branchName;
        this.companyName = companyName;
        this.delete = delete;
        this.edBranch = edBranch;
        this.h1 = h1;
        this.postcode = postcode;
        this.radioCorporate = radioCorporate;
        this.radioIndividual = radioIndividual;
        this.save = save;
        this.setDefault = setDefault;
        this.taxpayer = taxpayer;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false lets the inflater give the root layout params that fit that
        // parent while leaving attachment to the step below.
        View root = inflater.inflate(R.layout.activity_add_tax_invoice, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if a required child is missing the
            // exception comes after the root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTaxInvoiceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the throw below turns into a readable name.
        int id;
        // Each lookup either falls through to the next or breaks out of this block. The only
        // normal exit is the return at its end, so reaching the code after the block means some
        // view was missing.
        missingId: {
            id = R.id.address1;
            // findChildViewById searches the views under rootView and yields null when no view
            // carries the id.
            TextInputLayout address1 = ViewBindings.findChildViewById(rootView, id);
            if (address1 == null) {
                break missingId;
            }

            id = R.id.address2;
            TextInputLayout address2 = ViewBindings.findChildViewById(rootView, id);
            if (address2 == null) {
                break missingId;
            }

            id = R.id.address3;
            TextInputLayout address3 = ViewBindings.findChildViewById(rootView, id);
            if (address3 == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.branch_name;
            TextInputLayout branchName = ViewBindings.findChildViewById(rootView, id);
            if (branchName == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edBranch;
            ClearableEditText edBranch = ViewBindings.findChildViewById(rootView, id);
            if (edBranch == null) {
                break missingId;
            }

            id = R.id.h1;
            TextView h1 = ViewBindings.findChildViewById(rootView, id);
            if (h1 == null) {
                break missingId;
            }

            // If the layout lacked the postcode view, the nine lookups above succeed, id becomes
            // R.id.postcode, this lookup returns null, and the break skips the remaining checks
            // and the constructor, so the message names postcode.
            id = R.id.postcode;
            TextInputLayout postcode = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.set_default;
            TextView setDefault = ViewBindings.findChildViewById(rootView, id);
            if (setDefault == null) {
                break missingId;
            }

            id = R.id.taxpayer;
            TextInputLayout taxpayer = ViewBindings.findChildViewById(rootView, id);
            if (taxpayer == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Only reached once all sixteen lookups found a view; the cast throws
            // ClassCastException if the given root is not a RelativeLayout.
            return new ActivityAddTaxInvoiceBinding((RelativeLayout) rootView, address1, address2,
                    address3, back, branchName, companyName, delete, edBranch, h1, postcode,
                    radioCorporate, radioIndividual, save, setDefault, taxpayer, toolbarLayout);
        }
        // Converts the numeric id into its full resource name, ending in id/ and the entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
