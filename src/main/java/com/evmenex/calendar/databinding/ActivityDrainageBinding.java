package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.weight.ScrollTextView;

/**
 * The root is a FrameLayout. scrollText is typed as the custom ScrollTextView, so callers can use
 * that subclass directly.
 */
public final class ActivityDrainageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  /**
   * titleText, contentText and actionText are all TextViews taken by position. Keep this order at
   * every call site.
   */
  public ActivityDrainageBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ScrollTextView scrollText, @NonNull FrameLayout contentLayout,
      @NonNull TextView contentText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scrollText = scrollText;
    this.contentText = contentText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
