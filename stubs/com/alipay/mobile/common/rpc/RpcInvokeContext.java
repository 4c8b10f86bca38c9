// Stand-in for mPaaS's RpcInvokeContext (not served here): the request headers of one RPC proxy.
package com.alipay.mobile.common.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class RpcInvokeContext {

    public final Map<String, String> requestHeaders = new LinkedHashMap<>();

    public void addRequestHeader(String name, String value) {
        requestHeaders.put(name, value);
    }
}
