/*
 * Builds a merge card list query from a user id and a card id, then sends it through the mPaaS RPC
 * proxy when call() runs. It returns the raw response string, or null on RpcException.
 */
package app.wallet.net

import com.alipay.mobile.common.rpc.RpcException
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.request.v3.UserUserV3MergecardlistGetReq
import java.util.concurrent.Callable

class MergeCardListRequest(
    val userId: Long,
    val cardId: Long
) : Callable<String?> {

    override fun call(): String? {
        val request = UserUserV3MergecardlistGetReq().apply {
            this.userId = this@MergeCardListRequest.userId
            this.id = cardId
        }
        // Only RpcException is turned into null; any other exception leaves call() as thrown.
        return try {
            MPRpc.getRpcProxy(MiRpcApi::class.java).userUserV3MergecardlistGet(request)
        } catch (e: RpcException) {
            null
        }
    }
}
