/*
 * Builds a consent dialog with agree and disagree buttons. Its summary line has bold, tappable
 * privacy and agreement markers, and its body shows a fixed notice that can scroll. A caller makes
 * a Builder from a Context, may fill its public args, and calls create. create constructs the
 * dialog, whose init binds the layout, then styles and wires the text and hooks the buttons to the
 * Listener in args. Back-key and outside taps cannot close the dialog, so only the buttons do.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.calrolin.meme.R
import com.other.ui.AgreementClickSpan
import com.other.ui.PrivacyClickSpan
import com.torteren.stepcount.databinding.DialogProtocolBinding

class ProtocolDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {

    lateinit var binding: DialogProtocolBinding

    protected fun bindViews(parent: View) {
        binding = DialogProtocolBinding.bind(parent)
        setContentView(binding.root)
        setView()
    }

    val agreementText =
        "亲爱的用户，欢迎您信任并使用米图秀秀!\n我们依据相关法律制定了《用户协议》和《隐私政策》帮助您了解我们、使用、储存和共享个人信息的情况，请您在点击之前仔细阅读并充分理解相关条款，方便您了解自己的相关权利。\n1、在你浏览、评价、发布内容时，我们可能会收集、使用你的设备信息(包括设备型号、唯-设备标识符如IMEI/IMSI信息、软件版本号)、日志信息；\n2、根据你在使用过程中的不同服务或场景,可能需要你开通一些设备权限包括设备、通知、存储；\n3、上述权限均不会默认或强制开启,你有权拒绝且你的拒绝不会影响为你提供的基本功能服务；\n4、我们会努力采取各种安全技术保护你的个人信息，未经你同意，我们不会从第三方获取、共享或对外提供你的信息;\n5、我们尊重你的选择权,你可以访问、更正、删除你的个人信息并管理你的授权，我们也为你提供注销、联系我们的渠道;\n6、您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。"

    class Builder(context: Context) {

        fun create(): ProtocolDialog {
            // activity comes from the Builder's Context, so !! fails only if args.activity was
            // reset to null.
            val dialog = ProtocolDialog(args.activity!!)
            val strProtocol = dialog.context.getString(R.string.string_protocol)

            // Each marker, brackets included, is six characters long, hence the +6. If a marker is
            // missing, indexOf gives -1 and setSpan throws on the negative start.
            val privacyStringStartPosition = strProtocol.indexOf("《隐私政策》")
            val privacyStringEndPosition = privacyStringStartPosition + 6
            val agreementStringStartPosition = strProtocol.indexOf("《用户协议》")
            val agreementStringEndPosition = agreementStringStartPosition + 6

            //Spannable富文本技术
            val spannable = SpannableString(strProtocol)
            //先设置为 粗体 style
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                privacyStringStartPosition,
                privacyStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                agreementStringStartPosition,
                agreementStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            //设置文本点击事件
            spannable.setSpan(
                PrivacyLinkSpan(args),
                privacyStringStartPosition,
                privacyStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Each marker range carries two clickable spans. PrivacyLinkSpan gets args so a tap
            // can reach the listener's onPrivacy.
            spannable.setSpan(
                PrivacyClickSpan(),
                privacyStringStartPosition,
                privacyStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AgreementLinkSpan(args),
                agreementStringStartPosition,
                agreementStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AgreementClickSpan(),
                agreementStringStartPosition,
                agreementStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                privacyStringStartPosition,
                privacyStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                agreementStringStartPosition,
                agreementStringEndPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //开始响应点击事件
            dialog.binding.tvProtocolDesc.setMovementMethod(LinkMovementMethod.getInstance())
            // LinkMovementMethod is what sends taps to the clickable spans. The transparent
            // highlight stops a tapped marker from being shaded.
            dialog.binding.tvProtocolDesc.setHighlightColor(Color.TRANSPARENT)

            dialog.binding.tvProtocolDesc.text = spannable
            // The notice can be longer than the view, so a scrolling movement method lets the user
            // scroll through it.
            dialog.binding.content.text = dialog.agreementText
            //可滑动
            dialog.binding.content.movementMethod = ScrollingMovementMethod.getInstance()
            // Agree dismisses first and then notifies, so the dialog closes whether or not a
            // listener is set.
            dialog.binding.tvAgreeBtn.setOnClickListener {
                dialog.dismiss()
                if (args.listener != null)
                    args.listener?.onAgree()
            }

            // When a listener exists, Disagree only notifies it and leaves the dialog open, so the
            // listener must dismiss it. Without a listener the dialog just dismisses.
            dialog.binding.tvDisagreeBtn.setOnClickListener {
                if (args.listener != null)
                    args.listener?.onDisagree()
                else
                    dialog.dismiss()
            }
            // A non-Activity Context or a finishing Activity gives a dialog that is returned but
            // never shown.
            if (args.activity is Activity && !(args.activity as Activity).isFinishing) {
                dialog.show()
            }
            return dialog
        }

        /**
         * Holds the Context passed to the Builder. listener stays null until a caller assigns
         * args.listener, because the Builder has no setter for it.
         */
        val args = Args().apply {
            activity = context
        }
    }

    abstract class Listener {
        abstract fun onAgree()
        abstract fun onDisagree()
        abstract fun onPrivacy()
        abstract fun onAgreement()
    }

    class Args {
        var activity: Context? = null
        var listener: Listener? = null
    }

    /**
     * Width is set here because inflating with a null parent drops the layout root's own size
     * settings.
     */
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
     * The no-title request must come before bindViews, because setContentView there locks the
     * window features.
     */
    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        bindViews(
            LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null)
        )
    }
}
