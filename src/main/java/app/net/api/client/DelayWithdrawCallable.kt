/*
 * RpcCall whose lambda builds a fresh delay-withdraw request from the captured userId and id, then
 * sends it through the client.
 */
package app.net.api.client

import app.wallet.net.RpcCall
import com.yd.make.mi.request.v3.UserUserV3DelaywithdrawPostReq

/** Withdraws the delayed card id for userId. */
class DelayWithdrawCallable(val userId: Long, val id: Long) : RpcCall({
    it.userUserV3DelaywithdrawPost(UserUserV3DelaywithdrawPostReq().apply {
        this.userId = userId
        this.id = id
    })
})
