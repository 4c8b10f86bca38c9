package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * titleText, messageText and hintText are consecutive TextViews and only titleText is kept, so
   * argument position alone decides which of the three this binding exposes.
   */
  public DialogNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull View backgroundView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView hintText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
