/*
 * Debounced tap that opens WithdrawalListActivity when wx bind info is stored, and otherwise shows
 * the login-prompt toast.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.activity.WithdrawalListActivity
import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import app.click.context.AppContext
import app.user.data.UserDataStore
import app.click.utils.common.ui.StringUtils

class WithdrawListClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: GetCashFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)

        val currentTimestamp = System.currentTimeMillis()
        // As in the other listeners, the last-click time is kept per clickedView, not per v.
        if (currentTimestamp - AppContext.getLastClickTime(clickedView) > time || clickedView is Checkable) {
            AppContext.setLastClickTime(clickedView, currentTimestamp)
            // The list opens only when isEmptyString reports the stored bind info as non-empty.
            if (!AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
                val intent = Intent(fragment.activity, WithdrawalListActivity::class.java)
                fragment.startActivity(intent)
            } else {
                // The toast uses the application context, so it does not depend on the fragment
                // being attached.
                StringUtils.showToast(AppContext.context, R.string.string_please_user_login)
            }
        }
    }

}
