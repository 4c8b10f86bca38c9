// Stand-in for the video engine's VideoEngineListener (com.ss.ttvideoengine, not served here): told when the
// engine's playback state changes.
package com.ss.ttvideoengine;

public interface VideoEngineListener {
    void onPlaybackStateChanged(TTVideoEngine engine, int playbackState);

    void onError(TTVideoEngine engine, int code);
}
