/*
 * Inflates one layout and keeps typed references to its views: a cash text, a time text, three
 * TextView buttons, a progress bar and two detail texts. inflate is the only way to build it; it
 * creates the view tree and finds each child once. Callers then work only with the public final
 * fields and getRoot.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class VitroActivityDelayedWithdrawalGoAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView firstButton;

  /**
   * The two detail texts are the only fields this binding has beyond
   * VitroActivityTimeLimitWithdrawalBinding. Its other six views use the same ids as that binding.
   */
  @NonNull
  public final TextView highlightedDetailText;

  @NonNull
  public final TextView lockedDetailText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final TextView timeText;

  public VitroActivityDelayedWithdrawalGoAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashText, @NonNull TextView firstButton,
      @NonNull TextView highlightedDetailText, @NonNull TextView lockedDetailText,
      @NonNull ProgressBar progressBar, @NonNull TextView secondButton,
      @NonNull TextView thirdButton, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.cashText = cashText;
    this.firstButton = firstButton;
    this.highlightedDetailText = highlightedDetailText;
    this.lockedDetailText = lockedDetailText;
    this.progressBar = progressBar;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VitroActivityDelayedWithdrawalGoAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false. As a result, the root's layout_ attributes are
    // not applied here, and the caller must put the returned root on screen itself, for example
    // with setContentView(getRoot()).
    View rootView =
        inflater.inflate(R.layout.vitro_activity_delayed_withdrawal_go_answer, null, false);
    // The cast assumes the layout's top element is a ConstraintLayout. The findViewById results
    // are passed in constructor order, so the two lists must stay aligned.
    return new VitroActivityDelayedWithdrawalGoAnswerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cash_text), rootView.findViewById(R.id.first_button),
        rootView.findViewById(R.id.highlighted_detail_text),
        rootView.findViewById(R.id.locked_detail_text), rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.second_button), rootView.findViewById(R.id.third_button),
        rootView.findViewById(R.id.time_text));
  }
}
