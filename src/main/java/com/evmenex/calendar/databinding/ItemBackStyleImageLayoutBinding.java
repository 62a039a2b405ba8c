package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.weight.NiceImageView;

/**
 * Item view holding a plain ImageView background and a NiceImageView style image. Both are final
 * and fixed at construction.
 */
public final class ItemBackStyleImageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final NiceImageView styleImage;

  public ItemBackStyleImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull NiceImageView styleImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.styleImage = styleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
