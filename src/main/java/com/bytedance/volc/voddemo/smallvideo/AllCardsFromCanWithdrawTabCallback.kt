/*
 * Applies a card list reply to GetCashFragment: counters are reset, and the adapter always
 * receives a list with true, either the cards or an empty one. The no-data view is set to match,
 * hidden for cards and shown otherwise.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

/**
 * 全部按钮
 */
class AllCardsFromCanWithdrawTabCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets all five counters, including allTypePage, before showing the result.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canWithdrawTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(its,true)
            fragment.showDelayNoData(false)
        } else {
            // Clears the adapter with an empty list so earlier cards don't stay behind the no-data
            // view.
            fragment.delayCashAdapter?.setAdapterData(mutableListOf(), true)
            fragment.showDelayNoData(true)
        }
        fragment.showMoreAndUp()
    }

    /**
     * A failure shows the no-data view but changes no counter, and the adapter keeps whatever
     * cards it held.
     */
    override fun onFail() {
        fragment.showDelayNoData(true)
    }
}
