package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Feedback form views: two EditText inputs and a submit text. The header is
 * IncludeTopBlackBinding, not IncludeTopBinding.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final IncludeTopBlackBinding includeTop;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  /**
   * contentInput and contactInput are both EditText. Swapping them compiles but reads each field's
   * text from the other box.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contentInput,
      @NonNull EditText contactInput, @NonNull IncludeTopBlackBinding includeTop,
      @NonNull TextView submitText, @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.includeTop = includeTop;
    this.submitText = submitText;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
