/*
 * Binds a news-title layout rooted in a RelativeLayout with an ImageView, arrow, and two
 * TextViews, textSkWrap and time. Both inflate overloads inflate the tree and call bind. bind
 * resolves the three children by id and creates the instance only after all of them are found, so
 * none of the public fields is ever null.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;

/**
 * View binding for <code>view_text_news_title.xml</code>.
 */
public final class ViewTextNewsTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView textSkWrap;

  @NonNull
  public final TextView time;

  private ViewTextNewsTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView textSkWrap, @NonNull TextView time) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.textSkWrap = textSkWrap;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextNewsTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go arrow, text_sk_wrap, time, and the first null breaks out with id left at that
    // view's id. If both arrow and time are missing, the message therefore reports arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.text_sk_wrap;
      TextView textSkWrap = ViewBindings.findChildViewById(rootView, id);
      if (textSkWrap == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ViewTextNewsTitleBinding((RelativeLayout) rootView, arrow, textSkWrap, time);
    }
    // getResourceName converts the failed int id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
