// Stand-in for ByteDance AppLog (not served here; analytics are not rebuilt): instances send nothing. The
// device id (did) is a random id made when an instance is first set up, kept in SharedPreferences; it stays
// empty until then.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppLog {

    private static String did = "";

    public static IAppLogInstance newInstance() {
        return new Instance();
    }

    public static String getDid() {
        return did;
    }

    private static class Instance implements IAppLogInstance {
        @Override
        public void setEncryptAndCompress(boolean enable) {
        }

        @Override
        public void init(Context context, InitConfig config) {
            synchronized (AppLog.class) {
                SharedPreferences sp = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
                did = sp.getString("device_id", "");
                if (did.isEmpty()) {
                    did = UUID.randomUUID().toString();
                    sp.edit().putString("device_id", did).apply();
                }
            }
        }

        @Override
        public void setUserUniqueID(String id) {
        }
    }
}
