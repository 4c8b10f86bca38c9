/*
 * Centres a default ProgressBar in a full-size frame above the video. It follows the same rule as
 * CoverLayer: visible only in the stopped state.
 */
package com.bytedance.volc.voddemo.videoview.layers;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.volc.voddemo.videoview.VOLCVideoView;
import com.bytedance.volc.voddemo.videoview.VideoLayer;

import com.ss.ttvideoengine.TTVideoEngine;

/** Shows a spinner in the middle while the video has not started. */
public class LoadingLayer extends VideoLayer {

    @Override
    protected View createView(VOLCVideoView videoView) {
        FrameLayout layout = new FrameLayout(videoView.getContext());
        // WRAP_CONTENT with CENTER keeps the spinner at its own size in the middle, while the
        // frame fills the player as VOLCVideoView adds it.
        layout.addView(new ProgressBar(videoView.getContext()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    protected void onPlaybackStateChanged(int playbackState) {
        // Any state other than stopped hides the spinner, paused included.
        getView().setVisibility(playbackState == TTVideoEngine.PLAYBACK_STATE_STOPPED ? View.VISIBLE : View.GONE);
    }
}
