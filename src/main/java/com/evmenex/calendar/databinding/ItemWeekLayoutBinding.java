package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayoutCompat root and one weekText field, both set once in the constructor.
 */
public final class ItemWeekLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView weekText;

  public ItemWeekLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
