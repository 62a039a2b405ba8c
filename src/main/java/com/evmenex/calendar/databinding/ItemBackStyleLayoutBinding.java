/*
 * Binds one cell of item_back_style_layout: a RelativeLayout root with a TextView under tv_title
 * and an ImageView under iv_check. inflate creates the cell, and bind resolves the two ids,
 * tv_title first.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;

/**
 * A colour cell: tvTitle is filled with the colour, ivCheck marks the chosen one.
 */
public final class ItemBackStyleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCheck;

  public ItemBackStyleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The cell is inflated detached, so root is the cell itself; when attachToParent is true it is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_back_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tv_title is missing, iv_check is never looked up and the message names tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }
      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemBackStyleLayoutBinding((RelativeLayout) rootView, tvTitle, ivCheck);
    }
    // The id left by the failed step is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
