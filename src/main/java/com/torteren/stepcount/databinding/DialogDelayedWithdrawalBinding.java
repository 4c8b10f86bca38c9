/*
 * Caches the views of a delayed-withdrawal dialog under a ConstraintLayout root: three
 * LottieAnimationViews, the close, number and surplusTime texts, an icon and a background View.
 * bind resolves them once from an inflated root, and the caller then drives animations and texts
 * through the fields. Nothing in this class starts or stops the animations.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.meme.R;

public final class DialogDelayedWithdrawalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * delayLottie, forwardStartTitle and titleLottie are all LottieAnimationViews, so their playback
   * is controlled by whoever holds this binding.
   */
  @NonNull
  public final LottieAnimationView delayLottie;

  @NonNull
  public final LottieAnimationView forwardStartTitle;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView peopleNewIcon;

  @NonNull
  public final TextView surplusTime;

  @NonNull
  public final LottieAnimationView titleLottie;

  @NonNull
  public final View viewBg;

  public DialogDelayedWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull LottieAnimationView delayLottie,
      @NonNull LottieAnimationView forwardStartTitle, @NonNull TextView number,
      @NonNull ImageView peopleNewIcon, @NonNull TextView surplusTime,
      @NonNull LottieAnimationView titleLottie, @NonNull View viewBg) {
    this.rootView = rootView;
    this.close = close;
    this.delayLottie = delayLottie;
    this.forwardStartTitle = forwardStartTitle;
    this.number = number;
    this.peopleNewIcon = peopleNewIcon;
    this.surplusTime = surplusTime;
    this.titleLottie = titleLottie;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayedWithdrawalBinding bind(@NonNull View rootView) {
    // Eight lookups feed eight parameters in declaration order. The three Lottie ids share a type,
    // so a swap among them compiles and runs but binds the wrong animation.
    return new DialogDelayedWithdrawalBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.close), rootView.findViewById(R.id.delay_lottie),
        rootView.findViewById(R.id.forward_start_title), rootView.findViewById(R.id.number),
        rootView.findViewById(R.id.people_new_icon), rootView.findViewById(R.id.surplus_time),
        rootView.findViewById(R.id.title_lottie), rootView.findViewById(R.id.view_bg));
  }
}
