/*
 * Binds the dark header subtree included by the feedback, permission and web view screens. Like
 * IncludeTopBinding it has no inflate. bind takes the included view and requires six ids in order,
 * throwing on the first missing one.
 */
package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.R;

public final class IncludeTopBlackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvSubmit;

  public IncludeTopBlackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView rightIconImage, @NonNull ImageView rightNextImage,
      @NonNull TextView titleText, @NonNull TextView rightText,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightText = rightText;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static IncludeTopBlackBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the failing id in id, so the exception names the first of the six views that
    // is absent.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.right_icon_image;
      ImageView rightIconImage = rootView.findViewById(id);
      if (rightIconImage == null) {
        break missingId;
      }

      id = R.id.right_next_image;
      ImageView rightNextImage = rootView.findViewById(id);
      if (rightNextImage == null) {
        break missingId;
      }

      // The title id here is top_title_black, not the top_title that IncludeTopBinding reads, so
      // each header binding must be given its matching layout.
      id = R.id.top_title_black;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new IncludeTopBlackBinding((ConstraintLayout) rootView, backButton, rightIconImage,
          rightNextImage, titleText, rightText, tvSubmit);
    }
    // Converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
