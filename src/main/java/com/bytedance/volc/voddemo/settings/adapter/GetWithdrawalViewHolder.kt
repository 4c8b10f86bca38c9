/*
 * Looks up the six views of one withdrawal row once, so each bind in GetWithdrawalAdapter reuses
 * them; a view is null if the inflated layout lacks its id.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calrolin.meme.R

class GetWithdrawalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var downTimeMin = itemView.findViewById<TextView>(R.id.down_time_min)
    var get_cash_num = itemView.findViewById<TextView>(R.id.get_cash_num)
    var down_time_sec  = itemView.findViewById<TextView>(R.id.down_time_sec)
    var down_time_dot  = itemView.findViewById<TextView>(R.id.down_time_dot)
    var down_time_pb = itemView.findViewById<ProgressBar>(R.id.down_time_pb)
    var down_to_cash_btn = itemView.findViewById<ImageView>(R.id.down_to_cash_btn)
}
