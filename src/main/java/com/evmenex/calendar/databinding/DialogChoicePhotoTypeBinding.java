package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayoutCompat root is kept as a field. Other children have to be found from
 * getRoot() by the caller.
 */
public final class DialogChoicePhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public DialogChoicePhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cameraText, @NonNull TextView cancelText,
      @NonNull AppCompatImageView dialogLine, @NonNull LinearLayoutCompat dialogLayout,
      @NonNull TextView galleryText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
