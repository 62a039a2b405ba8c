package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * dayContainer and the root are both LinearLayoutCompat, so swapping the first two constructor
 * arguments compiles without error.
 */
public final class ItemMonthLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dayContainer;

  @NonNull
  public final TextView dateText;

  public ItemMonthLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dayContainer, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
