package app.dialog.view

import android.view.View
import app.dialog.ComposeCardDialog
import com.bytedance.applog.tracker.Tracker

/** One of ComposeCardDialog's four card slots (index 0–3): picks its card for the merge, or puts it back. */
class ComposeSlotListener(private val dialog: ComposeCardDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        val model = dialog.models?.getOrNull(index) ?: return
        val cards = dialog.cards.orEmpty().toMutableList()
        val selected = !cards.contains(model)
        if (selected) {
            if (!dialog.hasSlotsLeft()) return
            cards.add(model)
        } else {
            cards.remove(model)
        }
        dialog.cards = cards
        dialog.currentCount = cards.size
        val binding = dialog.binding
        when (index) {
            0 -> dialog.slotOneFixed = selected
            1 -> dialog.slotTwoFixed = selected
            2 -> dialog.slotThreeFixed = selected
            else -> dialog.slotFourFixed = selected
        }
        val bg = listOf(binding.itemOneBg, binding.itemTwoBg, binding.itemThreeBg, binding.itemFourBg)[index]
        val icon = listOf(binding.itemOneIcon, binding.itemTwoIcon, binding.itemThreeIcon, binding.itemFourIcon)[index]
        dialog.setSlotSelected(bg, icon, selected)
        dialog.updateSlotStyles()
        dialog.updateSummary()
    }
}
