package com.evmenex.calendar.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a WebView under a black-style header. webView is final, so one instance serves the
 * binding's whole lifetime.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeTopBlackBinding includeTop;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTopBlackBinding includeTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
