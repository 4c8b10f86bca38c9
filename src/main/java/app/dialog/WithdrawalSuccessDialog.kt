/*
 * Shows a non-cancellable, screen-wide dialog with an amount and a line telling the user how many
 * more questions to answer before withdrawing again. Builder keeps a Params object. build()
 * creates the dialog, writes the amount after a currency sign and wires the submit button. It then
 * works out the remaining count from UserDataStore, renders that line as HTML, and shows the
 * dialog only for an Activity that is not finishing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.user.data.UserDataStore
import app.click.context.AppContext
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogWithdrawaSucesslBinding

class WithdrawalSuccessDialog : Dialog {
    constructor(context: Context) : super(context, R.style.theme_dialog_dark)

    lateinit var binding: DialogWithdrawaSucesslBinding

    init {
        // This has to run before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)        // 去掉标题栏
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val mRootView =
            LayoutInflater.from(context).inflate(R.layout.dialog_withdrawa_sucessl, null)
        binding = DialogWithdrawaSucesslBinding.bind(mRootView)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏
            val params = window.attributes
            // Inflating with a null parent loses the root's layout size, so the window is made
            // screen-wide here.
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
        var listener: SubmitListener? = null,
        var activity: Context? = null,
        /**提现金额*/
        var amount: String? = null,
    )

    /**
     * 点击事件监听
     */
    abstract class SubmitListener {
        /**提现*/
        open fun onWithdrawalSubmit() {}
    }


    class Builder {
        /**
         * The builder has no setters, so callers can set listener and amount only through this
         * public params object.
         */
        val params = Params()

        /** 构造器 */
        constructor(context: Context) {
            params.activity = context
        }


        /**构建弹窗*/
        fun build(): WithdrawalSuccessDialog {
            val mDialog = WithdrawalSuccessDialog(params.activity!!)

            var show = StringBuffer().append("¥ ").append("${params.amount}").toString()

            mDialog.binding.moneyNumber.text = show

            mDialog.binding.withdrawalSubmit.setOnClickListener(WithdrawalSubmitClick(params, mDialog))

            val answeredCount = UserDataStore.getQuestionNum()
            val rightCount = UserDataStore.getQuestionRightNum()
            // The starting count is the number of questions left overall: the total minus those
            // answered.
            var min = UserDataStore.getTotalQuestionCount() - answeredCount

            // 取各档位中离当前答题数最近的剩余题数
            UserDataStore.getEveryDayListNumber().split(",").also {
                // Only a list of exactly four entries is used. Each entry minus the right-answer
                // count replaces min when the result is positive and smaller. Example: total 100
                // and answered 30 give min 70; with rightCount 25 and entries 30,50,80,120, the
                // differences are 5,25,55,95, so min becomes 5.
                if (it.size == 4) {
                    for (sValue in it) {
                        val values = AppContext.parseInt(sValue) - rightCount

                        if (values > 0) {
                            if (min > values) {
                                min = values
                            }
                        }
                    }
                }
            }
            // If no positive count remains, for example when more questions were answered than the
            // total, 20 is shown instead.
            if (min <= 0) min = 20

            // The count sits inside a font tag, so after HTML parsing only the number takes the
            // tag's color.
            show = StringBuffer()
                .append("再答")
                .append("<font color = '#FC2629'>")
                .append("${min}")
                .append("</font>")
                .append("题继续提现")
                .toString()

            // From Android N, the two-argument fromHtml is used in legacy mode; older versions
            // have only the one-argument form.
            mDialog.binding.itemTitleTwo.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(show, Html.FROM_HTML_MODE_LEGACY);
            } else Html.fromHtml(show)

            // For a non-Activity context or a finishing Activity, the dialog is returned without
            // being shown.
            if (params.activity is Activity && !(params.activity as Activity).isFinishing) mDialog.show()

            return mDialog
        }
    }
}
