/*
 * Handles the reply to CollapseDelayCashClickListener's type 4 request, sent after
 * canWithdrawTypePage was set to 1; any success resets the other counters, and only a non-empty
 * list updates the adapter and views.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

class CanWithdrawCardsFirstPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets every counter except canWithdrawTypePage; cards are set with true.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        // Nothing happens for a null or empty list.
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(its,true)
            fragment.showDelayNoData(false)
        }
    }

    /**
     * A failure leaves every counter and view as it was.
     */
    override fun onFail() {

    }
}
