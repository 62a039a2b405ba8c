/*
 * Holds the three text views of the dialog_watch_advert layout under a LinearLayoutCompat root.
 * inflate creates the tree, and bind resolves title_text, message_text and confirm_text in that
 * order. It throws a NullPointerException that names the first missing one.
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

public final class DialogWatchAdvertBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  public DialogWatchAdvertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogWatchAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout root; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_watch_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdvertBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that view's id, and later ids are not
    // looked up.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }
      // A root of another class makes this cast throw ClassCastException.
      return new DialogWatchAdvertBinding((LinearLayoutCompat) rootView, titleText, messageText,
          confirmText);
    }
    // getResourceName gives the text form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
