package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.weight.NiceImageView;

/**
 * View references for the background style screen: style and color RecyclerViews, a preview area,
 * and save and cancel texts. Fields are final, so inflating the layout again needs a new binding.
 */
public final class ActivityBackstyleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding includeTop;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final NiceImageView styleImage;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  /**
   * Arguments are matched only by position. Several TextView and RelativeLayout parameters share a
   * type, so swapping two at a call site still compiles but binds the wrong views.
   */
  public ActivityBackstyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTopBinding includeTop, @NonNull ImageView backgroundImage,
      @NonNull ImageView checkImage, @NonNull NiceImageView styleImage,
      @NonNull RelativeLayout confirmLayout, @NonNull RelativeLayout previewLayout,
      @NonNull RelativeLayout switchLayout, @NonNull RecyclerView styleList,
      @NonNull RecyclerView colorList, @NonNull TextView styleText, @NonNull TextView colorText,
      @NonNull TextView titleText, @NonNull TextView cancelIconText,
      @NonNull TextView confirmIconText, @NonNull TextView saveText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.backgroundImage = backgroundImage;
    this.checkImage = checkImage;
    this.styleImage = styleImage;
    this.confirmLayout = confirmLayout;
    this.previewLayout = previewLayout;
    this.styleList = styleList;
    this.colorList = colorList;
    this.titleText = titleText;
    this.saveText = saveText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
