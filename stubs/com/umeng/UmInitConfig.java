// Stand-in for Umeng's UmInitConfig (not served here; analytics and push are not rebuilt): UMinit sets up nothing.
package com.umeng;

import android.content.Context;

public class UmInitConfig {
    public void UMinit(Context context) {
    }
}
