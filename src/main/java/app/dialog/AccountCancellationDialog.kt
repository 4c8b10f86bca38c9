/*
 * Shows a non-cancellable, screen-wide dialog with a date in its title and two buttons, each of
 * which closes it and reports the choice to a Listener. Builder stores the context and listener in
 * a Params object. build() creates the dialog, gives both buttons click handlers that share that
 * Params, and fills the title from the timestamp. It shows the dialog only when the context is an
 * Activity that is not finishing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.click.context.AppContext
import app.base.util.time.TimeFormatter
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogAccountCancellationBinding
import java.util.Calendar
import java.util.Date

class AccountCancellationDialog : Dialog {
    constructor(context: Context) : super(context, R.style.theme_dialog_dark)

    lateinit var binding:DialogAccountCancellationBinding

    init {
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)        // 去掉标题栏
        setCanceledOnTouchOutside(false)
        // With the line above, neither outside taps nor the back key close the dialog, so only the
        // buttons can.
        setCancelable(false)
        val mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_account_cancellation, null)
        binding = DialogAccountCancellationBinding.bind(mRootView)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏
            val params = window.attributes
            // The layout was inflated with a null parent, so its root size is dropped and the
            // width is set on the window instead.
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
        var listener: AccountCancellationDialog.Listener?=null,
        var activity: Context?=null,
        var timestamp: Long?=null,
    )


    /**
     * Both callbacks default to no-ops, so a subclass overrides only the one it needs.
     */
    abstract class Listener {

        open fun onQuitApp() {}


        open fun onNoRevoke() {}
    }

    class Builder {
        val params = AccountCancellationDialog.Params()

        /** 构造器 */
        constructor(context: Context) {
            params.activity = context
        }

        /**
         * 设置监听
         * @param listener 监听
         */
        fun setSubmitListener(listener: Listener): Builder {
            params.listener = listener
            return this
        }

        /**构建弹窗*/
        fun build(): AccountCancellationDialog {
            val mDialog = AccountCancellationDialog(params.activity!!)

            // The handlers read params.listener at click time, so a listener set after build still
            // gets the event. The quit view reports onNoRevoke, and the sure view reports
            // onQuitApp.
            mDialog.binding.quit.setOnClickListener(Button.NoRevokeClick(params, mDialog))

            mDialog.binding.sure.setOnClickListener(Button.QuitClick(params, mDialog))

            // If the formatted date splits into three parts, they give year, month and day.
            // Otherwise today's values are used, with 1 added to the month because Calendar months
            // start at 0.
            val ym = TimeFormatter.getDateFormat(" yyyy/MM/dd").format(Date(params.timestamp!!)).split("/")
            val time = Calendar.getInstance()
            val sY = "${time[Calendar.YEAR]}"
            val sM = "${time[Calendar.MONTH] + 1}"
            val sD = "${time[Calendar.DAY_OF_MONTH]}"
            val year = if (ym.size == 3) ym[0] else sY
            val month = if (ym.size == 3) ym[1] else sM
            val day = if (ym.size == 3) ym[2] else sD

            mDialog.binding.titleHint.text =
                AppContext.context.getString(R.string.string_user_account_cancel, year, month, day)

            // For a non-Activity context or a finishing Activity, the dialog is returned without
            // being shown.
            if (params.activity is Activity && !(params.activity as Activity).isFinishing) mDialog.show()

            return mDialog
        }
    }

    object Button {
        class QuitClick(val params: Params, val dialog: Dialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is dismissed before the callback runs, so the listener acts once the
                // dialog is already closing.
                dialog.dismiss()
                params.listener?.onQuitApp()
            }
        }

        class NoRevokeClick(val params: Params, val dialog: Dialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                params.listener?.onNoRevoke()
            }
        }
    }
}
