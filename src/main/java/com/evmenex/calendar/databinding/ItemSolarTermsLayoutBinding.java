/*
 * Holds a LinearLayoutCompat root with a name TextView and a date TextView, all passed in by the
 * caller. There is no inflate or bind, and getRoot returns the root as given.
 */
package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemSolarTermsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  public ItemSolarTermsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView nameText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
