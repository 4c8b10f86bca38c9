// Stand-in for the video engine's EngineStrategyListener (com.ss.ttvideoengine, not served here).
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.TTVideoEngine;

public interface EngineStrategyListener {
    void onPreRenderEngineCreated(TTVideoEngine engine);
}
