/*
 * Binds a withdrawal-success dialog's ConstraintLayout root to three TextViews: itemTitleTwo,
 * moneyNumber and withdrawalSubmit. bind resolves them by id from an inflated root so the caller
 * can set the texts and handle the submit click.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogWithdrawaSucesslBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitleTwo;

  @NonNull
  public final TextView moneyNumber;

  @NonNull
  public final TextView withdrawalSubmit;

  public DialogWithdrawaSucesslBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitleTwo, @NonNull TextView moneyNumber,
      @NonNull TextView withdrawalSubmit) {
    this.rootView = rootView;
    this.itemTitleTwo = itemTitleTwo;
    this.moneyNumber = moneyNumber;
    this.withdrawalSubmit = withdrawalSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawaSucesslBinding bind(@NonNull View rootView) {
    // All three lookups are TextViews, so their order must match the constructor; a swap compiles
    // and runs but puts the amount in the wrong view.
    return new DialogWithdrawaSucesslBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.item_title_two), rootView.findViewById(R.id.money_number),
        rootView.findViewById(R.id.withdrawal_submit));
  }
}
