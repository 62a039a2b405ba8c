/*
 * Binds the permission screen: a LinearLayoutCompat root, a dark header and two text views.
 * inflate builds activity_permission, and bind resolves inc_top, description_text and tv_setting
 * in order, throwing on the first absent id.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBlackBinding incTop;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvSetting;

  public ActivityPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTopBlackBinding incTop, @NonNull TextView descriptionText,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.incTop = incTop;
    this.descriptionText = descriptionText;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so root is the layout's own root; attaching, when asked,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, the message below names whichever of the three ids
    // was missing first.
    missingId: {
      id = R.id.inc_top;
      View incTop = rootView.findViewById(id);
      if (incTop == null) {
        break missingId;
      }
      // The header is bound before the text views are looked up, so a header missing one of its
      // own views throws from IncludeTopBlackBinding.bind first.
      IncludeTopBlackBinding binding_incTop = IncludeTopBlackBinding.bind(incTop);
      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }
      // A root of any class other than LinearLayoutCompat makes this cast throw
      // ClassCastException.
      return new ActivityPermissionBinding((LinearLayoutCompat) rootView, binding_incTop,
          descriptionText, tvSetting);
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
