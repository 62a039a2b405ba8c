package com.evmenex.calendar.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.weight.SwitchButton;

/**
 * Settings screen views. The two SwitchButton fields are the custom switch type. itemOne to
 * itemFour are LinearLayoutCompat rows, and itemLayout is a RelativeLayout.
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
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayoutCompat itemThree;

  @NonNull
  public final LinearLayoutCompat itemFour;

  @NonNull
  public final TextView versionText;

  /**
   * Twelve positional arguments, six of them LinearLayoutCompat and two SwitchButton. Their order
   * must match each call site, since a swap of same-typed rows still compiles.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton firstSwitch, @NonNull SwitchButton secondSwitch,
      @NonNull IncludeTopBinding includeTop, @NonNull LinearLayoutCompat itemOne,
      @NonNull LinearLayoutCompat itemTwo, @NonNull LinearLayoutCompat itemTheeNext,
      @NonNull LinearLayoutCompat itemTwoNext, @NonNull RelativeLayout itemLayout,
      @NonNull LinearLayoutCompat itemThree, @NonNull LinearLayoutCompat itemFour,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.includeTop = includeTop;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemLayout = itemLayout;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
