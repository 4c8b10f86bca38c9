/*
 * Fills ComposeCardDialog from the result of a card list request. A null, empty or failed result
 * hides all four slots; otherwise the list is stored on the dialog, one slot is shown per card and
 * the first four cash values are written as two-decimal text.
 */
package app.dialog

import app.click.data.remote.api.callback.CardsCallback
import com.yd.make.mi.model.VMergeCard

/**
 * 卡片列表回调
 * */
class CardListCallback(val dialog: ComposeCardDialog) : CardsCallback {

    override fun onSuccess(models: List<VMergeCard>?) {
        if (models == null || models.isEmpty()) {
            dialog.setSlotVisibility(0)
        } else {
            dialog.apply {
                this.models = models
                val count = models?.size
                count?.let {
                    // With five or more cards setSlotVisibility matches no case and leaves the
                    // slots as they were, and only indices 0 to 3 get text below.
                    setSlotVisibility(it)
                    models?.forEachIndexed { index, keyBean ->
                        when (index) {
                            0 -> binding.itemOneValue.text = String.format("%.2f", keyBean.cash)
                            1 -> binding.itemTwoValue.text = String.format("%.2f", keyBean.cash)
                            2 -> binding.itemThreeValue.text = String.format("%.2f", keyBean.cash)
                            3 -> binding.itemFourValue.text = String.format("%.2f", keyBean.cash)
                        }
                    }
                }

            }
        }
    }

    override fun onFail() {
        dialog.setSlotVisibility(0)
    }

}
