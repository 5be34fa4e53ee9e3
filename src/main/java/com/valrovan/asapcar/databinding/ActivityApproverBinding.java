/*
 * Gives typed access to the approver layout's back button, the ExpandableLayout el, a progress bar
 * and the toolbar container. Both inflate overloads lead to bind, which finds all four children by
 * id below the root. It throws with the name of the first missing id, or else wraps them together
 * with the RelativeLayout root.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

import iammert.com.expandablelib.ExpandableLayout;

public final class ActivityApproverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ExpandableLayout el;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * Private, so only bind creates instances and each field is already checked non-null.
     */
    private ActivityApproverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ExpandableLayout el, @NonNull ProgressBar progressbar,
            @NonNull RelativeLayout toolbarLayout) {
        this.rootView = rootView;
        this.back = back;
        this.el = el;
        this.progressbar = progressbar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment, if asked for, happens next.
        View root = inflater.inflate(R.layout.activity_approver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApproverBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view's id; success returns from
        // inside the block, so the code after it only runs on failure.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Checked in fixed order: if both el and progressbar were absent, the message would
            // name el, because the break happens before progressbar is looked up.
            id = R.id.el;
            ExpandableLayout el = ViewBindings.findChildViewById(rootView, id);
            if (el == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new ActivityApproverBinding((RelativeLayout) rootView, back, el, progressbar,
                    toolbarLayout);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
