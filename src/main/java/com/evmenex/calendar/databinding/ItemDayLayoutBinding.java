/*
 * Wraps one item_day_layout cell so callers can reach its parts without repeated searches. inflate
 * builds the cell and optionally attaches it, and bind finds rlModel, tvTitle, tvContent and tvBun
 * under the FrameLayout root. If any of them is missing, binding stops and the error carries that
 * view's resource name.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;

/**
 * One day cell: the day number, the lunar or festival text and the rest/work mark.
 */
public final class ItemDayLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlModel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvBun;

  public ItemDayLayoutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlModel,
      @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvBun) {
    this.rootView = rootView;
    this.rlModel = rlModel;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvBun = tvBun;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means a given parent supplies layout params but does not receive the cell. The
    // cell is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups breaks out on null, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.rl_model;
      RelativeLayout rlModel = rootView.findViewById(id);
      if (rlModel == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_bun;
      TextView tvBun = rootView.findViewById(id);
      if (tvBun == null) {
        break missingId;
      }
      // The FrameLayout cast happens only after all four views were found.
      return new ItemDayLayoutBinding((FrameLayout) rootView, rlModel, tvTitle, tvContent, tvBun);
    }
    // Reached only through a break. The message carries the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
