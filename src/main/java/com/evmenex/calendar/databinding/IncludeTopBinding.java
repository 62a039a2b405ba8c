/*
 * Binds the header subtree that several screens include. It has no inflate methods: a screen finds
 * the include by its own id and passes that view to bind. bind requires back_button,
 * right_icon_image, top_title and right_text in order and throws on the first absent one.
 */
package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.R;

public final class IncludeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  /** The background style screen's names: tvTitle is the title, tvRight the action at the end. */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  public IncludeTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView rightIconImage, @NonNull TextView titleText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightText = rightText;
    this.tvTitle = rightText;
    this.tvRight = titleText;
  }

  @NonNull
  public static IncludeTopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the message below names the first view not found under this
    // header.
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

      // The title is looked up under top_title; IncludeTopBlackBinding uses top_title_black
      // instead, so the two header bindings need different layouts.
      id = R.id.top_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The include's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new IncludeTopBinding((ConstraintLayout) rootView, backButton, rightIconImage,
          titleText, rightText);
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
