/*
 * Resolves and holds the views of the activity_setting layout: two SwitchButton controls, a
 * header, several LinearLayoutCompat rows, a RelativeLayout and a version TextView. inflate
 * creates the tree and hands its root to bind. bind checks each required id in a fixed order and
 * throws a NullPointerException naming the first one that is missing. The include_top subtree is
 * wrapped in IncludeTopBinding, the same header type the about and background style screens use.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;
import com.evmenex.calendar.weight.SwitchButton;

/**
 * Settings screen views. The two SwitchButton fields are the festival and lunar switches; the
 * ll rows open the week dialog, the background style, About and the update check. itemLayout is
 * the header card.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final SwitchButton secondSwitch;

  @NonNull
  public final IncludeTopBinding includeTop;

  @NonNull
  public final LinearLayoutCompat itemOne;

  @NonNull
  public final LinearLayoutCompat itemTwo;

  @NonNull
  public final LinearLayoutCompat llWeek;

  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayoutCompat llAbout;

  @NonNull
  public final LinearLayoutCompat llUpdate;

  @NonNull
  public final TextView versionText;

  public ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull SwitchButton firstSwitch,
      @NonNull SwitchButton secondSwitch, @NonNull IncludeTopBinding includeTop,
      @NonNull LinearLayoutCompat itemOne, @NonNull LinearLayoutCompat itemTwo,
      @NonNull LinearLayoutCompat llWeek, @NonNull LinearLayoutCompat llBack,
      @NonNull RelativeLayout itemLayout, @NonNull LinearLayoutCompat llAbout,
      @NonNull LinearLayoutCompat llUpdate, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.includeTop = includeTop;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.llWeek = llWeek;
    this.llBack = llBack;
    this.itemLayout = itemLayout;
    this.llAbout = llAbout;
    this.llUpdate = llUpdate;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is asked not to attach so that it returns the layout root, not parent; when
    // attachToParent is true the root is added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the error path while id still
    // holds the id that failed. For example, if ll_week is absent, first_switch, second_switch,
    // include_top, item_one and item_two have already passed and the message names ll_week.
    missingId: {
      id = R.id.first_switch;
      // The result is cast to SwitchButton implicitly, so a view of another class under
      // first_switch throws ClassCastException instead of a missing-id error.
      SwitchButton firstSwitch = rootView.findViewById(id);
      if (firstSwitch == null) {
        break missingId;
      }
      id = R.id.second_switch;
      SwitchButton secondSwitch = rootView.findViewById(id);
      if (secondSwitch == null) {
        break missingId;
      }
      id = R.id.include_top;
      View includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so its own missing views are reported before
      // item_one is checked.
      IncludeTopBinding binding_includeTop = IncludeTopBinding.bind(includeTop);
      id = R.id.item_one;
      LinearLayoutCompat itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }
      id = R.id.item_two;
      LinearLayoutCompat itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }
      id = R.id.ll_week;
      LinearLayoutCompat llWeek = rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }
      id = R.id.ll_back;
      LinearLayoutCompat llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }
      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }
      id = R.id.ll_about;
      LinearLayoutCompat llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }
      id = R.id.ll_update;
      LinearLayoutCompat llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivitySettingBinding((RelativeLayout) rootView, firstSwitch, secondSwitch,
          binding_includeTop, itemOne, itemTwo, llWeek, llBack, itemLayout, llAbout, llUpdate,
          versionText);
    }
    // getResourceName converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
