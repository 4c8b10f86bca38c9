/*
 * Handles the withdrawal button of WithdrawalDialog, taking one of two branches each tap according
 * to the global AppConfig flag.
 */
package app.dialog

import android.app.Activity
import android.view.View
import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import app.config.global.AppConfig
import app.click.context.AppContext

/** Withdrawal button: shows the seal notice when enabled, otherwise stops the countdown and continues the withdrawal. */
class WithdrawalClickListener(val options: WithdrawalDialog.WithdrawalParams?, val dialog: WithdrawalDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reports the click to the applog tracker before either branch runs.
        Tracker.onClick(v)
        if (AppConfig.showSealDialog) {
            val params = UserSealDialog.SealParams()
            // The non-null assertion throws if options or its activity is null, so this branch
            // needs builder-made params.
            params.activity = options?.activity!!
            params.description = AppContext.context.getString(R.string.string_dialog_seal_hint)
            params.highlighted = false
            val sealDialog =params.activity?.let{ UserSealDialog(it) }
            // The confirm listener receives both the seal dialog and its params; the withdrawal
            // dialog stays open underneath.
            sealDialog!!.binding.confirmBtn.setOnClickListener( UserSealAgreeListener(sealDialog, params))
            sealDialog.binding.descTv.text = params.description
            if (params.highlighted) {
                sealDialog.binding.contentLayout.setBackgroundResource(R.drawable.launch_icon_bg)
            }
            // Same guard as the builders: show only on a live Activity.
            if (params.activity is Activity && !(params.activity as Activity).isFinishing) {
                sealDialog.show()
            }
        } else {
            if (dialog.countdown != null) {
                // WithdrawalDialog.dismiss clears only handler posts, so the countdown is
                // cancelled here first to stop its updates.
                dialog.countdown!!.cancel()
            }
            dialog.dismiss()
            // The listener is notified after the dialog is dismissed.
            if (options != null && options.listener != null) {
                options.listener!!.onWithdrawalLoad()
            }
        }
    }
}
