/*
 * Holds typed references to the views of activity_image, found once by id at inflate time, so the
 * activity reads fields instead of calling findViewById. getRoot returns the LinearLayout root for
 * setContentView.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Button pickButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final VideoView videoView;

  public ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar loadingView, @NonNull Button pickButton, @NonNull Button saveButton,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.pickButton = pickButton;
    this.saveButton = saveButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes take effect only once the caller
    // attaches it.
    View rootView = inflater.inflate(R.layout.activity_image, null, false);
    // The cast and the @NonNull fields assume that the layout's root is a LinearLayout and that
    // every id is present. findViewById returns null for a missing id.
    return new ActivityImageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.image_view), rootView.findViewById(R.id.loading_view),
        rootView.findViewById(R.id.pick_button), rootView.findViewById(R.id.save_button),
        rootView.findViewById(R.id.video_view));
  }
}
