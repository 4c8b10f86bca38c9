/*
 * Holds typed references to a dialog layout's root ConstraintLayout and three TextViews: quit,
 * sure and titleHint. A caller inflates the layout elsewhere and passes its root to bind. bind
 * looks each child up by id once, and callers then read the public final fields instead of
 * repeating findViewById.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogAccountCancellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView quit;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleHint;

  public DialogAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quit, @NonNull TextView sure, @NonNull TextView titleHint) {
    this.rootView = rootView;
    this.quit = quit;
    this.sure = sure;
    this.titleHint = titleHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCancellationBinding bind(@NonNull View rootView) {
    // The root itself must be a ConstraintLayout, or the cast throws ClassCastException before any
    // child is looked up.
    return new DialogAccountCancellationBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.quit), rootView.findViewById(R.id.sure),
        rootView.findViewById(R.id.title_hint));
  }
}
