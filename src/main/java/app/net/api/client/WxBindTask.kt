/*
 * RpcCall that sends a WeChat bind request built from the captured userId and auth code.
 */
package app.net.api.client

import app.wallet.net.RpcCall
import com.yd.make.mi.request.UserUserV1WxbindPostReq

/** Binds the WeChat auth code to userId on the server. */
class WxBindTask(val userId: Long, val code: String) : RpcCall({
    it.userUserV1WxbindPost(UserUserV1WxbindPostReq().apply {
        this.userId = userId
        this.code = code
    })
})
