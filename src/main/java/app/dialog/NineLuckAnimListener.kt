/*
 * Relays the nine-grid luck view's callbacks. When the spin ends, the close button is hidden.
 * Reward and finish events are forwarded to the listener in params, if one is set.
 */
package app.dialog

import android.view.View
import com.bytedance.volc.voddemo.widget.NineLuckView
import com.yd.make.mi.event.LuckDrewResultEvent

class NineLuckAnimListener(private val dialog: NineRewardDialog, private val params: NineRewardDialog.Params) : NineLuckView.OnLuckPanAnimEndListener{
    override fun onAnimEnd(position: Int) {
        dialog.getBinding().nineClose.visibility = View.INVISIBLE
    }

    override fun nineRewardFinish(event: LuckDrewResultEvent) {
        params.listener?.onNineRewardFinish(event)
    }

    override fun nineFinish(position: Int) {
        params.listener?.onNineAnimFinish(position)
    }
}
