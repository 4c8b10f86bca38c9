/*
 * VOLCVideoView.refreshLayers calls attach once per layer and then forwards each state change.
 * createView runs only inside attach, so getView is null before attach, and subclasses can use
 * mVideoView only after it.
 */
package com.bytedance.volc.voddemo.videoview;

import android.view.View;

/** A view shown above the video of a VOLCVideoView that follows its playback state. */
public abstract class VideoLayer {
    private View mView;
    protected VOLCVideoView mVideoView;

    View attach(VOLCVideoView videoView) {
        mVideoView = videoView;
        mView = createView(videoView);
        return mView;
    }

    public View getView() {
        return mView;
    }

    protected abstract View createView(VOLCVideoView videoView);

    protected abstract void onPlaybackStateChanged(int playbackState);
}
