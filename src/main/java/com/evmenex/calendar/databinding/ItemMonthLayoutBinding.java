/*
 * Binds the item_month_layout layout: a LinearLayoutCompat root, a LinearLayoutCompat under
 * day_container and a title TextView. inflate builds it, and bind resolves day_container then
 * tv_title, throwing on the first one absent.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.R;

public final class ItemMonthLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dayContainer;

  @NonNull
  public final TextView tvTitle;

  public ItemMonthLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dayContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent and attachToParent false, the root gets that parent's layout params but stays
    // detached; attachToParent true adds it, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception names the view that failed, and tv_title is
    // skipped if day_container is missing.
    missingId: {
      id = R.id.day_container;
      LinearLayoutCompat dayContainer = rootView.findViewById(id);
      if (dayContainer == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // This cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new ItemMonthLayoutBinding((LinearLayoutCompat) rootView, dayContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
