/*
 * Shows one of three fixed rule texts in a full-width, centred dialog with a close button. A
 * Builder collects the Context, a type constant and an optional listener through chained setters.
 * create then builds the dialog, picks the text by type, wires the close button and shows the
 * dialog only for a live Activity. Back-key and outside-touch cancelling are left at their
 * defaults.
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

import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogActivityRuleBinding

class RuleDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {

    lateinit var binding: DialogActivityRuleBinding

    protected fun bindViews(parent: View) {
        binding = DialogActivityRuleBinding.bind(parent)
        setContentView(binding.root)
        setView()
    }

    val withdrawRules =
        """
1.由于微信提现支付需要实名制，请将提现的微信号进行实名认证；
2.若抽奖提现没有及时到账，别担心，可能会有延迟；现金需要审核，审核时长最长36小时，请耐心等待；
3.0.3元的提现是新人专享福利，每人仅可提现一次；
4.如发现任何不正当手段及舞弊行为参与本活动，一经发现，我们有权取消您的活动参与资格，有权收回您已经在本活动中获得的奖励。
        """.trimIndent()
    val lotteryRules =
        """
1.通过答题获得抽奖机会，当累计答对数达到奖励数时，如4/8/16/20，您可以进行一次抽奖；
2.抽奖可以抽到现金奖励、限时提现奖励、延时提现奖励；
3.如发现有作弊行为，米图秀秀有权取消您的活动资格。
        """.trimIndent()
    val instantRules =
        """
1.抽奖获得的即时提现，有效期为10分钟，10分钟内可随时提现，10分钟后失效；
2.如发现有作弊行为，米图秀秀有权取消您的活动资格。
        """.trimIndent()

    class Builder(context: Context) {

        fun create(): RuleDialog {
            val dialog = RuleDialog(args.activity!!)
            // An unset (null) or unknown type falls to the else branch and leaves the content
            // empty. For example, setType(3) shows no text.
            val rules = when (args.type) {
                TYPE_WITHDRAW -> dialog.withdrawRules
                TYPE_LOTTERY -> dialog.lotteryRules
                TYPE_INSTANT -> dialog.instantRules
                else -> ""
            }
            dialog.binding.content.text = rules
            // With a listener set, only onClose runs, and the dialog stays open unless the
            // listener dismisses it. The default onClose is empty, so a listener that does not
            // override it makes the button do nothing.
            dialog.binding.close.setOnClickListener {
                if (args.listener != null)
                    args.listener?.onClose()
                else
                    dialog.dismiss()
            }
            // Otherwise the dialog is returned without being shown.
            if (args.activity is Activity && !(args.activity as Activity).isFinishing) {
                dialog.show()
            }
            return dialog
        }

        val args = Args().apply {
            activity = context
        }

        // Both setters return the Builder itself, so calls can be chained before create.
        fun setType(type: Int) = apply { args.type = type }

        fun setListener(listener: Listener) = apply { args.listener = listener }
    }

    abstract class Listener {
        open fun onClose() {}
    }

    class Args {
        var activity: Context? = null
        var listener: Listener? = null
        var type: Int? = null
    }

    private fun setView() {
        val window = this.window ?: return
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val params = window.attributes

        //宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        //居中
        params.gravity = Gravity.CENTER

        window.attributes = params
        window.setWindowAnimations(android.R.style.Animation_Dialog)
    }

    /**
     * create matches args.type against these values to choose the rule text.
     */
    companion object {
        const val TYPE_WITHDRAW = 0
        const val TYPE_LOTTERY = 1
        const val TYPE_INSTANT = 2
    }

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bindViews(
            LayoutInflater.from(context).inflate(R.layout.dialog_activity_rule, null)
        )
    }
}
