/*
 * Loads the next page of the card list chosen by GetCashFragment.delayCheckType. Past the same
 * timed debounce as the collapse listener, it advances that list's page counter and requests that
 * page with the matching next-page callback. Those callbacks undo the advance when a page comes
 * back empty or the call fails, so clicks at the end of a list keep asking for the same page
 * instead of skipping ahead.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext
import app.user.data.UserDataStore
import app.api.service.client.ApiClient

class MoreDelayCashClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // Debounced per view unless the view is Checkable.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            // Stored before the request, so another tap within time ms is ignored even while this
            // request is still out.
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            // Values outside 0–4 send no request and leave every counter unchanged.
            when (fragment.delayCheckType) {
                0 -> {
                    // Pre-increment advances the counter before the call. After a reset to 1, the
                    // first click requests page 2 and the next requests page 3.
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        0,
                        ++fragment.allTypePage,
                        AllCardsNextPageCallback(fragment)
                    )
                }

                1 -> {
                    // Each case raises only its own list's counter; the other counters stay as
                    // they are until a callback resets them.
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        1,
                        ++fragment.canMargeTypePage,
                        CanMergeCardsNextPageCallback(fragment)
                    )
                }

                2 -> {
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        2,
                        ++fragment.waitWithdrawTypePage,
                        WaitWithdrawCardsNextPageCallback(fragment)
                    )
                }

                3 -> {
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        3,
                        ++fragment.timeOutTypePage,
                        TimeOutCardsNextPageCallback(fragment)
                    )
                }

                4 -> {
                    // Type 4's callback is the one load-more callback that also hides the no-data
                    // view.
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        4,
                        ++fragment.canWithdrawTypePage,
                        CanWithdrawCardsNextPageCallback(fragment)
                    )
                }
            }

        }
    }

}
