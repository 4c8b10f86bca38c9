/*
 * Holds references for a daily-task dialog made of four parallel rows, one to four, under a
 * ConstraintLayout root, plus a close TextView. Each row has a LottieAnimationView, an ImageView
 * button, a ProgressBar, a progress title and a number text. bind finds all twenty-one children by
 * id in one pass and passes them positionally to the constructor. Callers then update each row
 * through its own fields; this class shares no state between rows.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.meme.R;

public final class DialogEveryDayTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The animations are declared Four, One, Three, Two because fields and parameters follow the
   * alphabetical order of view names, not the row number.
   */
  @NonNull
  public final LottieAnimationView animLottieFour;

  @NonNull
  public final LottieAnimationView animLottieOne;

  @NonNull
  public final LottieAnimationView animLottieThree;

  @NonNull
  public final LottieAnimationView animLottieTwo;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView fourBtn;

  /**
   * Each row has its own ProgressBar; its range and current value come from the layout or the
   * caller, since this class sets neither.
   */
  @NonNull
  public final ProgressBar fourPb;

  /**
   * fourPbTitle and fourTitleNumber are separate TextViews in the same row, so text meant for one
   * does not appear in the other.
   */
  @NonNull
  public final TextView fourPbTitle;

  @NonNull
  public final TextView fourTitleNumber;

  @NonNull
  public final ImageView oneBtn;

  @NonNull
  public final ProgressBar onePb;

  @NonNull
  public final TextView onePbTitle;

  @NonNull
  public final TextView oneTitleNumber;

  @NonNull
  public final ImageView threeBtn;

  @NonNull
  public final ProgressBar threePb;

  @NonNull
  public final TextView threePbTitle;

  @NonNull
  public final TextView threeTitleNumber;

  @NonNull
  public final ImageView twoBtn;

  @NonNull
  public final ProgressBar twoPb;

  @NonNull
  public final TextView twoPbTitle;

  @NonNull
  public final TextView twoTitleNumber;

  /**
   * Twenty-one views arrive in alphabetical order and many share a type, so the compiler accepts a
   * swapped pair such as onePb and twoPb, and the rows would then show each other's progress.
   */
  public DialogEveryDayTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLottieFour, @NonNull LottieAnimationView animLottieOne,
      @NonNull LottieAnimationView animLottieThree, @NonNull LottieAnimationView animLottieTwo,
      @NonNull TextView close, @NonNull ImageView fourBtn, @NonNull ProgressBar fourPb,
      @NonNull TextView fourPbTitle, @NonNull TextView fourTitleNumber, @NonNull ImageView oneBtn,
      @NonNull ProgressBar onePb, @NonNull TextView onePbTitle, @NonNull TextView oneTitleNumber,
      @NonNull ImageView threeBtn, @NonNull ProgressBar threePb, @NonNull TextView threePbTitle,
      @NonNull TextView threeTitleNumber, @NonNull ImageView twoBtn, @NonNull ProgressBar twoPb,
      @NonNull TextView twoPbTitle, @NonNull TextView twoTitleNumber) {
    this.rootView = rootView;
    this.animLottieFour = animLottieFour;
    this.animLottieOne = animLottieOne;
    this.animLottieThree = animLottieThree;
    this.animLottieTwo = animLottieTwo;
    this.close = close;
    this.fourBtn = fourBtn;
    this.fourPb = fourPb;
    this.fourPbTitle = fourPbTitle;
    this.fourTitleNumber = fourTitleNumber;
    this.oneBtn = oneBtn;
    this.onePb = onePb;
    this.onePbTitle = onePbTitle;
    this.oneTitleNumber = oneTitleNumber;
    this.threeBtn = threeBtn;
    this.threePb = threePb;
    this.threePbTitle = threePbTitle;
    this.threeTitleNumber = threeTitleNumber;
    this.twoBtn = twoBtn;
    this.twoPb = twoPb;
    this.twoPbTitle = twoPbTitle;
    this.twoTitleNumber = twoTitleNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEveryDayTaskBinding bind(@NonNull View rootView) {
    // Each findViewById result is inferred to its parameter's type. An id whose view has a
    // different class, for example a TextView under four_btn, throws ClassCastException here
    // rather than later.
    return new DialogEveryDayTaskBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.anim_lottie_four), rootView.findViewById(R.id.anim_lottie_one),
        rootView.findViewById(R.id.anim_lottie_three), rootView.findViewById(R.id.anim_lottie_two),
        rootView.findViewById(R.id.close), rootView.findViewById(R.id.four_btn),
        rootView.findViewById(R.id.four_pb), rootView.findViewById(R.id.four_pb_title),
        rootView.findViewById(R.id.four_title_number), rootView.findViewById(R.id.one_btn),
        rootView.findViewById(R.id.one_pb), rootView.findViewById(R.id.one_pb_title),
        rootView.findViewById(R.id.one_title_number), rootView.findViewById(R.id.three_btn),
        rootView.findViewById(R.id.three_pb), rootView.findViewById(R.id.three_pb_title),
        rootView.findViewById(R.id.three_title_number), rootView.findViewById(R.id.two_btn),
        rootView.findViewById(R.id.two_pb), rootView.findViewById(R.id.two_pb_title),
        rootView.findViewById(R.id.two_title_number));
  }
}
