package app.user

import app.net.api.user.callback.UserInfoCallback
import com.yd.make.mi.model.VUserInfo
import f.h_2
import kotlin.jvm.internal.Intrinsics

class LoginInfoCallback : UserInfoCallback {

    override fun onSuccess(vUserInfo: VUserInfo?) {
        Intrinsics.stringPlus("请求用户信息返回-->", vUserInfo)
        if (vUserInfo != null) {
            // ApplyUserInfoTask runs first, then ShopCheckContinuation through h_2.i.
            h_2.a(ApplyUserInfoTask(vUserInfo))
                .b(ShopCheckContinuation(), h_2.i)
        }
    }

    override fun onFail() {}
}
