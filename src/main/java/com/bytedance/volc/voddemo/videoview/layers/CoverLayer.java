/*
 * Lays a black view over the whole player. The view shows while the state is stopped, which
 * includes the time before any engine exists, and hides for any other state.
 */
package com.bytedance.volc.voddemo.videoview.layers;

import android.graphics.Color;
import android.view.View;

import com.bytedance.volc.voddemo.videoview.VOLCVideoView;
import com.bytedance.volc.voddemo.videoview.VideoLayer;

import com.ss.ttvideoengine.TTVideoEngine;

/** Covers the video until it has started. */
public class CoverLayer extends VideoLayer {

    @Override
    protected View createView(VOLCVideoView videoView) {
        View cover = new View(videoView.getContext());
        cover.setBackgroundColor(Color.BLACK);
        return cover;
    }

    @Override
    protected void onPlaybackStateChanged(int playbackState) {
        // Paused and playing both hide the cover.
        getView().setVisibility(playbackState == TTVideoEngine.PLAYBACK_STATE_STOPPED ? View.VISIBLE : View.GONE);
    }
}
