/*
 * Gives typed, non-null references to the eight views of the activity_list_payment layout that
 * bind looks up, among them a back image, a header, a ListView and search and title texts. Both
 * inflate overloads call bind, which finds each id under the root in field order and constructs
 * the binding only if none is missing, otherwise throwing a NullPointerException with the missing
 * id's resource name. Filling the list and handling clicks happen outside this class.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

public final class ActivityListPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout layout;

  /**
   * listView is a framework ListView; nothing here sets its adapter.
   */
  @NonNull
  public final ListView listView;

  /**
   * progress is typed as a RelativeLayout in this layout, not a ProgressBar, so only ViewGroup and
   * View methods are available on it.
   */
  @NonNull
  public final RelativeLayout progress;

  /**
   * search is a TextView, not an EditText, in this binding.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this; layout, progress and toolbarLayout are all RelativeLayout, so swapping
   * them would compile and misassign views.
   */
  private ActivityListPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout header, @NonNull RelativeLayout layout, @NonNull ListView listView,
      @NonNull RelativeLayout progress, @NonNull TextView search, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.layout = layout;
    this.listView = listView;
    this.progress = progress;
    this.search = search;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, leaving the root's LayoutParams for the caller to
    // set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts;
    // attachment, if wanted, follows via addView.
    View root = inflater.inflate(R.layout.activity_list_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // If progress is missing after back, header, layout and list_view were found, id holds
      // R.id.progress when the break fires and the message names it.
      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      return new ActivityListPaymentBinding((RelativeLayout) rootView, back, header, layout,
          listView, progress, search, title, toolbarLayout);
    }
    // The resource name, not the raw int, goes into the message so the missing view is readable in
    // a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
