/*
 * Binds the vitro_activity_answer_count layout. inflate creates a detached tree under a
 * ConstraintLayout root and looks up seven ids in a fixed order. It builds the binding only when
 * all seven are found; otherwise it throws a NullPointerException naming the first missing id. The
 * fields expose the root, the close image and two text views.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class VitroActivityAnswerCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final TextView goMoney;

  public VitroActivityAnswerCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView contentHint, @NonNull View contentIcon,
      @NonNull TextView goMoney, @NonNull View titleBg, @NonNull View viewBg,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.close = close;
    this.contentHint = contentHint;
    this.goMoney = goMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VitroActivityAnswerCountBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.vitro_activity_answer_count, null, false);
    // Holds the id being looked up at each step, so after a break it still names the missing one.
    // For example, if R.id.content_icon is absent, close and content_hint pass, id stays
    // R.id.content_icon, and the four later lookups never run.
    int id;
    missingId: {
      id = R.id.close;
      // The explicit cast runs before the null check, so a non-ImageView under R.id.close throws
      // ClassCastException instead of the missing-view error.
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView contentHint = (TextView) rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.content_icon;
      View contentIcon = rootView.findViewById(id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.go_money;
      TextView goMoney = (TextView) rootView.findViewById(id);
      if (goMoney == null) {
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

      return new VitroActivityAnswerCountBinding((ConstraintLayout) rootView, close, contentHint,
          contentIcon, goMoney, titleBg, viewBg, viewMask);
    }
    // getResourceName returns the package:type/entry form of the id, so the message carries a
    // readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
