/*
 * Starts a nine-grid draw. The listener's onStart fires at once, before the network call, and the
 * server's answer arrives later through onNineRewardFinish.
 */
package app.dialog

import android.view.View
import app.net.api.user.callback.LuckDrawCallback
import app.user.data.UserDataStore
import app.wallet.net.LuckDrawRequest
import com.bytedance.applog.tracker.Tracker
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.model.VLuckWithdrawal

/**
 * The nine-grid dialog's start button: reports onStart and asks the server for the draw. The
 * result, or a null one on failure, goes to onNineRewardFinish, which spins the board to it.
 */
class NineStartClickListener(
    private val dialog: NineRewardDialog,
    private val params: NineRewardDialog.Params?
) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        params?.listener?.onStart()
        // Tier 0 is sent here, where CircleRewardDialog sends its daily score. The request runs
        // even when params is null, and its answer is then dropped.
        LuckDrawRequest(UserDataStore.getUserId(), 0).send(object : LuckDrawCallback {
            override fun onSuccess(luckDraw: VLuckWithdrawal?) {
                params?.listener?.onNineRewardFinish(LuckDrewResultEvent(luckDraw))
            }

            override fun onFail() {
                // A failure is reported as an event wrapping null, so onNineRewardFinish must cope
                // with an empty result.
                params?.listener?.onNineRewardFinish(LuckDrewResultEvent(null))
            }
        })
    }
}
