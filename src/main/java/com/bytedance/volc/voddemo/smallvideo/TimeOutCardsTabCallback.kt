/*
 * Applies a card list reply to GetCashFragment: a non-empty list goes to the adapter with true and
 * hides the no-data view, otherwise an empty list goes in and the view shows; showMoreAndUp
 * follows either way.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

class TimeOutCardsTabCallback(
    private val fragment: GetCashFragment
) : CardsCallback {

    /**
     * A failure shows the no-data view but leaves counters and adapter data alone.
     */
    override fun onFail() {
        fragment.showDelayNoData(true)
    }

    override fun onSuccess(list: List<VMergeCard>?) {
        fragment.apply {
            // All page counters except timeOutTypePage restart at 1, so paging after this result
            // starts from the first page.
            allTypePage = 1
            canMargeTypePage = 1
            canWithdrawTypePage = 1
            waitWithdrawTypePage = 1

            if (list != null && list.isNotEmpty()) {
                binding.firstContainer?.visibility = View.VISIBLE
                delayCashAdapter?.setAdapterData(list, true)
                showDelayNoData(false)
            } else {
                delayCashAdapter?.setAdapterData(arrayListOf(), true)
                showDelayNoData(true)
            }
            showMoreAndUp()
        }
    }
}
