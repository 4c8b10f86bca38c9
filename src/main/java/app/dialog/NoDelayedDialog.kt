/*
 * Builds a titleless, screen-wide dialog that neither outside taps nor the back key can close. It
 * inflates its layout and assigns binding inside init, so binding is ready when the constructor
 * returns. Params pairs a CloseListener with a context, and the listener's single callback does
 * nothing by default.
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
import com.torteren.stepcount.databinding.DialogNoDelayedBinding

class NoDelayedDialog : Dialog {

    constructor(context: Context) : super(context, R.style.theme_dialog_dark)

    lateinit var binding: DialogNoDelayedBinding

    init {

        // The platform accepts requestWindowFeature only before content is set, so it is the first
        // init step.
        requestWindowFeature(Window.FEATURE_NO_TITLE)        // 去掉标题栏

        setCanceledOnTouchOutside(false)

        setCancelable(false)

        val mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_no_delayed, null)

        binding = DialogNoDelayedBinding.bind(mRootView)

        setContentView(binding.root)

        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏
            val params = window.attributes
            // Width is set on the window because inflating with a null parent discards the layout
            // root's own size.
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
        /**点击连接*/
        var listener: CloseListener? = null,

        var activity: Context? = null,
    )

    /**
     * 点击事件监听
     */
    abstract class CloseListener {
        /**
         * The method is empty by default, so a subclass need not override it.
         */
        open fun onClose() {}
    }


}
