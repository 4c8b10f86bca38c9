/*
 * Caches the views of a hint dialog: a ConstraintLayout root holding hintText, confirmBtn and
 * cancelBtn. bind is the only factory; it receives an already inflated root, finds each child by
 * id and stores the results, so later code reads fields instead of searching the tree again.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogAccountCancellationHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView cancelBtn;

  public DialogAccountCancellationHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintText, @NonNull TextView confirmBtn, @NonNull TextView cancelBtn) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCancellationHintBinding bind(@NonNull View rootView) {
    // Each generic findViewById result is cast to TextView by type inference, so a child of
    // another class under one of these ids fails here with ClassCastException.
    return new DialogAccountCancellationHintBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.hintText), rootView.findViewById(R.id.confirmBtn),
        rootView.findViewById(R.id.cancelBtn));
  }
}
