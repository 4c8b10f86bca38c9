/*
 * A reusable RpcCall for the withdrawal-log endpoint, which keeps userId and page as readable
 * properties.
 */
package app.api.service.client

import app.wallet.net.RpcCall
import com.yd.make.mi.request.UserUserV1WithdrawlogGetReq

/** Fetches one page of the withdrawal records of userId. */
class FetchBalanceTask(val userId: Long, val page: Int) : RpcCall({
    it.userUserV1WithdrawlogGet(UserUserV1WithdrawlogGetReq().apply {
        this.userId = userId
        this.page = page
    })
})
