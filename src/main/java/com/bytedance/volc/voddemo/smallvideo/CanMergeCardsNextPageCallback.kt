/*
 * Handles a load-more reply for type 1, whose page MoreDelayCashClickListener advanced with
 * ++canMargeTypePage before the call. Cards are handed over with false; an empty or failed reply
 * takes the page back by one, so a retry asks for the same page. Only a reply that arrives, empty
 * or not, reaches showMoreAndUp.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.context.AppContext
import app.click.data.remote.api.callback.CardsCallback
import app.click.utils.common.ui.StringUtils
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard

/**
 * 可合成的加载更多
 */
class CanMergeCardsNextPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets every counter except canMargeTypePage to 1, so only this list keeps its page.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canWithdrawTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            // The no-data view isn't touched here, unlike in the type 4 load-more callback.
            fragment.delayCashAdapter?.setAdapterData(its,false)
        } else {
            // With no more cards, canMargeTypePage drops by one, e.g. 4 to 3.
            fragment.canMargeTypePage = fragment.canMargeTypePage - 1
            StringUtils.showToast(
                AppContext.context,
                R.string.no_more_data
            )
        }
        fragment.showMoreAndUp()
    }

    override fun onFail() {
        // A failure steps back the same way, with no toast.
        fragment.canMargeTypePage = fragment.canMargeTypePage - 1
    }
}
