/*
 * Shows a fixed list of four withdrawal-rule lines, one per row. Only the last row's ask icon is
 * visible. When an activity is held, tapping that icon builds a RuleDialog whose close callback
 * dismisses it.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RuleDialog
import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker

class AttentionAdapter(var mActivity: Activity?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once in init and never changed, so getItemCount is always 4.
     */
    private var listData: List<String>

    
    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is AttentionViewHolder) {
            if(viewHolder.textView!=null){
                viewHolder.textView!!.text = listData.getOrNull(i)
            }

            // Reset to hidden first because holders are recycled. Without this, a holder reused
            // from the last row would keep the icon visible.
            if(viewHolder.ask!=null){
                viewHolder.ask!!.visibility=View.GONE
            }
            // itemCount is 4, so only position 3 shows the icon.
            if (itemCount-1 == i) {
                if(viewHolder.ask!=null){
                    viewHolder.ask!!.visibility = View.VISIBLE
                }

            }
            if(viewHolder.ask!=null){
                // The listener is set on every row, but only the last row's icon is visible and
                // can be tapped.
                viewHolder.ask!!.setOnClickListener { v ->
                    Tracker.onClick(v)
                    if (mActivity != null) {
                        // lateinit lets the close callback refer to the dialog that create() is
                        // about to return.
                        lateinit var dialog: RuleDialog
                        dialog = RuleDialog.Builder(mActivity!!)
                            .setType(0)
                            .setListener(object : RuleDialog.Listener() {
                                override fun onClose() {
                                    dialog.dismiss()
                                }
                            })
                            .create()
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return AttentionViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.attention_rv_item, viewGroup, false)
        )
    }

    init {
        listData = listOf(
            "1.由于微信提现支付需要实名制，请将提现的微信号进行实名认证；",
            "2.若抽奖提现没有及时到账，别担心，可能会有延迟；现金需要审核，审核时长最长36小时，请耐心等待；",
            "3.0.3元的提现是新人专享福利，每人仅可提现一次；",
            "4.完整的提现规则请点击"
        )
    }
}
