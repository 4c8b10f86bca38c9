// Stand-in for mPaaS's LauncherApplicationAgent (not served here): hands out the one MicroApplicationContext.
package com.alipay.mobile.framework;

public class LauncherApplicationAgent {

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private final MicroApplicationContext context = new MicroApplicationContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return context;
    }
}
