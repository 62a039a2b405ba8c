/*
 * Binds the four text views of the activity_drainage layout under a FrameLayout root. inflate
 * creates the tree, and bind looks up title_view, content_view, sub_view and cancel_view in that
 * order. It throws on the first absent one, and once built the binding's fields never change.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;

/**
 * The drainage prompt: title, content, the action button and the cancel button.
 */
public final class ActivityDrainageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView subView;

  @NonNull
  public final TextView cancelView;

  public ActivityDrainageBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull TextView subView, @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.subView = subView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrainageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrainageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drainage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrainageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips construction and falls through to the exception, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.sub_view;
      TextView subView = rootView.findViewById(id);
      if (subView == null) {
        break missingId;
      }
      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }
      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityDrainageBinding((FrameLayout) rootView, titleView, contentView, subView,
          cancelView);
    }
    // Turns the int id into its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
