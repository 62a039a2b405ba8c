/*
 * Wraps a LinearLayout root and its content TextView. There is no inflate or bind here, so callers
 * build the views themselves and pass them to the constructor, and getRoot returns the root as
 * given.
 */
package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.weight.ScrollTextView;

public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  public ActivitySmsBinding(@NonNull LinearLayout rootView, @NonNull ScrollTextView scrollText,
      @NonNull TextView contentText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
