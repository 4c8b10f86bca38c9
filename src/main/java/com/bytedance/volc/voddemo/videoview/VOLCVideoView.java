/*
 * Joins a VOLCVideoController to a stack of VideoLayer overlays. The controller calls the
 * package-private onPlaybackStateChanged and onError, which fan out to every layer and to the
 * error Runnable. The public play, pause, mute and release only delegate, and do nothing until
 * setVideoController has been called.
 */
package com.bytedance.volc.voddemo.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's player view: plays the video of its controller and shows its layers above it, each told
 * when the playback state changes.
 */
public class VOLCVideoView extends FrameLayout {
    private VOLCVideoController mController;
    private final List<VideoLayer> mLayers = new ArrayList<>();
    private int mDisplayMode;
    // Set when onPause stopped a playing video, so onResume plays only that one again.
    private boolean mPausedByHost;
    private Runnable mErrorListener;

    public VOLCVideoView(Context context) {
        super(context);
    }

    public VOLCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(VOLCVideoController controller) {
        mController = controller;
    }

    public void setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
    }

    /**
     * Adding a layer shows nothing yet. refreshLayers must run afterwards to attach the layer's
     * view.
     */
    public void addLayer(VideoLayer layer) {
        mLayers.add(layer);
    }

    /** Adds the views of new layers and shows every layer in the current state. */
    public void refreshLayers() {
        for (VideoLayer layer : mLayers) {
            // A layer whose view already exists is not added again, so refreshLayers can run more
            // than once. Views stack in the order the layers were added, with the last one on top.
            if (layer.getView() == null) {
                addView(layer.attach(this), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Brings every layer in line with the current state. Without a controller that state
            // is stopped.
            layer.onPlaybackStateChanged(getPlaybackState());
        }
    }

    public void setOnErrorListener(Runnable listener) {
        mErrorListener = listener;
    }

    void onError() {
        if (mErrorListener != null) {
            mErrorListener.run();
        }
    }

    void onPlaybackStateChanged(int playbackState) {
        for (VideoLayer layer : mLayers) {
            layer.onPlaybackStateChanged(playbackState);
        }
    }

    public void play() {
        // Any play clears the flag, so an onResume after an explicit play does not play again.
        mPausedByHost = false;
        if (mController != null) {
            mController.play();
        }
    }

    public void pause() {
        if (mController != null) {
            mController.pause();
        }
    }

    public void onPause() {
        // A video the user has already paused keeps the flag false, so it stays paused through
        // onResume.
        if (getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            pause();
            mPausedByHost = true;
        }
    }

    public void onResume() {
        // play clears the flag, so a second onResume does nothing.
        if (mPausedByHost) {
            play();
        }
    }

    /**
     * The controller is kept, so a later play builds a new engine through it.
     */
    public void release() {
        if (mController != null) {
            mController.release();
        }
    }

    public void mute(boolean mute) {
        if (mController != null) {
            mController.mute(mute);
        }
    }

    public boolean isPause() {
        return getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PAUSED;
    }

    public int getPlaybackState() {
        return mController == null ? TTVideoEngine.PLAYBACK_STATE_STOPPED : mController.getPlaybackState();
    }
}
