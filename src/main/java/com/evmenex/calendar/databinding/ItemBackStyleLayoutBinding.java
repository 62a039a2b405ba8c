package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * List item binding with a preview image and name text under a RelativeLayout root. Its fields
 * never change after construction.
 */
public final class ItemBackStyleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView nameText;

  public ItemBackStyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView previewImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
