/*
 * Binds the dialog_upgrade layout. inflate creates the view tree and optionally adds it to a
 * parent, and bind collects the title, version, size, time, content, progress, start and cancel
 * text views into final fields. bind requires every one of them and, when one is missing, throws
 * with the name of the first missing id. The root must be a LinearLayout.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evmenex.calendar.R;

/**
 * The upgrade screen: labels the values are appended to, the notes, and the two buttons.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView cancel;

  /**
   * Stores the given views with no lookup or check. bind is the path that verifies them.
   */
  public DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView version, @NonNull TextView size, @NonNull TextView time,
      @NonNull TextView content, @NonNull TextView progress, @NonNull TextView start,
      @NonNull TextView cancel) {
    this.rootView = rootView;
    this.title = title;
    this.version = version;
    this.size = size;
    this.time = time;
    this.content = content;
    this.progress = progress;
    this.start = start;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. A parent, if given, only provides the root's layout params.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the block can name it.
    int id;
    // The first null lookup breaks out, and later views are never searched.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }
      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }
      // Unlike a cast at the top, this one runs only after all eight lookups succeeded. A root of
      // another type therefore throws ClassCastException here instead of the missing-view error.
      return new DialogUpgradeBinding((LinearLayout) rootView, title, version, size, time, content,
          progress, start, cancel);
    }
    // Reached only by a break from the block above, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
