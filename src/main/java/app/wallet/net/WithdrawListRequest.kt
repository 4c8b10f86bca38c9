/*
 * Queries the withdrawal list for one user id through the mPaaS RPC proxy when call() runs. It
 * returns the raw response string, or null when the RPC throws RpcException.
 */
package app.wallet.net

import com.alipay.mobile.common.rpc.RpcException
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.request.UserUserV1WithdrawlistGetReq
import java.util.concurrent.Callable

class WithdrawListRequest(val userId: Long) : Callable<String?> {

    override fun call(): String? {
        val request = UserUserV1WithdrawlistGetReq().apply {
            this.userId = this@WithdrawListRequest.userId
        }
        return try {
            MPRpc.getRpcProxy(MiRpcApi::class.java).userUserV1WithdrawlistGet(request)
        } catch (e: RpcException) {
            null
        }
    }
}
