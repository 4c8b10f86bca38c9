package app.dialog

import app.core.compose.PurchaseListener

/**
 * 采购结果
 * */
class PurchaseResultCallback(val dialog: PurchaseComposeDialog): PurchaseListener {
    /**
     * Each outcome dismisses the dialog first and notifies the listener next. composing is still
     * true while the listener runs.
     */
    override fun onSuccess() {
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
