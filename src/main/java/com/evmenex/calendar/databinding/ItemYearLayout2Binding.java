package com.evmenex.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only getRoot is declared here, with no fields and no inflate or bind.
 */
public final class ItemYearLayout2Binding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
