/*
 * Applies a card list reply to GetCashFragment: all counters go to 1, and a non-empty list goes to
 * the adapter with true and hides the no-data view, while an empty one only shows that view.
 * showMoreAndUp runs in both cases.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

class CardsAfterMergeCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets all five page counters to 1, including allTypePage.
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
            // An empty result shows the no-data view but keeps the adapter's old cards, unlike the
            // radio button callbacks.
            fragment.showDelayNoData(true)
        }
        fragment.showMoreAndUp()
    }

    /**
     * A failure leaves counters, adapter and views unchanged.
     */
    override fun onFail() {

    }
}
