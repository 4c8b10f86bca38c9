/*
 * Takes the card list result for the fragment: resets the five page counters to 1, fills the delay
 * adapter or shows the empty state, then calls showMoreAndUp.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

class DelayWithdrawCallback(private val fragment: GetCashFragment) : CardsCallback {
    override fun onSuccess(data: List<VMergeCard>?) {
        // The reset comes before the data check, so a null or empty result also restarts paging at
        // 1.
        fragment.allTypePage = 1
        fragment.canWithdrawTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        if (data != null && data.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(data, true)
            fragment.showDelayNoData(false)
        } else {
            fragment.showDelayNoData(true)
        }
        fragment.showMoreAndUp()
    }

    /**
     * On failure the counters and views stay as they were.
     */
    override fun onFail() {}
}
