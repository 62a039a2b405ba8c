/*
 * Holds views passed in by the caller: a LinearLayoutCompat root, a month container, a
 * RecyclerView of days and a date TextView. No inflate or bind exists here, so the views must
 * already be found before construction, and getRoot returns the root as given.
 */
package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemYearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat monthContainer;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final TextView dateText;

  public ItemYearLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat monthContainer, @NonNull RecyclerView dayList,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.monthContainer = monthContainer;
    this.dayList = dayList;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
