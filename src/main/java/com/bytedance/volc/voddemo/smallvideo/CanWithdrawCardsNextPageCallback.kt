/*
 * Handles a load-more reply for type 4, whose page MoreDelayCashClickListener advanced with
 * ++canWithdrawTypePage before calling. Cards are handed to the adapter with false, while an empty
 * reply steps the page back and shows a toast; showMoreAndUp then runs on both paths.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import app.click.context.AppContext
import app.click.data.remote.api.callback.CardsCallback
import app.click.utils.common.ui.StringUtils
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard

/**
 * 可提现的加载更多
 */
class CanWithdrawCardsNextPageCallback(private val fragment: GetCashFragment) : CardsCallback {
    /**
     * Resets every counter except canWithdrawTypePage to 1.
     */
    override fun onSuccess(its: List<VMergeCard>?) {
        fragment.allTypePage = 1
        fragment.canMargeTypePage = 1
        fragment.waitWithdrawTypePage = 1
        fragment.timeOutTypePage = 1
        if (its != null && its.isNotEmpty()) {
            fragment.binding.firstContainer?.visibility = View.VISIBLE
            fragment.delayCashAdapter?.setAdapterData(its,false)
            // Unlike the other load-more callbacks, this one also hides the no-data view once
            // cards arrive.
            fragment.showDelayNoData(false)
        } else {
            // An empty result steps canWithdrawTypePage back by one, e.g. 2 to 1.
            fragment.canWithdrawTypePage = fragment.canWithdrawTypePage - 1
            StringUtils.showToast(
                AppContext.context,
                R.string.no_more_data
            )
        }
        fragment.showMoreAndUp()
    }

    /**
     * A failure also steps back by one, with no toast and no showMoreAndUp, so the next click
     * requests the same page again.
     */
    override fun onFail() {
        fragment.canWithdrawTypePage = fragment.canWithdrawTypePage - 1
    }
}
