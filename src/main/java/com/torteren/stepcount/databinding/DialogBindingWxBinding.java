/*
 * Gives typed access to a dialog with two TextViews, btnBind and btnClose, under a
 * ConstraintLayout root. bind resolves both from an inflated root so the owner can attach click
 * listeners.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogBindingWxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnClose;

  public DialogBindingWxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindingWxBinding bind(@NonNull View rootView) {
    // getRoot later returns this same root object, so it is the view to hand to the dialog as its
    // content.
    return new DialogBindingWxBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_bind), rootView.findViewById(R.id.btn_close));
  }
}
