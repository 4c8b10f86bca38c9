/*
 * Binds a protocol dialog's ConstraintLayout root to four TextViews: content, tvAgreeBtn,
 * tvDisagreeBtn and tvProtocolDesc. bind finds each child by id once, and the caller sets the
 * texts and attaches agree and disagree listeners through the fields.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvAgreeBtn;

  @NonNull
  public final TextView tvDisagreeBtn;

  @NonNull
  public final TextView tvProtocolDesc;

  public DialogProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView tvAgreeBtn, @NonNull TextView tvDisagreeBtn,
      @NonNull TextView tvProtocolDesc) {
    this.rootView = rootView;
    this.content = content;
    this.tvAgreeBtn = tvAgreeBtn;
    this.tvDisagreeBtn = tvDisagreeBtn;
    this.tvProtocolDesc = tvProtocolDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // All four are TextViews, so the order of ids must match the constructor exactly; a swap would
    // compile and run but send clicks or text to the wrong view.
    return new DialogProtocolBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content), rootView.findViewById(R.id.tv_agree_btn),
        rootView.findViewById(R.id.tv_disagree_btn), rootView.findViewById(R.id.tv_protocol_desc));
  }
}
