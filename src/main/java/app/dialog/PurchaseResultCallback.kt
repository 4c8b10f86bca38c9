/*
 * Reports a purchase-merge result: each outcome dismisses the dialog, forwards the matching call
 * to its listener and clears composing, and success first requests fresh user info, handled by
 * LoginInfoCallback.
 */
package app.dialog

import app.api.service.client.ApiClient
import app.core.compose.PurchaseListener
import app.user.LoginInfoCallback
import app.user.data.UserDataStore

/**
 * 采购结果
 * */
class PurchaseResultCallback(val dialog: PurchaseComposeDialog): PurchaseListener {
    override fun onSuccess() {
        // the server charged the cash and used the props: the stores take its values
        ApiClient.getInstance().getUserInfo(UserDataStore.getUserId(), LoginInfoCallback())
        dialog.dismiss()
        dialog.listener?.onSuccess()
        dialog.composing = false
    }

    override fun onFail() {
        dialog.dismiss()
        dialog.listener?.onFail()
        dialog.composing = false
    }

    override fun onGoldFail() {
        dialog.dismiss()
        dialog.listener?.onGoldFail()
        dialog.composing = false
    }
}
