package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the about screen's views. The header is the nested includeTop binding, so the header's own
 * children are reached through includeTop rather than through fields here.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding includeTop;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView versionText;

  public ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bgCenterLayout,
      @NonNull FrameLayout centerLayout, @NonNull FrameLayout mainPictureLayout,
      @NonNull IncludeTopBinding includeTop, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout topicLayout, @NonNull LinearLayout supportLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.contentLayout = contentLayout;
    this.topicLayout = topicLayout;
    this.supportLayout = supportLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
