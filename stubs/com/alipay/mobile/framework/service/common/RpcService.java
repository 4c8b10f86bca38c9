// Stand-in for mPaaS's RpcService (not served here): keeps the interceptors MPRpc's proxies run before each call.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcService {

    public final Map<Class<? extends Annotation>, RpcInterceptor> interceptors = new ConcurrentHashMap<>();

    public void addRpcInterceptor(Class<? extends Annotation> annotation, RpcInterceptor interceptor) {
        interceptors.put(annotation, interceptor);
    }
}
