// Stand-in for the MSA OAID SDK's MdidSdkHelper (not served here): this device supports the ids; each (OAID,
// VAID, AAID) is a random id made once and kept in SharedPreferences, handed to the listener at once.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        SharedPreferences sp = context.getSharedPreferences("msa_ids", Context.MODE_PRIVATE);
        String oaid = id(sp, "oaid"), vaid = id(sp, "vaid"), aaid = id(sp, "aaid");
        listener.onSupport(new IdSupplier() {
            public boolean isSupported() {
                return true;
            }

            public String getOAID() {
                return isGetOAID ? oaid : "";
            }

            public String getVAID() {
                return vaid;
            }

            public String getAAID() {
                return aaid;
            }
        });
        return InfoCode.INIT_INFO_RESULT_OK;
    }

    private static synchronized String id(SharedPreferences sp, String key) {
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(key, id).apply();
        }
        return id;
    }
}
