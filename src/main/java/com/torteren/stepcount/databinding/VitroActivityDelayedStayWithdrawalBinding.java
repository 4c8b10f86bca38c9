/*
 * Binds the vitro_activity_delayed_stay_withdrawal layout to typed fields. inflate builds a tree
 * with no parent and checks thirteen ids one after another. It either returns a binding built from
 * all of them or throws a NullPointerException naming the first id it could not find. The fields
 * expose the close image, the two go_money views, the money text, the one_pb progress bar and its
 * title, and getRoot returns the ConstraintLayout root.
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

/**
 * Holds only final view references set in the constructor, so a binding stays tied to the single
 * tree whose views it was given.
 */
public final class VitroActivityDelayedStayWithdrawalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View goMoney;

  @NonNull
  public final TextView goMoneyTwo;

  @NonNull
  public final TextView money;

  /**
   * Filled from R.id.one_pb through the onePb parameter. The cast in inflate needs a ProgressBar
   * or subclass under that id, and no progress value is set here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTitle;

  /**
   * Arguments are matched by position, so inflate passes its local views in this same order. Three
   * parameters have names unlike their fields: close, onePb and onePbTitle map to closeButton,
   * progressBar and progressTitle.
   */
  public VitroActivityDelayedStayWithdrawalBinding(@NonNull ConstraintLayout rootView,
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
  public static VitroActivityDelayedStayWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false, so the tree stays
    // detached. The root's XML layout_width and layout_height are not applied until it is added to
    // a container.
    View rootView = inflater.inflate(R.layout.vitro_activity_delayed_stay_withdrawal, null, false);
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      // A null result jumps straight to the throw after the block, with id still naming
      // R.id.close, so no later id is checked.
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

      // Reached only when no lookup returned null. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new VitroActivityDelayedStayWithdrawalBinding((ConstraintLayout) rootView, close,
          contentHint, goMoney, goMoneyTwo, headBg, hint, itemBg, money, onePb, onePbTitle, titleBg,
          viewBg, viewMask);
    }
    // Reached only through a break, so id names the lookup that returned null. The message text is
    // that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
