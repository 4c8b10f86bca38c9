/*
 * Handles a load-more reply for type 0, requested by MoreDelayCashClickListener after it
 * pre-incremented allTypePage. Cards go to the adapter with false, and an empty or failed reply
 * undoes the increment, so the next click asks for the same page. From page 1, a click requests 2,
 * an empty reply returns the counter to 1, and the next click requests 2 again.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.context.AppContext
import app.click.data.remote.api.callback.CardsCallback
import app.click.utils.common.ui.StringUtils
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard

/**
 * 全部的加载更多
 */
class AllCardsNextPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets the other four page counters to 1; only allTypePage keeps its position.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.canWithdrawTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(its,false)
        } else {
            // An empty page steps allTypePage back by one, e.g. 3 to 2.
            fragment.allTypePage = fragment.allTypePage - 1
            StringUtils.showToast(
                AppContext.context,
                R.string.no_more_data
            )
        }
        fragment.showMoreAndUp()
    }

    override fun onFail() {
        // A failure also steps back by one, but shows no toast and skips showMoreAndUp.
        fragment.allTypePage = fragment.allTypePage - 1
    }
}
