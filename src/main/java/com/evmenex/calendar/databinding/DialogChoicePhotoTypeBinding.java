/*
 * Backs the dialog_choice_photo_type layout and exposes its LinearLayoutCompat root. inflate
 * builds the tree, and bind requires five ids in order: camera_text, cancel_text, dialog_line,
 * dialog_layout and gallery_text. It throws on the first absent one before any binding is made.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.R;

public final class DialogChoicePhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public DialogChoicePhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cameraText, @NonNull TextView cancelText,
      @NonNull AppCompatImageView dialogLine, @NonNull LinearLayoutCompat dialogLayout,
      @NonNull TextView galleryText) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogChoicePhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoicePhotoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout root itself; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choice_photo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoicePhotoTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the first missing id in place; for example,
    // with dialog_line absent the two text views pass and the message names dialog_line.
    missingId: {
      id = R.id.camera_text;
      TextView cameraText = rootView.findViewById(id);
      if (cameraText == null) {
        break missingId;
      }
      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }
      id = R.id.dialog_line;
      // A view under dialog_line that is not an AppCompatImageView throws ClassCastException at
      // this implicit cast.
      AppCompatImageView dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }
      id = R.id.dialog_layout;
      LinearLayoutCompat dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }
      id = R.id.gallery_text;
      TextView galleryText = rootView.findViewById(id);
      if (galleryText == null) {
        break missingId;
      }
      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new DialogChoicePhotoTypeBinding((LinearLayoutCompat) rootView, cameraText, cancelText,
          dialogLine, dialogLayout, galleryText);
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
