/*
 * Builds and shows a full-screen dialog, not closable by back or an outside touch, that offers a
 * paid merge and sends the purchase request when it is confirmed. Builder gathers settings into a
 * PurchaseConfig; build copies them onto a new dialog, fills the hint text from maxCount and
 * costCount and wires the two buttons. Quit dismisses and reports onClose; submit sends
 * purchaseMerge, guarded by composing, and PurchaseResultCallback reports the outcome and clears
 * that flag.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.service.client.ApiClient
import app.user.data.UserDataStore
import com.bytedance.applog.tracker.Tracker
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogPurchaseAndComposeBinding
import com.yd.make.mi.model.VMergeCard

/**
 * 采购合成弹框
 * */
class PurchaseComposeDialog(context: Context) : Dialog(context,R.style.theme_dialog_dark) {
    /**
     * Receives onClose from the quit button and the request outcome from PurchaseResultCallback.
     */
    var listener : ComposeCardDialog.Callback? = null
    /**
     * maxCount and costCount fill the hint text, and maxCount minus costCount is sent with the
     * purchase request.
     */
    var maxCount = 0
    var costCount = 0
    var baseCard : VMergeCard? = null
    var cards : List<VMergeCard>? = null
    /**
     * True from a submit click until PurchaseResultCallback reports; taps in between send nothing.
     */
    var composing: Boolean = false
    lateinit var binding : DialogPurchaseAndComposeBinding

    init {
        // 删除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 点击外部，不可取消
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_purchase_and_compose, null)
        bindView(view)
    }

    /**
     * Checks the five views one by one, keeping the current id in i so the exception names the
     * first missing one; on success sets the content and a full-width, centred, fullscreen window
     * with the standard dialog animation.
     */
    private fun bindView(view: View) {
        var i = R.id.card_bg
        val view1 = view.findViewById<View>(i)
        if (view1 != null) {
            i = R.id.hint_num
            val findViewById = view.findViewById<TextView>(i)
            if (findViewById != null) {
                i = R.id.quit
                val view2 = view.findViewById<TextView>(i)
                if (view2 != null) {
                    i = R.id.submit
                    val view3 = view.findViewById<TextView>(i)
                    if (view3 != null) {
                        i = R.id.view_bg
                        val view4 = view.findViewById<View>(i)
                        if (view4 != null) {
                            binding = DialogPurchaseAndComposeBinding (
                                view as ConstraintLayout, view1, findViewById, view2, view3, view4
                            )
                            setContentView(binding.root)
                            val window = window
                            if (window != null) {
                                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                                val attributes = window.attributes
                                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                                attributes.gravity = Gravity.CENTER
                                window.attributes = attributes
                                window.setWindowAnimations(android.R.style.Animation_Dialog)
                            }
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    class PurchaseConfig {
        var context: Context? = null
        var callback: ComposeCardDialog.Callback? = null
        var baseCard: VMergeCard? = null
        var maxCount = 0
        var costCount = 0
        var cards : List<VMergeCard>? = null

        fun getActivity(): Context? {
            return context
        }
    }

    /** Opened by ComposeClickListener when fewer merge props are stored than cards picked. */
    class Builder(context: Context) {
        /**
         * The context is stored at construction; build reads it back through getActivity.
         */
        val config = PurchaseConfig().apply { this.context = context }

        fun setCardMax(max: Int) = apply { config.maxCount = max }

        fun setCardCount(count: Int) = apply { config.costCount = count }

        fun setParam(baseCard: VMergeCard?, cards: List<VMergeCard>?) = apply {
            config.baseCard = baseCard
            config.cards = cards
        }

        fun setListener(callback: ComposeCardDialog.Callback?) = apply { config.callback = callback }

        fun build(): PurchaseComposeDialog {
            // Throws NullPointerException if config.context was set to null after construction.
            val activity = config.getActivity()!!
            val dialog = PurchaseComposeDialog(activity)
            dialog.listener = config.callback
            dialog.maxCount = config.maxCount
            dialog.costCount = config.costCount
            dialog.baseCard = config.baseCard
            dialog.cards = config.cards
            // The hint takes maxCount then costCount, in the order of purchase_compose_hint's
            // format arguments.
            dialog.binding.hintNum.text = activity.getString(R.string.purchase_compose_hint, config.maxCount, config.costCount)
            dialog.binding.quit.setOnClickListener {
                Tracker.onClick(it)
                // The dialog is dismissed before onClose is reported.
                dialog.dismiss()
                dialog.listener?.onClose()
            }
            // The server sells the missing props from the user's cash and merges, or refuses.
            dialog.binding.submit.setOnClickListener {
                Tracker.onClick(it)
                // Only the first tap sends a request; composing stays true until a result arrives.
                if (!dialog.composing) {
                    dialog.composing = true
                    // Sends the base card's id, or 0 without one, the ids of all picked cards (an
                    // empty list when cards is null) and maxCount minus costCount. Example:
                    // setCardMax(4) and setCardCount(1) send 3.
                    ApiClient.getInstance().purchaseMerge(UserDataStore.getUserId(), dialog.baseCard?.id ?: 0,
                        dialog.cards.orEmpty().map { card -> card.id }, dialog.maxCount - dialog.costCount, PurchaseResultCallback(dialog))
                }
            }
            // The dialog is shown only for an Activity that is not finishing; for any other
            // context it is returned unshown.
            if (activity is Activity && !activity.isFinishing) {
                dialog.show()
            }
            return dialog
        }
    }
}
