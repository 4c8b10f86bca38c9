package com.bytedance.volc.voddemo.smallvideo

import app.dialog.WithdrawalDialog
import kotlin.jvm.internal.Ref

class GetCashWithdrawalCallback(
    private val fragment: GetCashFragment,
    private val finalId: Ref.LongRef
) :
    WithdrawalDialog.WithdrawalCallback() {
    override fun onClose() {
        super.onClose()

    }

    override fun onWithdrawalLoad() {
        super.onWithdrawalLoad()
        // Reads finalId.element at callback time. The dialog is built only after a match, so the
        // value is never -1.
        fragment.goToWithdrawal(finalId.element)
    }

}
