package com.torteren.stepcount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAccountCancellationHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogAccountCancellationHintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCancellationHintBinding bind(@NonNull View rootView) {
    return new DialogAccountCancellationHintBinding((ConstraintLayout) rootView);
  }
}
