/*
 * Holds the root ConstraintLayout of a view tree plus a container FrameLayout and two TextViews.
 * It is built directly through the public constructor, since the class declares no inflate or bind
 * method.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogRestoreContinueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * backgroundImage and closeImage are both ImageViews and neither is stored. The three TextViews
   * take the order RestoreContinueDialog.bindViews hands them: titleText, messageText, hintText.
   */
  public DialogRestoreContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull ImageView backgroundImage,
      @NonNull ImageView closeImage, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText,
      @NonNull TextView hintText) {
    // contentLayout and hintText are likewise not stored, so only four of the eight arguments
    // survive.
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root argument unchanged; no lookup or inflation happens in this class.
    return rootView;
  }

}
