/*
 * Interceptor that attaches the mpaas-head header before each RPC it intercepts.
 */
package app.net.api.client

import com.alipay.mobile.common.rpc.RpcInterceptor
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.request.head.AppMpaasHeadUtils
import java.lang.reflect.Method

/**
 * Adds the encoded user and device head that AppMpaasHeadUtils builds to every RPC marked with
 * OperationType.
 */
class RpcRequestInterceptor : RpcInterceptor {

    override fun preHandle(proxy: Any?, clazz: Class<*>?, method: Method?, args: Array<Any?>?, annotation: Annotation?): Boolean {
        // If AppMpaasHeadUtils returns a null head, an empty header is sent instead.
        MPRpc.getRpcInvokeContext(proxy).addRequestHeader(HEAD_NAME, AppMpaasHeadUtils.getMpaasBaseHead() ?: "")
        // Returning true lets every intercepted call proceed.
        return true
    }

    companion object {
        const val HEAD_NAME = "mpaas-head"
    }
}
