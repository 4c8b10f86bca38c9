// Stand-in for ByteDance AppLog's IAppLogInstance (not served here): the members the app calls.
package com.bytedance.applog;

import android.content.Context;

public interface IAppLogInstance {
    void setEncryptAndCompress(boolean enable);

    void init(Context context, InitConfig config);

    void setUserUniqueID(String id);
}
