/*
 * Sets up a titleless dialog that fills the screen width, hides the status bar and ignores back
 * presses and outside taps. It inflates and binds its layout in init, so binding is ready after
 * construction. Params holds a NotificationListener and a context, and that listener requires both
 * a sure and a close callback.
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
import com.torteren.stepcount.databinding.DialogNotificationBinding

class NotificationDialog : Dialog {
    constructor(context: Context) : super(context, R.style.theme_dialog_dark)

    lateinit var binding:DialogNotificationBinding

    init {
        // This is called before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)        // 去掉标题栏
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_notification, null)
        binding = DialogNotificationBinding.bind(mRootView)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏
            val params = window.attributes
            // The layout was inflated without a parent, so its root size is ignored and the width
            // is set here instead.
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
        var listener: NotificationListener?=null,
        var activity: Context?=null,
    )


    abstract class NotificationListener {
        /**
         * Both methods are abstract, so every subclass must supply onSure and onClose.
         */
        abstract fun onSure()

        abstract fun onClose()
    }



}
