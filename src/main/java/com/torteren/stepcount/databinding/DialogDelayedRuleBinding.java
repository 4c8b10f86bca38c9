/*
 * Wraps a rule dialog whose ConstraintLayout root contains a confirmButton and a ruleTextView.
 * bind looks both up by id so the caller can fill the rule text and listen for confirm clicks.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogDelayedRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView ruleTextView;

  public DialogDelayedRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView ruleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.ruleTextView = ruleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayedRuleBinding bind(@NonNull View rootView) {
    // Both children are TextViews, so swapped ids would not fail at runtime; the two fields would
    // silently exchange views.
    return new DialogDelayedRuleBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.confirm_button), rootView.findViewById(R.id.rule_text_view));
  }
}
