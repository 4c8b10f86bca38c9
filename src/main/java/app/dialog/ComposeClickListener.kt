/*
 * Starts card composition when the compose button is clicked. Clicks are ignored when the dialog
 * has no cards or is already composing. The number of selected cards is compared with the count
 * stored under MARGE_CARD_NUM. A shortfall closes this dialog and opens PurchaseComposeDialog.
 * Otherwise ComposeTask runs on a background executor and reports through ComposeResultCallback.
 */
package app.dialog

import android.content.Context
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.yd.make.mi.model.VMergeCard
import app.user.task.ComposeTask
import app.user.prefs.PreferenceCache
import bolts.Task

class ComposeClickListener(private val dialog: ComposeCardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        if (!dialog.hasCards || dialog.composing) return
        val cards = dialog.cards
        if (cards == null || cards.size == 0) return

        // This is set before any branch, so later clicks return at the guard above until something
        // resets the flag.
        dialog.composing = true

        //开始合成
        val maxCount = cards.size //需要的卡牌张数
        val costCount = PreferenceCache.getInstance().getInt("MARGE_CARD_NUM", 0) //已有的卡牌张数
        // Example: 3 cards selected with 2 stored gives 2 < 3, so the purchase dialog opens and
        // receives both counts.
        if (costCount < maxCount) {
            //弹出购买合成道具弹窗
            if (dialog.isShowing) dialog.dismiss()
            // Without an activity context the click ends right after the dismiss, and no purchase
            // dialog is shown.
            val context: Context = dialog.activityContext ?: return
            PurchaseComposeDialog.Builder(context)
                .setCardMax(maxCount)
                .setCardCount(costCount)
                .setParam(dialog.baseCard, cards)
                .setListener(dialog.listener)
                .build()
            return
        }

        val base: VMergeCard? = dialog.baseCard
        val mats: List<VMergeCard> = cards
        val callback = ComposeResultCallback(dialog, costCount, maxCount)
        if (base == null || mats.size == 0) {
            callback.onFail()
            return
        }
        // The task runs off the main thread, and results come back only through the callback,
        // which also carries costCount and maxCount.
        Task.BACKGROUND_EXECUTOR.execute(ComposeTask(base, mats, callback))
    }
}
