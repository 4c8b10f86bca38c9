/*
 * Declares a titleless, screen-wide dialog that neither outside taps nor the back key can close.
 * Its layout is inflated and bound in init, so binding is set once the constructor returns. Params
 * groups a ConfirmListener, a context and a text, and that listener makes callers implement both
 * the confirm and cancel callbacks.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogAccountCancellationHintBinding

class AccountCancellationHintDialog : Dialog {
    constructor(context: Context) : super(context, R.style.theme_dialog_dark)

    lateinit var binding:DialogAccountCancellationHintBinding

    init {
        // This call must come before setContentView a few lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)        // 去掉标题栏
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_account_cancellation_hint, null)
        binding = DialogAccountCancellationHintBinding.bind(mRootView)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏
            val params = window.attributes
            // Inflating with a null parent loses the root's layout size, so the window width is
            // set to fill the screen here.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            window.setAttributes(params)
            window.setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    /**
     * 构造器参数
     */
    data class Params(
        var listener: ConfirmListener?=null,
        var activity: Context?=null,
        var text: String?=null,
    )


    abstract class ConfirmListener {
        /**
         * Both methods are abstract, so every subclass must handle confirm and cancel.
         */
        abstract fun onConfirm()

        abstract fun onCancel()
    }



}
