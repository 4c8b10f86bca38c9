// Stand-in for the video engine's StrategySource (com.ss.ttvideoengine, not served here): a video to play,
// named by its vid.
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
    String vid();
}
