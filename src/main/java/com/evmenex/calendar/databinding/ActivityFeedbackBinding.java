/*
 * Gives typed handles to the feedback screen's two EditText inputs, its text views and a dark
 * header. inflate builds the activity_feedback tree and bind fills each field, failing on the
 * first required id that is absent. The inc_top subtree is bound through IncludeTopBlackBinding
 * rather than IncludeTopBinding.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final IncludeTopBlackBinding incTop;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contentInput,
      @NonNull EditText contactInput, @NonNull IncludeTopBlackBinding incTop,
      @NonNull TextView submitText, @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.incTop = incTop;
    this.submitText = submitText;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the caller's
    // attachToParent then adds it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so a break reports the first missing
    // view and skips all later lookups.
    missingId: {
      id = R.id.content_input;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }
      id = R.id.contact_input;
      EditText contactInput = rootView.findViewById(id);
      if (contactInput == null) {
        break missingId;
      }
      id = R.id.inc_top;
      View incTop = rootView.findViewById(id);
      if (incTop == null) {
        break missingId;
      }
      // IncludeTopBlackBinding.bind needs six ids, among them right_next_image, top_title_black
      // and tv_submit, and throws if any is missing under inc_top.
      IncludeTopBlackBinding binding_incTop = IncludeTopBlackBinding.bind(incTop);
      id = R.id.submit_text;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contentInput, contactInput,
          binding_incTop, submitText, titleText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
