/*
 * Fills the player with a clickable frame that toggles playback through the VOLCVideoView. The
 * system play icon shows in the centre only while the state is paused.
 */
package com.bytedance.volc.voddemo.videoview.layers;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.bytedance.volc.voddemo.videoview.VOLCVideoView;
import com.bytedance.volc.voddemo.videoview.VideoLayer;

import com.ss.ttvideoengine.TTVideoEngine;

/** A tap on the video pauses it or plays it again; a play icon shows while it is paused. */
public class SmallToolbarLayer extends VideoLayer {
    private ImageView mPlayIcon;

    @Override
    protected View createView(VOLCVideoView videoView) {
        FrameLayout layout = new FrameLayout(videoView.getContext());
        mPlayIcon = new ImageView(videoView.getContext());
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        layout.addView(mPlayIcon, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The frame takes the click, not the icon, so a tap anywhere on the video counts.
        // Tracker.onClick reports the tap before the toggle runs.
        layout.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Only the paused state leads to play. Any other state, stopped included, leads to
            // pause.
            if (mVideoView.isPause()) {
                mVideoView.play();
            } else {
                mVideoView.pause();
            }
        });
        return layout;
    }

    @Override
    protected void onPlaybackStateChanged(int playbackState) {
        // mPlayIcon is set in createView, so this relies on attach having run first, which
        // refreshLayers ensures.
        mPlayIcon.setVisibility(playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED ? View.VISIBLE : View.GONE);
    }
}
