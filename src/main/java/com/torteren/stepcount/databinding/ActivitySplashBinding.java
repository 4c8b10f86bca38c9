/*
 * Inflates activity_splash and wraps it in a binding that keeps the root plus five named children.
 * inflate looks up twelve ids and passes every result straight to the constructor with no null
 * check, so a missing id leaves null in the matching parameter. The constructor then stores only
 * the parts it keeps.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;
import com.yd.make.mi.view.progress.StripeProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies settings such as visibility
   * to the views it references in the layout.
   */
  @NonNull
  public final Group splashGroup;

  @NonNull
  public final FrameLayout splashFrame;

  @NonNull
  public final StripeProgressBar splashProgressBar;

  @NonNull
  public final View splashView;

  /**
   * Seven of the twelve child arguments are discarded: parentLayout, imageView, spacerView,
   * textView, frameLayout, iconView and footerView. Their positions still have to line up with
   * inflate for the kept ones to bind correctly.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull View spacerView,
      @NonNull Group splashGroup, @NonNull TextView textView,
      @NonNull FrameLayout splashFrame, @NonNull FrameLayout frameLayout,
      @NonNull ImageView iconView, @NonNull StripeProgressBar splashProgressBar,
      @NonNull View splashView, @NonNull View footerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.splashGroup = splashGroup;
    this.splashFrame = splashFrame;
    this.splashProgressBar = splashProgressBar;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_splash, null, false);
    // Each findViewById result is cast to the parameter type at this call. A view of the wrong
    // class fails here with ClassCastException, while an absent id passes null through to the
    // field.
    return new ActivitySplashBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.parentLayout), rootView.findViewById(R.id.imageView),
        rootView.findViewById(R.id.containerLayout), rootView.findViewById(R.id.spacerView),
        rootView.findViewById(R.id.splashGroup), rootView.findViewById(R.id.textView),
        rootView.findViewById(R.id.splashFrame), rootView.findViewById(R.id.frameLayout),
        rootView.findViewById(R.id.iconView), rootView.findViewById(R.id.splashProgressBar),
        rootView.findViewById(R.id.splashView), rootView.findViewById(R.id.footerView));
  }
}
