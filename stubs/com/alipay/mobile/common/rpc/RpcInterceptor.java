// Stand-in for mPaaS's RpcInterceptor (not served here): runs before each call of a method carrying its annotation.
package com.alipay.mobile.common.rpc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public interface RpcInterceptor {

    /** Returning false stops the call. Headers go through MPRpc.getRpcInvokeContext(proxy). */
    boolean preHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation);
}
