package com.bytedance.volc.voddemo.smallvideo

import app.dialog.WithdrawalDialog

class GetCashWithdrawalCallback(
    private val fragment: GetCashFragment,
    private val withdrawalId: Long
) :
    WithdrawalDialog.WithdrawalCallback() {
    override fun onClose() {
        super.onClose()

    }

    override fun onWithdrawalLoad() {
        super.onWithdrawalLoad()
        // The dialog is built only after a match, so the id is never -1.
        fragment.goToWithdrawal(withdrawalId)
    }

}
