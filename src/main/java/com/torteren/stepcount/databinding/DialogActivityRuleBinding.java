/*
 * Binds a rule dialog's root ConstraintLayout to its close and content TextViews. bind finds both
 * once by id, so callers can wire the close action and set the text through fields.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogActivityRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  public DialogActivityRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityRuleBinding bind(@NonNull View rootView) {
    // Arguments follow constructor order, close then content; both are TextViews, so swapping the
    // ids would compile and run but bind the wrong views.
    return new DialogActivityRuleBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.close), rootView.findViewById(R.id.content));
  }
}
