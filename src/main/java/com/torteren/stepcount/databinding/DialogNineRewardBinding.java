/*
 * Caches the views of a reward dialog built around a NineLuckView under a ConstraintLayout root,
 * along with a back-light ImageView, two border-light ImageViews and a nineClose TextView. bind
 * resolves all five children once, so the owner reaches the luck view and the images without
 * further lookups.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.volc.voddemo.widget.NineLuckView;
import com.calrolin.meme.R;

public final class DialogNineRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView nineBackLight;

  /**
   * nineBorderLight1 and nineBorderLight2 are both ImageViews, so their ids must stay in the order
   * 1 then 2 in bind, or the fields swap silently.
   */
  @NonNull
  public final ImageView nineBorderLight1;

  @NonNull
  public final ImageView nineBorderLight2;

  @NonNull
  public final TextView nineClose;

  @NonNull
  public final NineLuckView nineLuckView;

  public DialogNineRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nineBackLight, @NonNull ImageView nineBorderLight1,
      @NonNull ImageView nineBorderLight2, @NonNull TextView nineClose,
      @NonNull NineLuckView nineLuckView) {
    this.rootView = rootView;
    this.nineBackLight = nineBackLight;
    this.nineBorderLight1 = nineBorderLight1;
    this.nineBorderLight2 = nineBorderLight2;
    this.nineClose = nineClose;
    this.nineLuckView = nineLuckView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNineRewardBinding bind(@NonNull View rootView) {
    // The fifth lookup is inferred as NineLuckView; a layout that places a different view class
    // under nine_luck_view fails with ClassCastException at bind time.
    return new DialogNineRewardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.nine_back_light), rootView.findViewById(R.id.nine_border_light1),
        rootView.findViewById(R.id.nine_border_light2), rootView.findViewById(R.id.nine_close),
        rootView.findViewById(R.id.nine_luck_view));
  }
}
