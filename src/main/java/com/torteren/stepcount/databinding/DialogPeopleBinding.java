/*
 * Binds an existing view tree and keeps its ConstraintLayout root, an avatar ImageView, a Lottie
 * animation view and an inner content ConstraintLayout. The background view is looked up but
 * dropped.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.meme.R;

public final class DialogPeopleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Distinct from rootView: it is found by R.id.contentLayout inside the tree, not taken from the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public DialogPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView avatarImage,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeopleBinding bind(@NonNull View rootView) {
    // Four lookups, one per constructor parameter after the root, with no null check. A missing id
    // yields a null field, and a view of the wrong class throws ClassCastException here.
    return new DialogPeopleBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.backgroundView), rootView.findViewById(R.id.avatarImage),
        rootView.findViewById(R.id.animationView), rootView.findViewById(R.id.contentLayout));
  }
}
