/*
 * Binds the vitro_activity_delayed_compose layout. inflate creates a detached tree, then looks up
 * thirteen ids in a fixed order inside a labelled block. When every id is found it passes the
 * views to the constructor; when one is missing it throws a NullPointerException with that id's
 * resource name. The constructor stores R.id.close, R.id.one_pb and R.id.one_pb_title under
 * closeButton, progressBar and progressTitle, and getRoot returns the ConstraintLayout root.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class VitroActivityDelayedComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A plain View, although goMoneyTwo is a TextView. The lookup for R.id.go_money has no cast, so
   * any view class there is accepted, and text methods need a cast by the caller.
   */
  @NonNull
  public final View goMoney;

  @NonNull
  public final TextView goMoneyTwo;

  @NonNull
  public final TextView money;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTitle;

  /**
   * Parameters follow the exact order of the inflate lookups. contentHint, goMoneyTwo, hint, money
   * and onePbTitle are all TextView, so swapping two of them in the call would still compile and
   * store the wrong view.
   */
  public VitroActivityDelayedComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView contentHint, @NonNull View goMoney,
      @NonNull TextView goMoneyTwo, @NonNull ImageView headBg, @NonNull TextView hint,
      @NonNull View itemBg, @NonNull TextView money, @NonNull ProgressBar onePb,
      @NonNull TextView onePbTitle, @NonNull View titleBg, @NonNull View viewBg,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.closeButton = close;
    this.goMoney = goMoney;
    this.goMoneyTwo = goMoneyTwo;
    this.money = money;
    this.progressBar = onePb;
    this.progressTitle = onePbTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VitroActivityDelayedComposeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.vitro_activity_delayed_compose, null, false);
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still set to the failing lookup. No lookups after it are made.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView contentHint = (TextView) rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.go_money;
      View goMoney = rootView.findViewById(id);
      if (goMoney == null) {
        break missingId;
      }

      id = R.id.go_money_two;
      TextView goMoneyTwo = (TextView) rootView.findViewById(id);
      if (goMoneyTwo == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = (ImageView) rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = rootView.findViewById(id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.one_pb;
      ProgressBar onePb = (ProgressBar) rootView.findViewById(id);
      if (onePb == null) {
        break missingId;
      }

      id = R.id.one_pb_title;
      TextView onePbTitle = (TextView) rootView.findViewById(id);
      if (onePbTitle == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new VitroActivityDelayedComposeBinding((ConstraintLayout) rootView, close, contentHint,
          goMoney, goMoneyTwo, headBg, hint, itemBg, money, onePb, onePbTitle, titleBg, viewBg,
          viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
