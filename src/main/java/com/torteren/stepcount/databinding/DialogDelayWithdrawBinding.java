/*
 * Binds a withdrawal dialog's ConstraintLayout root to an ImageView, delayRequestImg, and a
 * TextView, delayRequestTv. bind resolves both once, so callers update the image and text through
 * fields.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogDelayWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delayRequestImg;

  @NonNull
  public final TextView delayRequestTv;

  public DialogDelayWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delayRequestImg, @NonNull TextView delayRequestTv) {
    this.rootView = rootView;
    this.delayRequestImg = delayRequestImg;
    this.delayRequestTv = delayRequestTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayWithdrawBinding bind(@NonNull View rootView) {
    // Order matters here: the first lookup is inferred as ImageView and the second as TextView, so
    // exchanging the ids would throw ClassCastException at runtime.
    return new DialogDelayWithdrawBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.delay_request_img),
        rootView.findViewById(R.id.delay_request_tv));
  }
}
