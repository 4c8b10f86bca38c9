/*
 * Shows a full-width dialog centered on screen that the user cannot cancel. It has a hint rendered
 * from HTML, a text taken from Params, and click listeners for closing and submitting.
 * Builder.build creates the dialog and fills the content views. It then clears any animation on
 * the submit view, posts DelayedRevealTask on the dialog's handler 200 ms later, and shows the
 * dialog if the context is a live Activity. Other code may store an AnimatorSet in animatorSet. On
 * dismiss, that set is cancelled, every task still pending on handler is dropped, and the submit
 * view's animation is cleared.
 */
package app.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogUserInfoBinding
import com.torteren.stepcount.databinding.DialogUserInfoContentLayoutBinding

class UserInfoDialog(context: Context): Dialog(context,R.style.theme_dialog_dark) {

    /**
     * Filled by bindViews in init; build reaches the content views through includeLayout.
     */
    lateinit var binding: DialogUserInfoBinding
    /**
     * Never assigned here; dismiss cancels whatever set is stored and skips a null value.
     */
    @JvmField
    var animatorSet: AnimatorSet? = null
    /**
     * The no-argument Handler binds to the calling thread's Looper, so the dialog must be
     * constructed on a thread that has one, normally the main thread.
     */
    @JvmField
    val handler = Handler()

    /**
     * HTML markup with a font color tag around the number; build parses it into a Spanned so the
     * tags are not shown as text.
     */
    var hintHtml = "距离下次提现机会，还差<font color = '#EF3424'>3</font>道题"

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)


        val viewBinding = LayoutInflater.from(context).inflate(R.layout.dialog_user_info, null)

        binding = bindViews(viewBinding)

        setContentView(binding.rootLayout)

        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val lp = attributes
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            attributes = lp
            setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    class Builder(context: Context) {
        val params: Params = Params().apply {
            this.context = context
        }

        fun build(): UserInfoDialog {
            // params.context is a public var, so the !! throws NullPointerException if it was set
            // to null before build.
            val dialog = UserInfoDialog(params.getActivity()!!)

            // FROM_HTML_MODE_LEGACY exists from API 24 (N); older versions fall back to the
            // one-argument overload.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(dialog.hintHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(dialog.hintHtml)
            }
            dialog.binding.includeLayout.hintText.text = spanned

            dialog.binding.includeLayout.closeButton.setOnClickListener(DialogCloseClick(dialog, params))

            dialog.binding.includeLayout.submitButton.setOnClickListener(DialogSubmitClick(dialog, params))

            // Copied once at build time, so later changes to numberText do not reach the view.
            dialog.binding.includeLayout.keyText.text = params.numberText

            dialog.binding.includeLayout.submitButton.clearAnimation()

            // dismiss removes this task if the dialog closes within these 200 ms.
            dialog.handler.postDelayed(DelayedRevealTask(dialog), 200)

            // Shown only for an Activity that is not finishing; otherwise the dialog is returned
            // unshown with the reveal task still queued.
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
        var numberText: String = ""

        fun getActivity(): Context? {
            return context
        }
    }

    /**
     * Both callbacks are no-ops unless a subclass overrides them.
     */
    abstract class Listener{

        open fun onClose(){

        }

        open fun onSubmit(){}
    }

    /**
     * Content views are looked up inside include_layout, not the root, and each missing id throws
     * NullPointerException naming the resource. Both include_layout and the root must be
     * ConstraintLayouts, or the casts throw ClassCastException.
     */
    private fun bindViews(rootView: View): DialogUserInfoBinding {
// Views
        val includeView: View =
            rootView.findViewById(R.id.include_layout) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.include_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val closeImageView: ImageView =
            includeView.findViewById(R.id.close) ?: run {
                val missingId = includeView.resources.getResourceName(R.id.close)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val hintTextView: TextView =
            includeView.findViewById(R.id.hint) ?: run {
                val missingId = includeView.resources.getResourceName(R.id.hint)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val keyTextView: TextView =
            includeView.findViewById(R.id.key) ?: run {
                val missingId = includeView.resources.getResourceName(R.id.key)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val numberTextView: TextView =
            includeView.findViewById(R.id.number) ?: run {
                val missingId = includeView.resources.getResourceName(R.id.number)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // The same ConstraintLayout fills two slots of the content binding built below.
        val rootLayout = includeView as ConstraintLayout
        val submitImageView: ImageView =
            includeView.findViewById(R.id.submit) ?: run {
                val missingId = includeView.resources.getResourceName(R.id.submit)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val titleImageView: ImageView =
            includeView.findViewById(com.calrolin.meme.R.id.title) ?: run {
                val missingId = includeView.resources.getResourceName(com.calrolin.meme.R.id.title)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val bg: View =
            includeView.findViewById(R.id.view_bg) ?: run {
                val missingId = includeView.resources.getResourceName(R.id.view_bg)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        val includeLayout = DialogUserInfoContentLayoutBinding(
            rootLayout,
            closeImageView,
            hintTextView,
            keyTextView,
            numberTextView,
            rootLayout,
            submitImageView,
            titleImageView,
            bg
        )

        // These two views are looked up directly on the outer root, outside the included layout.
        val lottieTitle: LottieAnimationView =
            rootView.findViewById(R.id.lottie_title) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.lottie_title)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val rCard: View =
            rootView.findViewById(R.id.r_card) ?: run {
                val missingId = rootView.resources.getResourceName(R.id.r_card)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

        return DialogUserInfoBinding(
            rootView as ConstraintLayout,
            includeLayout,
            lottieTitle,
            rCard
        )
    }

    /**
     * The cleanup runs after super.dismiss whether or not the dialog was showing, so calling
     * dismiss on an unshown dialog still cancels its pending tasks.
     */
    override fun dismiss() {
        super.dismiss()

        animatorSet?.cancel()

        handler.removeCallbacksAndMessages(null)

        binding.includeLayout.submitButton.clearAnimation()
    }

}
