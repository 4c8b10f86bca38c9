/*
 * Handles a load-more reply for type 3, after MoreDelayCashClickListener raised timeOutTypePage
 * with a pre-increment. A non-empty list goes to the adapter with false; an empty or failed reply
 * lowers the counter again so the next click re-requests that page. Only a received reply, empty
 * or not, runs showMoreAndUp.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.context.AppContext
import app.click.data.remote.api.callback.CardsCallback
import app.click.utils.common.ui.StringUtils
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard

/**
 * 已经超时的加载更多
 */
class TimeOutCardsNextPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * All counters except timeOutTypePage are reset to 1 here.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.canWithdrawTypePage = 1
        fragment.waitWithdrawTypePage = 1
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            // No showDelayNoData call here, so the no-data view keeps its current state.
            fragment.delayCashAdapter?.setAdapterData(its,false)
        } else {
            // With nothing returned, timeOutTypePage falls back by one, e.g. 5 to 4, and a
            // no-more-data toast is shown.
            fragment.timeOutTypePage = fragment.timeOutTypePage - 1
            StringUtils.showToast(
                AppContext.context,
                R.string.no_more_data
            )
        }
        fragment.showMoreAndUp()
    }

    override fun onFail() {
        // A failure steps back without the toast.
        fragment.timeOutTypePage = fragment.timeOutTypePage - 1
    }
}
