/*
 * Inflates the dialog_progress layout and keeps only its ConstraintLayout root, which getRoot
 * returns for use as the dialog's content.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogProgressBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root itself is returned unattached.
    // With no parent, its own layout size attributes are not turned into LayoutParams, so whatever
    // later adds it sets them.
    return new DialogProgressBinding(
        (ConstraintLayout) inflater.inflate(R.layout.dialog_progress, null, false));
  }
}
