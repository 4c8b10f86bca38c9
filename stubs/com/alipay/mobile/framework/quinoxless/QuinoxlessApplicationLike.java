// Stand-in for mPaaS's QuinoxlessApplicationLike (not served here): an Application that reports the framework
// as up once its onCreate has run, by posting onMPaaSFrameworkInitFinished to the main thread.
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public abstract class QuinoxlessApplicationLike extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new Handler(Looper.getMainLooper()).post(this::onMPaaSFrameworkInitFinished);
    }

    public abstract void onMPaaSFrameworkInitFinished();
}
