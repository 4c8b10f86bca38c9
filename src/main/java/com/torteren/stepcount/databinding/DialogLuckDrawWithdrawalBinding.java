/*
 * Inflates dialog_luck_draw_withdrawal and keeps its root, three Lottie animation views, a
 * withdrawal TextView, a content ConstraintLayout and a divider. inflate passes ten lookups
 * straight to the constructor with no null checks. labelText, spaceView, hintText and tipText are
 * received and dropped.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.meme.R;

public final class DialogLuckDrawWithdrawalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * lottieAnimationOne, Two and Three share a type, so only their argument position in inflate
   * decides which id each field holds.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationOne;

  @NonNull
  public final LottieAnimationView lottieAnimationTwo;

  @NonNull
  public final TextView withdrawalText;

  @NonNull
  public final LottieAnimationView lottieAnimationThree;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  /**
   * Four TextViews arrive here (labelText, withdrawalText, hintText, tipText) and only
   * withdrawalText is kept. Swapping their positions in inflate would still compile but bind the
   * wrong text.
   */
  public DialogLuckDrawWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationOne,
      @NonNull LottieAnimationView lottieAnimationTwo, @NonNull TextView labelText,
      @NonNull TextView withdrawalText, @NonNull View spaceView, @NonNull TextView hintText,
      @NonNull TextView tipText, @NonNull LottieAnimationView lottieAnimationThree,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.lottieAnimationOne = lottieAnimationOne;
    this.lottieAnimationTwo = lottieAnimationTwo;
    this.withdrawalText = withdrawalText;
    this.lottieAnimationThree = lottieAnimationThree;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckDrawWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is detached after inflate; nothing here attaches it to a window or container.
    View rootView = inflater.inflate(R.layout.dialog_luck_draw_withdrawal, null, false);
    // Casts happen at the call site: the three animation ids must resolve to LottieAnimationView
    // instances or this line throws ClassCastException; a missing id just yields a null field.
    return new DialogLuckDrawWithdrawalBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.lottieAnimationOne), rootView.findViewById(R.id.lottieAnimationTwo),
        rootView.findViewById(R.id.labelText), rootView.findViewById(R.id.withdrawalText),
        rootView.findViewById(R.id.spaceView), rootView.findViewById(R.id.hintText),
        rootView.findViewById(R.id.tipText), rootView.findViewById(R.id.lottieAnimationThree),
        rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.dividerView));
  }
}
