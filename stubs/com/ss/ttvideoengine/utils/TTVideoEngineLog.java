// Stand-in for the video engine's TTVideoEngineLog (com.ss.ttvideoengine, not served here): writes to android.util.Log.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
