/*
 * Handles a load-more reply for type 2, requested with ++waitWithdrawTypePage by
 * MoreDelayCashClickListener. Cards go to the adapter with false, while an empty reply lowers the
 * counter and shows a no-more-data toast, so the next click asks for that page again.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.context.AppContext
import app.click.data.remote.api.callback.CardsCallback
import app.click.utils.common.ui.StringUtils
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard

/**
 *  等待提现的加载更多
 */
class WaitWithdrawCardsNextPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Every counter except waitWithdrawTypePage returns to 1; only this list keeps its page
     * position.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.canWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            // The no-data view is left as it was on this path.
            fragment.delayCashAdapter?.setAdapterData(its,false)
        } else {
            // An empty response steps waitWithdrawTypePage back by one, e.g. 2 to 1.
            fragment.waitWithdrawTypePage = fragment.waitWithdrawTypePage - 1
            StringUtils.showToast(
                AppContext.context,
                R.string.no_more_data
            )
        }
        // Runs after both the filled and the empty branch, but not after onFail.
        fragment.showMoreAndUp()
    }

    override fun onFail() {
        // A failure steps back the same way but leaves the views untouched.
        fragment.waitWithdrawTypePage = fragment.waitWithdrawTypePage - 1
    }
}
