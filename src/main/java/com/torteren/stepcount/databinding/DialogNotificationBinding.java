/*
 * Binds an existing view tree with a ConstraintLayout root, keeping the root, iconImage and
 * titleText out of six looked-up views. The lookups are not null-checked.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * backgroundView, messageText, hintText and spaceView are accepted and discarded. Three
   * parameters are TextView, so their order in bind decides which one lands in titleText.
   */
  public DialogNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull View backgroundView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView hintText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // The root is cast, not inflated, so bind works on a view the caller already created; a
    // non-ConstraintLayout root throws ClassCastException.
    return new DialogNotificationBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iconImage), rootView.findViewById(R.id.backgroundView),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.messageText),
        rootView.findViewById(R.id.hintText), rootView.findViewById(R.id.spaceView));
  }
}
