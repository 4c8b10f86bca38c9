/*
 * Holds a purchase-and-compose dialog's root with three TextViews: hintNum, quit and submit. There
 * is no factory in this class, so construction depends entirely on the caller supplying already
 * found views.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Built by PurchaseComposeDialog.bindView, which hands the views in this order.
 */
public final class DialogPurchaseAndComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hintNum;

  @NonNull
  public final TextView quit;

  @NonNull
  public final TextView submit;

  /**
   * The six parameters are positional. The three TextViews in the middle must be passed as
   * hintNum, quit, submit, because the compiler cannot tell them apart.
   */
  public DialogPurchaseAndComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardBg, @NonNull TextView hintNum, @NonNull TextView quit,
      @NonNull TextView submit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.hintNum = hintNum;
    this.quit = quit;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
