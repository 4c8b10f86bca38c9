/*
 * Binds a dialog with two ImageViews, backgroundView and contentView, under a ConstraintLayout
 * root. bind finds both by id so the caller can set their images through fields.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView contentView;

  public DialogOpenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundView,
      @NonNull ImageView contentView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenBinding bind(@NonNull View rootView) {
    // Both lookups are ImageViews, so swapping background_view and content_view would compile and
    // run but exchange the two fields.
    return new DialogOpenBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.background_view), rootView.findViewById(R.id.content_view));
  }
}
