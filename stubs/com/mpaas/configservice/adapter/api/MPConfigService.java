// Stand-in for mPaaS config service (not served here): there is no config server, so nothing is loaded.
package com.mpaas.configservice.adapter.api;

public class MPConfigService {
    public static void loadConfigImmediately(long delay) {
    }
}
