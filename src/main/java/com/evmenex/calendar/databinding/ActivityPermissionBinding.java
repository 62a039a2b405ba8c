package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayoutCompat. The header is IncludeTopBlackBinding, whose bind needs five
 * child views present.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBlackBinding includeTop;

  @NonNull
  public final TextView descriptionText;

  public ActivityPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTopBlackBinding includeTop, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
