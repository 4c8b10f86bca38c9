/*
 * Groups a user-info dialog's root with a nested binding for its included content layout and a
 * LottieAnimationView title. Callers reach the included views through includeLayout rather than
 * searching the root.
 */
package com.torteren.stepcount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Built by UserInfoDialog.bindViews, which hands the views in this order.
 */
public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * includeLayout is a whole DialogUserInfoContentLayoutBinding, so that object must be fully
   * built before this one is constructed.
   */
  @NonNull
  public final DialogUserInfoContentLayoutBinding includeLayout;

  @NonNull
  public final LottieAnimationView lottieTitle;

  public DialogUserInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DialogUserInfoContentLayoutBinding includeLayout,
      @NonNull LottieAnimationView lottieTitle, @NonNull View rCard) {
    this.rootLayout = rootLayout;
    this.includeLayout = includeLayout;
    this.lottieTitle = lottieTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
