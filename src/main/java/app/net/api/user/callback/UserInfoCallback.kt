/*
 * Outcome of a user info load; onSuccess may still receive null.
 */
package app.net.api.user.callback

import com.yd.make.mi.model.VUserInfo

/** Answer of the user info request. */
interface UserInfoCallback {
    fun onSuccess(userInfo: VUserInfo?)
    fun onFail()
}
