/*
 * Shows a full-width dialog pinned to the top of the screen that the user cannot cancel, counts
 * down from 5, and submits on its own when the count reaches zero. Builder.build creates the
 * dialog, attaches Params, and sets click listeners on two views. It then writes the starting
 * count and queues the first one-second tick on timerHandler. Each tick rewrites the message text
 * and queues the next tick until the count runs out; then it calls the listener's onSubmit once,
 * guarded by submitted, and dismisses.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogRestoreContinueBinding

class RestoreContinueDialog(context: Context): Dialog(context, R.style.theme_dialog_dark){

    /**
     * Assigned from bindViews in init before setContentView, and read from outside only through
     * binding_.
     */
    private lateinit var binding: DialogRestoreContinueBinding

    val binding_ get() = binding


    /**
     * The what code that marks countdown ticks, so removeMessages can drop a pending tick without
     * touching other messages.
     */
    private val tickMessage = 1001

    /**
     * Seconds left, decremented before display: the first tick, one second after build, shows 4,
     * and the fifth shows 0 and ends the countdown.
     */
    private var countdown = 5
    /**
     * Limits the timer to at most one onSubmit call; if this is already true when the count ends,
     * the timer neither calls the listener nor dismisses.
     */
    @JvmField
    var submitted = false


    /**
     * Bound to the main looper, so ticks and the listener call run on the UI thread whichever
     * thread built the dialog.
     */
    @JvmField
    val timerHandler = object:Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == tickMessage) {
                countdown--
                binding.messageText.text = this@RestoreContinueDialog.context?.resources?.getString(R.string.keep_con_tv_time, countdown.toString())
                if (countdown > 0) {
                    // Dropping any queued tick first leaves exactly one pending tick, so
                    // scheduling twice cannot make the count run faster.
                    removeMessages(tickMessage)
                    sendEmptyMessageDelayed(tickMessage, 1000L)
                } else {
                    // Clears every pending message on this handler, which stops the countdown for
                    // good.
                    removeCallbacksAndMessages(null)
                    // If build never showed the dialog because the context was not a live
                    // Activity, the count still runs out but nothing is submitted.
                    if (isShowing) {
                        if (!submitted) {
                            submitted = true
                            params?.listener?.onSubmit()
                            // Checked again because onSubmit may already have dismissed the
                            // dialog.
                            if (isShowing) {
                                dismiss()
                            }
                        }
                    }
                }
            }
        }

    }

    private var params: Params? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Inflated with no parent, so the width and gravity come from the window settings below
        // rather than from the layout root.
        val viewBinding = LayoutInflater.from(context).inflate(R.layout.dialog_restore_continue, null)

        binding = bindViews(viewBinding)

        setContentView(binding_.rootView)

        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val lp = attributes
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.TOP
            attributes = lp
            setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    class Builder(context: Context?) {
        val params: Params = Params().apply {
            this.context = context
        }

        fun build(): RestoreContinueDialog {
            // params.context is a public var, so the !! throws NullPointerException if it is null
            // here.
            val dialog = RestoreContinueDialog(params.getActivity()!!)
            dialog.params = params

            dialog.binding.containerFrame.setOnClickListener(SubmitClick(dialog, params))

            dialog.binding.titleText.setOnClickListener(DenyClick(dialog, params))

            dialog.binding.messageText.text = dialog.context?.resources?.getString(R.string.keep_con_tv_time, dialog.countdown.toString())

            dialog.timerHandler.removeMessages(dialog.tickMessage)
            dialog.timerHandler.sendEmptyMessageDelayed(dialog.tickMessage, 1000L)

            // Shown only when the context is an Activity that is not finishing; otherwise the
            // dialog is returned unshown while its timer keeps running.
            params.getActivity()?.let {
                if (it is Activity && !it.isFinishing) dialog.show()
            }

            return dialog
        }
    }


    class Params {
        var context: Context? = null
        @JvmField
        var listener: Listener? = null

        fun getActivity(): Context? {
            return context
        }
    }

    /**
     * Every callback is a no-op by default, so subclasses override only what they need; the timer
     * here calls only onSubmit.
     */
    abstract class Listener{

        open fun onSubmit(){}

        open fun onTimeOut(){}

        open fun onDeny(){}
    }

    /**
     * Finds each required view by id and throws NullPointerException naming the missing resource;
     * the root must be a ConstraintLayout or the cast throws ClassCastException.
     */
    private fun bindViews(rootView: View): DialogRestoreContinueBinding {
// Views
        val frameLayout: FrameLayout =
            rootView.findViewById(R.id.btn_root) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.btn_root)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val buttonView: ImageView =
            rootView.findViewById(R.id.btn_video) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.btn_video)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val titleImageView: ImageView =
            rootView.findViewById(R.id.con_top_icon) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.con_top_icon)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val titleText: TextView =
            rootView.findViewById(R.id.forbid_btn) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.forbid_btn)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val continueLayout: ConstraintLayout =
            rootView.findViewById(R.id.keep_continue) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.keep_continue)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val messageText: TextView =
            rootView.findViewById(R.id.protect_con_btn) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.protect_con_btn)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val time: TextView =
            rootView.findViewById(R.id.protect_num) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.protect_num)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        return DialogRestoreContinueBinding(
            rootView as ConstraintLayout,
            frameLayout,
            buttonView,
            titleImageView,
            titleText,
            continueLayout,
            messageText,
            time
        )
    }
}
