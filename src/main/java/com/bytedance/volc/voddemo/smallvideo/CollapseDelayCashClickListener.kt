/*
 * Reloads the first page of whichever card list GetCashFragment.delayCheckType selects. After
 * reporting the click to Tracker and passing a per-view time debounce, it resets that list's page
 * counter to 1 and calls getMergeCards with the user id, the type, the page and the matching
 * first-page callback. Each callback resets the other lists' counters on success, so after a reply
 * only the chosen list can hold a page above 1. The debounce is keyed on clickedView, not on the
 * view passed to onClick.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.widget.Checkable
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext
import app.user.data.UserDataStore
import app.api.service.client.ApiClient

class CollapseDelayCashClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Called before the debounce check, so taps that are then ignored are still reported.
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // Same per-view debounce: more than time ms since the last accepted click, or a Checkable
        // view.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            // Stored only for accepted clicks. With time 500 and the last accepted click at 1000,
            // a tap at 1400 is ignored (400 ms), and one at 1600 is accepted (600 ms) and becomes
            // the new mark.
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            // The title is shown even when delayCheckType matches no branch and no request is
            // sent.
            fragment.binding.firstTitle.visibility = View.VISIBLE
            // Each value 0–4 is passed unchanged as the getMergeCards type. Type 1 uses
            // canMargeTypePage and type 4 uses canWithdrawTypePage.
            when(fragment.delayCheckType){
                0 ->{
                    // The page is reset before the call so this load starts from page 1. "See more"
                    // clicks then continue from page 2.
                    fragment.allTypePage = 1
                    // The counter is set at once; the lists and views change later, when the
                    // callback runs.
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        0,
                        fragment.allTypePage,
                        AllCardsFirstPageCallback(fragment)
                    )
                }

                1 ->{
                    fragment.canMargeTypePage = 1
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        1,
                        fragment.canMargeTypePage,
                        CanMergeCardsFirstPageCallback(fragment)
                    )
                }

                2 ->{
                    fragment.waitWithdrawTypePage = 1
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        2,
                        fragment.waitWithdrawTypePage,
                        WaitWithdrawCardsFirstPageCallback(fragment)
                    )
                }

                3 ->{
                    fragment.timeOutTypePage = 1
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        3,
                        fragment.timeOutTypePage,
                        TimeOutCardsFirstPageCallback(fragment)
                    )
                }

                4 ->{
                    fragment.canWithdrawTypePage = 1
                    ApiClient.UserApi.getInstance().getMergeCards(
                        UserDataStore.getUserId(),
                        4,
                        fragment.canWithdrawTypePage,
                        CanWithdrawCardsFirstPageCallback(fragment)
                    )
                }
            }
        }
    }

}
