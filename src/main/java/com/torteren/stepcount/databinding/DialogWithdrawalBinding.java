/*
 * Inflates the dialog_withdrawal layout and keeps typed references under its ConstraintLayout
 * root: amountText, closeButton, surplusTimeText and withdrawalLoad, two LottieAnimationViews, and
 * an icon. inflate is the only factory. It inflates without a parent, looks every child up once
 * and hands them to the constructor, after which callers work only through the final fields.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.meme.R;

public final class DialogWithdrawalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView closeButton;

  /**
   * delayLottie and forwardLottie share a type, so their ids must stay in this order in inflate,
   * or the two fields swap silently.
   */
  @NonNull
  public final LottieAnimationView delayLottie;

  @NonNull
  public final LottieAnimationView forwardLottie;

  @NonNull
  public final ImageView peopleNewIcon;

  @NonNull
  public final TextView surplusTimeText;

  @NonNull
  public final TextView withdrawalLoad;

  public DialogWithdrawalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView amountText, @NonNull TextView closeButton,
      @NonNull LottieAnimationView delayLottie, @NonNull LottieAnimationView forwardLottie,
      @NonNull ImageView peopleNewIcon, @NonNull TextView surplusTimeText,
      @NonNull TextView withdrawalLoad) {
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.closeButton = closeButton;
    this.delayLottie = delayLottie;
    this.forwardLottie = forwardLottie;
    this.peopleNewIcon = peopleNewIcon;
    this.surplusTimeText = surplusTimeText;
    this.withdrawalLoad = withdrawalLoad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, this returns the unattached layout root, and the
    // caller must add it to a window or container.
    View rootView = inflater.inflate(R.layout.dialog_withdrawal, null, false);
    // Lookups follow constructor order; a child whose class differs from its parameter type throws
    // ClassCastException here.
    return new DialogWithdrawalBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.amount_text), rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.delay_lottie), rootView.findViewById(R.id.forward_lottie),
        rootView.findViewById(R.id.people_new_icon), rootView.findViewById(R.id.surplus_time_text),
        rootView.findViewById(R.id.withdrawal_load));
  }
}
