/*
 * Gives typed access to the views of the activity_about layout. Both inflate overloads build the
 * tree and pass its root to bind. bind resolves each required id in a fixed order and throws on
 * the first one that is absent. The include_top subtree gets its own IncludeTopBinding. All fields
 * are final and set in the constructor, so a binding keeps pointing at the same views.
 */
package com.evmenex.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmenex.calendar.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding includeTop;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView versionText;

  public ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bgCenterLayout,
      @NonNull FrameLayout centerLayout, @NonNull FrameLayout mainPictureLayout,
      @NonNull IncludeTopBinding includeTop, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout topicLayout, @NonNull LinearLayout supportLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.contentLayout = contentLayout;
    this.topicLayout = topicLayout;
    this.supportLayout = supportLayout;
    this.versionText = versionText;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach, because attaching there would return the parent rather than
    // the layout root that bind needs; the root is added by hand instead. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves the first missing
    // view's id there for the message below.
    missingId: {
      id = R.id.bg_center_layout;
      FrameLayout bgCenterLayout = rootView.findViewById(id);
      if (bgCenterLayout == null) {
        break missingId;
      }
      id = R.id.center_layout;
      FrameLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }
      id = R.id.main_picture_layout;
      FrameLayout mainPictureLayout = rootView.findViewById(id);
      if (mainPictureLayout == null) {
        break missingId;
      }
      id = R.id.include_top;
      View includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }
      // The header subtree is bound on its own; IncludeTopBinding.bind throws the same way if one
      // of its views is absent.
      IncludeTopBinding binding_includeTop = IncludeTopBinding.bind(includeTop);
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.topic_layout;
      LinearLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }
      id = R.id.support_layout;
      LinearLayout supportLayout = rootView.findViewById(id);
      if (supportLayout == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }
      // The cast needs the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivityAboutBinding((RelativeLayout) rootView, bgCenterLayout, centerLayout,
          mainPictureLayout, binding_includeTop, contentLayout, topicLayout, supportLayout,
          versionText);
    }
    // Reached only by a break; getResourceName turns the int id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
