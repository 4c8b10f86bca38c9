/*
 * Wraps the user id, the merge id and the card id list in a MergeCardVo request body and sends it
 * through the mPaaS RPC proxy when call() runs. It returns the raw response string, or null if the
 * RPC throws RpcException.
 */
package app.wallet.net

import com.alipay.mobile.common.rpc.RpcException
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.request.model.MergeCardVo
import com.yd.make.mi.request.v3.UserUserV3MergecardPostReq
import java.util.concurrent.Callable

class MergeCardRequest(
    val userId: Long,
    val mergeId: Long,
    val cardIds: List<Long>
) : Callable<String?> {

    override fun call(): String? {
        val request = UserUserV3MergecardPostReq().apply {
            this.`_requestBody` = MergeCardVo().apply {
                this.userId = this@MergeCardRequest.userId
                this.isMergeId = mergeId
                this.ids = cardIds
            }
        }
        // Other exception types are not caught and leave call() as thrown.
        return try {
            MPRpc.getRpcProxy(MiRpcApi::class.java).userUserV3MergecardPost(request)
        } catch (e: RpcException) {
            null
        }
    }
}
