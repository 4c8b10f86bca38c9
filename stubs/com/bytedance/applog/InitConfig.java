// Stand-in for ByteDance AppLog's InitConfig (not served here; analytics are not rebuilt): the setters the app
// calls, with nothing to configure.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String aid, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setLanguage(String language) {
    }

    public void setRegion(String region) {
    }
}
