/*
 * Three fixed rows, indexed by the ROW constants, are bound by position. The title comes from a
 * string resource, the value text is filled only on the user-id row, and a tap on either of the
 * last two rows opens a dialog.
 */
package com.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AccountCancellationHintDialog
import app.dialog.ProtocolDialog
import com.bytedance.applog.tracker.Tracker
import com.calrolin.meme.R

/**
 * The settings list: the user id (set through setMiNum), the user agreement and privacy policy
 * (the consent dialog's text, read only), and account cancellation.
 */
class MiSettingAdapter(private val context: Context) : RecyclerView.Adapter<MiSettingAdapter.Holder>() {

    /**
     * Empty until setMiNum is called, so the id row shows no value before then.
     */
    private var miNum = ""

    fun setMiNum(num: String) {
        miNum = num
        // Only row 0 is rebound, since the other rows don't depend on miNum.
        notifyItemChanged(ROW_USER_ID)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.setting_title)!!
        val value: TextView = view.findViewById(R.id.setting_value)!!
    }

    /**
     * Must equal the number of ROW constants, because onBindViewHolder maps each position to a row
     * by its value.
     */
    override fun getItemCount(): Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_mi_setting, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The value is cleared on the other rows because holders are reused and may still carry
        // the id from row 0.
        holder.value.text = if (position == ROW_USER_ID) miNum else ""
        holder.title.setText(
            when (position) {
                ROW_USER_ID -> R.string.setting_user_id
                ROW_AGREEMENT -> R.string.protocol_title
                else -> R.string.setting_account_cancel
            }
        )
        // A new listener is set on every bind. A tap on the user-id row matches no branch and only
        // reports the click.
        holder.itemView.setOnClickListener { v ->
            Tracker.onClick(v)
            when (position) {
                // Without a listener both buttons just close it.
                ROW_AGREEMENT -> ProtocolDialog.Builder(context).create()
                ROW_ACCOUNT_CANCEL -> AccountCancellationHintDialog(context).apply {
                    // the server has no account cancellation, so both buttons close the hint
                    binding.confirmBtn.setOnClickListener { dismiss() }
                    binding.cancelBtn.setOnClickListener { dismiss() }
                }.show()
            }
        }
    }

    companion object {
        const val ROW_USER_ID = 0
        const val ROW_AGREEMENT = 1
        const val ROW_ACCOUNT_CANCEL = 2
    }
}
