/*
 * Dark-themed, full-width, centred dialog showing the delayed-withdrawal rules. It inflates its
 * own binding and reads the rule string when it is constructed.
 */
package app.dialog.widget.rule

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogDelayedRuleBinding

/** The delayed-withdrawal rules of the cash page; the caller fills ruleTextView and the button. */
class DelayedRuleDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {
    val binding: DialogDelayedRuleBinding
    /**
     * Read from resources when the dialog is built, in the context's current locale.
     */
    val ruleText = context.getString(R.string.delayed_rule_text)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated without a parent, so the width comes from the window attributes set below, not
        // from the layout root.
        binding = DialogDelayedRuleBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_delayed_rule, null))
        setContentView(binding.root)
        window?.apply {
            // FLAG_FULLSCREEN hides the status bar while the dialog is showing.
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
            setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    class Builder {
        @JvmField
        var activity: Context? = null

        fun getActivity(): Context? = activity
    }
}
