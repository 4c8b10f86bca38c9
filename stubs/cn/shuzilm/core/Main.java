// Stand-in for the shuzilm device-fingerprint SDK's Main (not served here; the service is not rebuilt):
// init registers nothing.
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    public static void init(Context context, String key) {
    }
}
