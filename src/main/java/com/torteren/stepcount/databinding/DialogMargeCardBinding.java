/*
 * Binds a dialog with one TextView, contentView, inside a ConstraintLayout root. bind looks it up
 * by id so callers can set the message directly.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogMargeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  public DialogMargeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMargeCardBinding bind(@NonNull View rootView) {
    // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return new DialogMargeCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content_view));
  }
}
