/*
 * Wraps a view tree that already exists, via bind, keeping only the ConstraintLayout root and
 * messageText out of four looked-up views.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogNoDelayedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * backgroundView, titleText and spaceView are taken but not stored.
   */
  public DialogNoDelayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDelayedBinding bind(@NonNull View rootView) {
    // bind does not inflate: the caller supplies a tree whose root must be a ConstraintLayout or
    // the cast throws, and missing ids pass through as null.
    return new DialogNoDelayedBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.backgroundView), rootView.findViewById(R.id.messageText),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.spaceView));
  }
}
