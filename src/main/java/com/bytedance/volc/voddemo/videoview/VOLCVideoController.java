/*
 * Owns the TTVideoEngine behind one VOLCVideoView and builds it only on play. Because of that,
 * pause, mute and getPlaybackState all have to work with no engine present. Engine callbacks go
 * back to the view, which passes states on to its layers and errors to its error Runnable.
 */
package com.bytedance.volc.voddemo.videoview;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.yd.make.mi.model.VContentItem;

/**
 * Plays one feed item in its video view: the engine is made on the first play, set up like every
 * engine of the feed, given the item's vid and play token, and reports its state to the view.
 */
public class VOLCVideoController {
    private static final int ENGINE_TYPE_VOD = 0;
    private static final int OPTION_HARDWARE_DECODE = 7;

    private final Context mContext;
    private final VContentItem mItem;
    private final VOLCVideoView mVideoView;
    private TTVideoEngine mEngine;
    /**
     * Kept even while no engine exists, so a mute set before the first play, or after release, is
     * applied to the next engine made.
     */
    private boolean mMute;

    public VOLCVideoController(Context context, VContentItem item, VOLCVideoView videoView) {
        mContext = context;
        mItem = item;
        mVideoView = videoView;
    }

    /** The set-up every engine of the feed gets, the playing one and the pre-rendered ones. */
    public static void configEngine(TTVideoEngine engine) {
        engine.setIntOption(OPTION_HARDWARE_DECODE, 1);
    }

    void play() {
        // A play on a live engine only resumes it. The source and the listener are set once for
        // each engine.
        if (mEngine == null) {
            mEngine = new TTVideoEngine(mContext, ENGINE_TYPE_VOD);
            configEngine(mEngine);
            mEngine.setIsMute(mMute);
            // The vid and the token are read from the item each time an engine is built, so a play
            // after release uses the item's current values.
            mEngine.setStrategySource(new VidPlayAuthTokenSource.Builder()
                    .setVid(mItem.getVid())
                    .setPlayAuthToken(mItem.getToken())
                    .setEncodeType("h265")
                    .setCodecStrategy(2)
                    .build());
            mEngine.setVideoEngineListener(new VideoEngineListener() {
                @Override
                public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
                    mVideoView.onPlaybackStateChanged(playbackState);
                }

                @Override
                public void onError(TTVideoEngine engine, int code) {
                    mVideoView.onError();
                }
            });
        }
        mEngine.play();
    }

    void pause() {
        if (mEngine != null) {
            // Before the first play, or after release, pause does nothing.
            mEngine.pause();
        }
    }

    /** Releases the engine; a later play makes a new one. */
    void release() {
        if (mEngine != null) {
            mEngine.release();
            // Clearing the field makes the next play build a fresh engine and makes
            // getPlaybackState report stopped.
            mEngine = null;
        }
    }

    void mute(boolean mute) {
        mMute = mute;
        if (mEngine != null) {
            mEngine.setIsMute(mute);
        }
    }

    int getPlaybackState() {
        // With no engine the state reads as stopped. CoverLayer and LoadingLayer treat stopped as
        // their visible state.
        return mEngine == null ? TTVideoEngine.PLAYBACK_STATE_STOPPED : mEngine.getPlaybackState();
    }
}
