package app.wallet.net

import com.alipay.mobile.common.rpc.RpcException
import com.mpaas.mgs.adapter.api.MPRpc
import java.util.concurrent.Callable

/**
 * Runs one server operation through the RPC proxy and returns the answer's JSON. An RpcException
 * yields null, as in the request classes beside.
 */
open class RpcCall(private val operation: (MiRpcApi) -> String?) : Callable<String?> {

    override fun call(): String? {
        return try {
            operation(MPRpc.getRpcProxy(MiRpcApi::class.java))
        } catch (e: RpcException) {
            null
        }
    }
}
