// Stand-in for mPaaS config service (not served here): loadConfigImmediately loads the configs (key -> string value)
// at once from the stand-in server through MPRpc (operation OPERATION, answer {"code":"200","result":{key: value}});
// getConfig gives a loaded value, null before a load or when the server could not answer.
package com.mpaas.configservice.adapter.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mpaas.mgs.adapter.api.MPRpc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MPConfigService {

    public static final String OPERATION = "com.yd.make.mi.config.v1.get";
    private static final Map<String, String> configs = new ConcurrentHashMap<>();

    interface ConfigRpc {
        @OperationType(OPERATION)
        String getConfigs();
    }

    public static void loadConfigImmediately(long delay) {
        try {
            JsonObject answer = JsonParser.parseString(MPRpc.getRpcProxy(ConfigRpc.class).getConfigs()).getAsJsonObject();
            if (!"200".equals(answer.get("code").getAsString())) return;
            answer.getAsJsonObject("result").entrySet().forEach(config -> configs.put(config.getKey(), config.getValue().getAsString()));
        } catch (RuntimeException e) {
            // no server or no answer: the configs loaded before stay
        }
    }

    public static String getConfig(String key) {
        return configs.get(key);
    }
}
