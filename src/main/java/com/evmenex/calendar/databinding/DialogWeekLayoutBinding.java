/*
 * Gives typed access to the seven rows of the dialog_week_layout layout. For each row number n
 * from 1 to 7 there is a container layoutN, a label textN and an image ivN, so the three fields
 * with the same digit make up one row. bind fetches all containers first, then all labels, then
 * all images. It throws on the first missing id, naming it by its resource name. inflate builds
 * the tree detached and hands it to bind, which also requires a LinearLayout root.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;

/**
 * The week dialog: one row per weekday, Monday first, each with its name and check image.
 */
public final class DialogWeekLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * layout1 to layout7 are the row containers. A row's label and image carry the same digit as its
   * container.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  /**
   * The labels of the rows: text1 belongs to layout1, and so on up to text7.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * The images of the rows, matched to the containers by digit just like the labels.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  /**
   * The arguments come as all containers, then all labels, then all images. Swapping two arguments
   * of the same type still compiles but mixes up the rows, so keep this order in step with bind.
   */
  public DialogWeekLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull LinearLayout layout7,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView iv7) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. A given parent supplies only the root's layout params unless
    // attachToParent adds the root next.
    View root = inflater.inflate(R.layout.dialog_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently searched, so after a break it names the missing view.
    int id;
    // Twenty-one lookups run in order inside this block. The first null breaks out, so the views
    // after it are never searched.
    missingId: {
      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }
      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }
      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }
      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }
      id = R.id.layout_6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }
      id = R.id.layout_7;
      LinearLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        break missingId;
      }
      // Labels are searched only after all seven containers were found, so a layout missing both a
      // container and a label reports the container.
      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }
      id = R.id.text_2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }
      id = R.id.text_3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }
      id = R.id.text_4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }
      id = R.id.text_5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }
      id = R.id.text_6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }
      id = R.id.text_7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }
      // Images come last, so a missing image is reported only when every container and label
      // exists.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }
      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }
      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }
      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }
      id = R.id.iv_5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }
      id = R.id.iv_6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }
      id = R.id.iv_7;
      ImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }
      // The root is cast only here, after every lookup succeeded. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new DialogWeekLayoutBinding((LinearLayout) rootView, layout1, layout2, layout3,
          layout4, layout5, layout6, layout7, text1, text2, text3, text4, text5, text6, text7, iv1,
          iv2, iv3, iv4, iv5, iv6, iv7);
    }
    // Converts the id left from the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
