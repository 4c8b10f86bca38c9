/*
 * After the debounce gap, searches MainActivity.withdrawalDataList for the entry whose id equals
 * that of the adapter item at lastPosition. If that entry has a positive expireTime and
 * withdrawCash, a WithdrawalDialog is built, unless one is already showing, and its load callback
 * calls goToWithdrawal with the id. Otherwise a toast appears: a login prompt when isEmptyString
 * reports the wx bind info empty, else a not-enough-money message.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.view.View
import android.widget.Checkable
import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.home.MainActivity
import app.dialog.WithdrawalDialog
import app.click.context.AppContext
import app.user.data.UserDataStore
import app.click.utils.common.ui.StringUtils

class WithdrawClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            //check money and luck
            val dataList = MainActivity.withdrawalDataList
            // These defaults mean no match; needTime 0 sends the flow to the toast branch.
            var id = -1L
            var needTime = 0L
            var explain = 0
            var withdrawCash = 0.0
            // A null list skips the loop; if several entries share the id, the last one wins,
            // because each match overwrites all four values.
            dataList?.forEach { data ->
                val lastId = fragment.settingGetCashAdapter?.lastPosition?.let {
                    fragment?.settingGetCashAdapter?.data?.getOrNull(it)?.id
                }
                val dataId = data.id
                if (lastId != null && dataId == lastId) {
                    id = lastId
                    needTime = data.expireTime
                    explain = data.isExplain
                    withdrawCash = data.withdrawCash
                }
            }
            // For example, a match with expireTime 3600 and withdrawCash 0.5 opens the dialog,
            // while withdrawCash 0.0 or no match goes to the toasts.
            if(needTime > 0 && withdrawCash > 0) {
                // a withdrawal dialog is already open
                if (fragment.dialogWithdrawal != null && fragment.dialogWithdrawal?.isShowing != false) {
                    return
                }
                val builder = WithdrawalDialog.WithdrawalBuilder(fragment.requireActivity())
                builder.setDuration(needTime)
                builder.params.type = explain
                builder.params.amount = withdrawCash
                // Here id is always a matched one, never -1, because
                // needTime is set above zero only on a match.
                builder.setListener(GetCashWithdrawalCallback(fragment, id))
                fragment.dialogWithdrawal = builder.build()
            }else {
                // The toast choice depends only on the bind info, not on which check above failed.
                if(AppContext.isEmptyString(UserDataStore.getWxBindInfo())){
                    StringUtils.showToast(
                        AppContext.context,
                        R.string.string_please_user_login
                    )
                }else {
                    StringUtils.showToast(
                        AppContext.context,
                        R.string.string_money_lack
                    )
                }
            }
        }
    }

}
