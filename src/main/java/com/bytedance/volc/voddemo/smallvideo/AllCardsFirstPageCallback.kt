/*
 * Handles the reply to CollapseDelayCashClickListener's type 0 request, made after allTypePage was
 * set to 1; any success resets the other four counters even when no cards came back.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

class AllCardsFirstPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets every counter except allTypePage and passes true to setAdapterData, where load-more
     * passes false.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.canWithdrawTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        // A null or empty list leaves the adapter and views untouched.
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(its,true)
            fragment.showDelayNoData(false)
        }
    }

    /**
     * A failed first page leaves counters, adapter and no-data view as they were.
     */
    override fun onFail() {

    }
}
