/*
 * Turns a fetched list of merge cards into one reminder. Each card's status maps to a remind code:
 * 1 to 1102, 2 to 1103, 5 to 1104 and 4 to 1105, and only the first card per code is kept. The
 * highest-priority code wins. The chosen card and code are written back to the shared
 * AppRemindMonitorService and shown through RemindNotifier; when nothing can be shown, the
 * monitor's sendRemindMessage runs instead.
 */
package app.reminder

import android.content.Context
import app.click.data.remote.api.callback.CardsCallback
import app.notice.RemindNotifier
import com.service.AppRemindMonitorService
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.VUserInfo
import java.util.HashMap

class MergeCardCallback(
    private val monitor: AppRemindMonitorService,
    private val context: Context,
    private val userInfo: VUserInfo
) : CardsCallback {

    override fun onSuccess(vMergeCardList: List<VMergeCard>?) {
        // Keyed by remind code, so a later card with the same status never replaces the first one.
        val tmpVMergeCardMap: MutableMap<Int, VMergeCard> = HashMap()
        if (vMergeCardList != null && vMergeCardList.isNotEmpty()) {
            // Keep the first card per remind type; statuses 1, 2 and 5 also update the remind state
            for (card in vMergeCardList) {
                // Null entries, and statuses other than 1, 2, 4 and 5, leave both the map and
                // remindState untouched.
                if (card == null) continue
                when (card.status) {
                    1 -> {
                        if (!tmpVMergeCardMap.containsKey(1102)) {
                            tmpVMergeCardMap[1102] = card
                            monitor.remindState = 1102
                        }
                    }
                    2 -> {
                        if (!tmpVMergeCardMap.containsKey(1103)) {
                            tmpVMergeCardMap[1103] = card
                            monitor.remindState = 1103
                        }
                    }
                    // Status 4 is stored but does not change remindState, so a list of only
                    // status-4 cards reaches the picker only if remindState was already above -1.
                    4 -> {
                        if (!tmpVMergeCardMap.containsKey(1105)) {
                            tmpVMergeCardMap[1105] = card
                        }
                    }
                    5 -> {
                        if (!tmpVMergeCardMap.containsKey(1104)) {
                            tmpVMergeCardMap[1104] = card
                            monitor.remindState = 1104
                        }
                    }
                    else -> {}
                }
            }
        }

        // Example: statuses [2, 1, 2] store the first status-2 card under 1103 and the status-1
        // card under 1102; the branches below then pick 1102, even though 1103 was seen first.
        if (monitor.remindState > -1) {
            // Pick the card in the order 1102, 1103, 1104, 1105
            if (tmpVMergeCardMap[1102] != null) {
                monitor.mergeCard = tmpVMergeCardMap[1102]
                monitor.remindState = 1102
            } else if (tmpVMergeCardMap[1103] != null) {
                monitor.mergeCard = tmpVMergeCardMap[1103]
                monitor.remindState = 1103
            } else if (tmpVMergeCardMap[1104] != null) {
                monitor.mergeCard = tmpVMergeCardMap[1104]
                monitor.remindState = 1104
            } else if (tmpVMergeCardMap[1105] != null) {
                monitor.mergeCard = tmpVMergeCardMap[1105]
                monitor.remindState = 1105
            }

            // Read back from the monitor, so if no branch above assigned it, a card left there
            // earlier decides whether a notification is shown.
            val mergeCard = monitor.mergeCard
            if (mergeCard != null) {
                RemindNotifier.show(context, monitor.remindState, mergeCard, 0)
            } else {
                AppRemindMonitorService.sendRemindMessage(monitor, context, userInfo)
            }
        } else {
            AppRemindMonitorService.sendRemindMessage(monitor, context, userInfo)
        }
    }

    override fun onFail() {
        // No action needed on failure
    }
}
