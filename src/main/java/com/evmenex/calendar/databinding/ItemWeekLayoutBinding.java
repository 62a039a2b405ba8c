/*
 * Has no inflate or bind, so callers look the views up themselves before calling the constructor;
 * getRoot hands back the root it was given.
 */
package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayoutCompat root and one dateText field, both set once in the constructor.
 */
public final class ItemWeekLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dateText;

  public ItemWeekLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
