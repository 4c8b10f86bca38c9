/*
 * Keeps direct references to the views of an already inflated dialog layout whose root is a
 * ConstraintLayout. The layout holds three cards inside cardsLayout, each with its own root,
 * number, surplus-time text and withdrawal-load text, plus three autoTime texts, an image, a plain
 * View and a Lottie animation. There is no inflate method, so something else must inflate the
 * layout before bind is called with its root. Every field is public and final and is set once by
 * the constructor. Callers then read and change the views directly, with no further findViewById
 * calls.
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

public final class DialogWithdrawalHasDelayBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot hands back. Because bind casts to this type, the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three autoTime texts sit outside the cards. They bind to the ids auto_time1 to auto_time3.
   */
  @NonNull
  public final TextView autoTime1;

  @NonNull
  public final TextView autoTime2;

  @NonNull
  public final TextView autoTime3;

  /**
   * The three cards share one pattern, so the card1, card2 and card3 fields map one-to-one onto
   * the ids card1_*, card2_* and card3_*. Changing one card's views usually means changing all
   * three.
   */
  @NonNull
  public final TextView card1Number;

  @NonNull
  public final ConstraintLayout card1Root;

  @NonNull
  public final TextView card1SurplusTime;

  @NonNull
  public final TextView card1WithdrawalLoad;

  @NonNull
  public final TextView card2Number;

  @NonNull
  public final ConstraintLayout card2Root;

  @NonNull
  public final TextView card2SurplusTime;

  @NonNull
  public final TextView card2WithdrawalLoad;

  @NonNull
  public final TextView card3Number;

  @NonNull
  public final ConstraintLayout card3Root;

  @NonNull
  public final TextView card3SurplusTime;

  @NonNull
  public final TextView card3WithdrawalLoad;

  /**
   * This is the common parent of the three card roots. Hiding it hides every card at once.
   */
  @NonNull
  public final ConstraintLayout cardsLayout;

  @NonNull
  public final ImageView getCash;

  /**
   * This field is typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View hCenterR;

  @NonNull
  public final LottieAnimationView lottieTitle;

  public DialogWithdrawalHasDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTime1, @NonNull TextView autoTime2, @NonNull TextView autoTime3,
      @NonNull TextView card1Number, @NonNull ConstraintLayout card1Root,
      @NonNull TextView card1SurplusTime, @NonNull TextView card1WithdrawalLoad,
      @NonNull TextView card2Number, @NonNull ConstraintLayout card2Root,
      @NonNull TextView card2SurplusTime, @NonNull TextView card2WithdrawalLoad,
      @NonNull TextView card3Number, @NonNull ConstraintLayout card3Root,
      @NonNull TextView card3SurplusTime, @NonNull TextView card3WithdrawalLoad,
      @NonNull ConstraintLayout cardsLayout, @NonNull ImageView getCash, @NonNull View hCenterR,
      @NonNull LottieAnimationView lottieTitle) {
    this.rootView = rootView;
    this.autoTime1 = autoTime1;
    this.autoTime2 = autoTime2;
    this.autoTime3 = autoTime3;
    this.card1Number = card1Number;
    this.card1Root = card1Root;
    this.card1SurplusTime = card1SurplusTime;
    this.card1WithdrawalLoad = card1WithdrawalLoad;
    this.card2Number = card2Number;
    this.card2Root = card2Root;
    this.card2SurplusTime = card2SurplusTime;
    this.card2WithdrawalLoad = card2WithdrawalLoad;
    this.card3Number = card3Number;
    this.card3Root = card3Root;
    this.card3SurplusTime = card3SurplusTime;
    this.card3WithdrawalLoad = card3WithdrawalLoad;
    this.cardsLayout = cardsLayout;
    this.getCash = getCash;
    this.hCenterR = hCenterR;
    this.lottieTitle = lottieTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not a new view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalHasDelayBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments must
    // follow the constructor's parameter order. Most of them are TextViews, so two swapped ids
    // would still compile and quietly bind the wrong text.
    return new DialogWithdrawalHasDelayBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.auto_time1), rootView.findViewById(R.id.auto_time2),
        rootView.findViewById(R.id.auto_time3), rootView.findViewById(R.id.card1_number),
        rootView.findViewById(R.id.card1_root), rootView.findViewById(R.id.card1_surplus_time),
        rootView.findViewById(R.id.card1_withdrawal_load), rootView.findViewById(R.id.card2_number),
        rootView.findViewById(R.id.card2_root), rootView.findViewById(R.id.card2_surplus_time),
        rootView.findViewById(R.id.card2_withdrawal_load), rootView.findViewById(R.id.card3_number),
        rootView.findViewById(R.id.card3_root), rootView.findViewById(R.id.card3_surplus_time),
        rootView.findViewById(R.id.card3_withdrawal_load), rootView.findViewById(R.id.cards_layout),
        rootView.findViewById(R.id.get_cash), rootView.findViewById(R.id.h_center_r),
        rootView.findViewById(R.id.lottie_title));
  }
}
