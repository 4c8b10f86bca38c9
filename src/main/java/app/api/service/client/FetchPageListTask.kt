/*
 * A reusable RpcCall for the v3 card-list endpoint. @JvmOverloads lets Java pass only userId,
 * which then requests type 0 and page 1.
 */
package app.api.service.client

import app.wallet.net.RpcCall
import com.yd.make.mi.request.v3.UserUserV3CardlistGetReq

/** Fetches one page of the merge cards of userId; type 0 is every status, else the status tab. */
class FetchPageListTask @JvmOverloads constructor(val userId: Long, val type: Int = 0, val page: Int = 1) : RpcCall({
    it.userUserV3CardlistGet(UserUserV3CardlistGetReq().apply {
        this.userId = userId
        this.type = type
        this.page = page
    })
})
