/*
 * Applies a card list reply to GetCashFragment: the adapter receives the cards, or an empty list
 * when none came, always with true, and the no-data view is hidden or shown to match.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

class CanWithdrawCardsTabCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Keeps canWithdrawTypePage and resets the other four to 1.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        // A null list takes the same branch as an empty one.
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(its,true)
            fragment.showDelayNoData(false)
        } else {
            // An empty result clears the adapter first, then shows the no-data view.
            fragment.delayCashAdapter?.setAdapterData(mutableListOf(), true)
            fragment.showDelayNoData(true)
        }
        // showMoreAndUp runs after either branch but is skipped when the request fails.
        fragment.showMoreAndUp()
    }

    override fun onFail() {
        // A failure shows the no-data view but leaves the current cards in the adapter.
        fragment.showDelayNoData(true)
    }
}
