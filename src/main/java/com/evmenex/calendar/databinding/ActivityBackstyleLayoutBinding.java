/*
 * Resolves and holds the views of the activity_backstyle_layout layout. inflate builds the tree
 * and delegates to bind, which checks eleven ids in order. It stops at the first missing one with
 * a NullPointerException naming it. The in_top subtree is wrapped in an IncludeTopBinding, and
 * every field is final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;
import com.evmenex.calendar.weight.NiceImageView;

/**
 * View references for the background style screen: the preview header, the colour and image
 * grids, the custom photo row and the confirm button.
 */
public final class ActivityBackstyleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding inTop;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final View tvJoin3;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RelativeLayout rlCheckZend;

  @NonNull
  public final NiceImageView styleImage;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvZend;

  public ActivityBackstyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTopBinding inTop, @NonNull RelativeLayout confirmLayout,
      @NonNull RecyclerView styleList, @NonNull RecyclerView colorList, @NonNull View tvJoin3,
      @NonNull TextView tv3, @NonNull RelativeLayout rlCheckZend, @NonNull NiceImageView styleImage,
      @NonNull ImageView ivCheck, @NonNull TextView ivClose, @NonNull TextView tvZend) {
    this.rootView = rootView;
    this.inTop = inTop;
    this.confirmLayout = confirmLayout;
    this.styleList = styleList;
    this.colorList = colorList;
    this.tvJoin3 = tvJoin3;
    this.tv3 = tv3;
    this.rlCheckZend = rlCheckZend;
    this.styleImage = styleImage;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.tvZend = tvZend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackstyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackstyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflate, not by it, so root is the layout root even when a parent is
    // given; attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_backstyle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackstyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so when a check breaks out of this block the
    // exception below names exactly that view; later ids are never looked up.
    missingId: {
      id = R.id.in_top;
      View inTop = rootView.findViewById(id);
      if (inTop == null) {
        break missingId;
      }
      // Binding the header here means a header missing its own back_button, right_icon_image,
      // top_title or right_text fails now, before the rest are checked.
      IncludeTopBinding binding_inTop = IncludeTopBinding.bind(inTop);
      id = R.id.confirm_layout;
      RelativeLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }
      id = R.id.style_list;
      RecyclerView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }
      id = R.id.color_list;
      RecyclerView colorList = rootView.findViewById(id);
      if (colorList == null) {
        break missingId;
      }
      id = R.id.tv_join3;
      // tv_join3 is kept as a plain View, so any view type under that id is accepted.
      View tvJoin3 = rootView.findViewById(id);
      if (tvJoin3 == null) {
        break missingId;
      }
      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }
      id = R.id.rl_check_zend;
      RelativeLayout rlCheckZend = rootView.findViewById(id);
      if (rlCheckZend == null) {
        break missingId;
      }
      id = R.id.style_image;
      NiceImageView styleImage = rootView.findViewById(id);
      if (styleImage == null) {
        break missingId;
      }
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }
      id = R.id.iv_close;
      // findViewById's result is cast implicitly to the declared type; a view under iv_close that
      // is not a TextView throws ClassCastException here instead of reaching the missing-id path.
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_zend;
      TextView tvZend = rootView.findViewById(id);
      if (tvZend == null) {
        break missingId;
      }
      // The root passed in must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityBackstyleLayoutBinding((RelativeLayout) rootView, binding_inTop,
          confirmLayout, styleList, colorList, tvJoin3, tv3, rlCheckZend, styleImage, ivCheck,
          ivClose, tvZend);
    }
    // getResourceName maps the stored int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
