/*
 * Holds the views of a user-info content layout under a ConstraintLayout root: closeButton and
 * submitButton ImageViews, and hintText, keyText and numberText TextViews. It is nested inside
 * DialogUserInfoBinding as includeLayout, so the outer binding depends on this one being built
 * first.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Built by UserInfoDialog.bindViews from the included layout, in this order.
 */
public final class DialogUserInfoContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView submitButton;

  /**
   * The three TextViews arrive one after another as hintText, keyText, numberText, and the
   * compiler cannot detect a swap among them.
   */
  public DialogUserInfoContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView hintText, @NonNull TextView keyText,
      @NonNull TextView numberText, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView submitButton, @NonNull ImageView title, @NonNull View viewBg) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hintText = hintText;
    this.keyText = keyText;
    this.numberText = numberText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
