// Stand-in for the Volcengine video engine (com.ss.ttvideoengine, not served here; playback is not rebuilt):
// no decoding and no preload or pre-render strategies. An engine keeps the state a player reads (playback
// state, mute, looping) and tells its listener when play, pause, stop or release change the state, or that a
// source without a vid can't play.
package com.ss.ttvideoengine;

import android.content.Context;

import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.List;

public class TTVideoEngine {

    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;

    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean mute;
    private boolean looping;
    private boolean released;
    private VideoEngineListener listener;
    private StrategySource source;

    public TTVideoEngine(Context context, int type) {
    }

    public static void enableEngineStrategy(int strategyType, int scene) {
    }

    public static void setEngineStrategyListener(EngineStrategyListener listener) {
    }

    public static void setStrategySources(List<StrategySource> sources) {
    }

    public static void addStrategySources(List<StrategySource> sources) {
    }

    public void setStrategySource(StrategySource source) {
        this.source = source;
    }

    public void setVideoEngineListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setIntOption(int key, int value) {
    }

    public void play() {
        if (source == null || source.vid() == null || source.vid().isEmpty()) {
            if (listener != null && !released) {
                listener.onError(this, -1);
            }
            return;
        }
        setPlaybackState(PLAYBACK_STATE_PLAYING);
    }

    public void pause() {
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void stop() {
        setPlaybackState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        stop();
        released = true;
        listener = null;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    private void setPlaybackState(int state) {
        if (released || playbackState == state) {
            return;
        }
        playbackState = state;
        if (listener != null) {
            listener.onPlaybackStateChanged(this, state);
        }
    }
}
