/*
 * Shows a full-width, centred dialog with no title that neither the back key nor an outside touch
 * can close, and prepares a WeChat API handle for it. Construction runs the init block, which
 * inflates and binds the layout, applies the window settings and creates wxApi. So binding and
 * wxApi are both ready as soon as the constructor returns.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogBindingWxBinding
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BindingWxDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {

    lateinit var binding: DialogBindingWxBinding

    /**
     * Called only from init. bind needs a view inflated from dialog_binding_wx, and setContentView
     * must follow the no-title request that init makes just before.
     */
    protected fun bindViews(context: Context, parent: View) {
        binding = DialogBindingWxBinding.bind(parent)
        setContentView(binding.root)
        setView()
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
    }

    lateinit var wxApi: IWXAPI

    abstract class Listener {
        open fun onClose() {}
        open fun onSubmit() {}
    }

    class Args {
        var activity: Context? = null
        var listener: Listener? = null
    }

    private fun setView() {
        // With no window there is nothing to adjust, so the dialog keeps its default layout.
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

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        bindViews(
            context, LayoutInflater.from(context).inflate(R.layout.dialog_binding_wx, null)
        )
    }
}
