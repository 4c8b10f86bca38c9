// Stand-in for mPaaS hot patch (not served here): there is no patch server, so init loads nothing.
package com.mpaas.hotpatch.adapter.api;

public class MPHotpatch {
    public static void init() {
    }
}
