/*
 * Inflates the dialog_user_seal layout and binds its ConstraintLayout root, an inner
 * contentLayout, and two TextViews, confirmBtn and descTv. inflate is the only factory, so callers
 * get views already looked up and read them as fields.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class DialogUserSealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView confirmBtn;

  /**
   * contentLayout is a ConstraintLayout nested inside rootLayout; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descTv;

  public DialogUserSealBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView confirmBtn, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView descTv) {
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUserSealBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached, and the
    // caller must add it to a window or container itself.
    View rootView = inflater.inflate(R.layout.dialog_user_seal, null, false);
    return new DialogUserSealBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.confirm_btn), rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.desc_tv));
  }
}
