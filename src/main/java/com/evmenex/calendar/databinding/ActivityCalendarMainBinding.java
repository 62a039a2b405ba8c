/*
 * Looks up the main calendar screen's views once, by id, in the inflated activity_calendar_main
 * layout and keeps them in final fields, so screen code can read them without searching again.
 * inflate always inflates without attaching, adds the root to the parent only when asked, and then
 * hands the root to bind. bind finds each required view in a fixed order and stops at the first
 * one that is missing. It turns that view's id into a resource name for the error. The root and
 * contentLayout are the same RelativeLayout.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;

/**
 * Views of the main calendar screen: the month header, week header, day grid, the selected day's
 * date lines with the coming festivals, and the year grid.
 */
public final class ActivityCalendarMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The layout's root, stored a second time under this name by bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout backImage;

  @NonNull
  public final TextView ivMonthLeft;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView ivMonthRight;

  @NonNull
  public final TextView ivToDay;

  @NonNull
  public final TextView ivMore;

  /**
   * Held as a plain View, so bind only checks that it exists and does not check its type.
   */
  @NonNull
  public final View ivPopupAnchor;

  @NonNull
  public final RecyclerView rlWeek;

  @NonNull
  public final RecyclerView rlDay;

  @NonNull
  public final LinearLayout rlMainContent;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvLunaCalendarContent;

  @NonNull
  public final TextView tvLunaJoin;

  @NonNull
  public final RecyclerView rlSolarTerms;

  @NonNull
  public final RecyclerView rlYearList;

  public ActivityCalendarMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout backImage,
      @NonNull TextView ivMonthLeft, @NonNull TextView tvDate, @NonNull TextView ivMonthRight,
      @NonNull TextView ivToDay, @NonNull TextView ivMore, @NonNull View ivPopupAnchor,
      @NonNull RecyclerView rlWeek, @NonNull RecyclerView rlDay,
      @NonNull LinearLayout rlMainContent, @NonNull TextView tvLunarDate,
      @NonNull TextView tvLunaCalendarContent, @NonNull TextView tvLunaJoin,
      @NonNull RecyclerView rlSolarTerms, @NonNull RecyclerView rlYearList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.ivMonthLeft = ivMonthLeft;
    this.tvDate = tvDate;
    this.ivMonthRight = ivMonthRight;
    this.ivToDay = ivToDay;
    this.ivMore = ivMore;
    this.ivPopupAnchor = ivPopupAnchor;
    this.rlWeek = rlWeek;
    this.rlDay = rlDay;
    this.rlMainContent = rlMainContent;
    this.tvLunarDate = tvLunarDate;
    this.tvLunaCalendarContent = tvLunaCalendarContent;
    this.tvLunaJoin = tvLunaJoin;
    this.rlSolarTerms = rlSolarTerms;
    this.rlYearList = rlYearList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. Without a parent the root gets no layout params from one
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies the root's layout params. Attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_calendar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarMainBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a RelativeLayout fails
    // here with a ClassCastException.
    RelativeLayout contentLayout = (RelativeLayout) rootView;
    // Holds the id being searched, so after a break it still names the view that was missing.
    int id;
    // Each lookup leaves this labelled block on null. The return at its end is reached only when
    // all fifteen views were found.
    missingId: {
      id = R.id.back_image;
      // findViewById searches the root and all its descendants, so each view may sit at any depth.
      RelativeLayout backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.iv_month_left;
      TextView ivMonthLeft = rootView.findViewById(id);
      if (ivMonthLeft == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.iv_month_right;
      TextView ivMonthRight = rootView.findViewById(id);
      if (ivMonthRight == null) {
        break missingId;
      }
      id = R.id.iv_to_day;
      TextView ivToDay = rootView.findViewById(id);
      if (ivToDay == null) {
        break missingId;
      }
      id = R.id.iv_more;
      TextView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.iv_popup_anchor;
      View ivPopupAnchor = rootView.findViewById(id);
      if (ivPopupAnchor == null) {
        break missingId;
      }
      id = R.id.rl_week;
      RecyclerView rlWeek = rootView.findViewById(id);
      if (rlWeek == null) {
        break missingId;
      }
      id = R.id.rl_day;
      RecyclerView rlDay = rootView.findViewById(id);
      if (rlDay == null) {
        break missingId;
      }
      id = R.id.rl_main_content;
      LinearLayout rlMainContent = rootView.findViewById(id);
      if (rlMainContent == null) {
        break missingId;
      }
      id = R.id.tv_lunar_date;
      TextView tvLunarDate = rootView.findViewById(id);
      if (tvLunarDate == null) {
        break missingId;
      }
      id = R.id.tv_luna_calendar_content;
      TextView tvLunaCalendarContent = rootView.findViewById(id);
      if (tvLunaCalendarContent == null) {
        break missingId;
      }
      id = R.id.tv_luna_join;
      TextView tvLunaJoin = rootView.findViewById(id);
      if (tvLunaJoin == null) {
        break missingId;
      }
      id = R.id.rl_solar_terms;
      RecyclerView rlSolarTerms = rootView.findViewById(id);
      if (rlSolarTerms == null) {
        break missingId;
      }
      id = R.id.rl_year_list;
      RecyclerView rlYearList = rootView.findViewById(id);
      if (rlYearList == null) {
        break missingId;
      }
      return new ActivityCalendarMainBinding((RelativeLayout) rootView, contentLayout, backImage,
          ivMonthLeft, tvDate, ivMonthRight, ivToDay, ivMore, ivPopupAnchor, rlWeek, rlDay,
          rlMainContent, tvLunarDate, tvLunaCalendarContent, tvLunaJoin, rlSolarTerms, rlYearList);
    }
    // Reached only through a break. getResourceName gives the id in its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, so no null is ever stored in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
