/*
 * Caches the views of a countdown-and-cash row so binding code can set them without repeated
 * lookups. Each field is found once when the row is created. Each is nullable, since findViewById
 * returns null when the layout lacks that id.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.meme.R

class DelayCashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Uses the same id as down_time_title, so both fields point to one view, and changing either
     * changes the same text.
     */
    var downTimeTitle: TextView? = itemView.findViewById(R.id.down_time_title)
    var down_time_sec: TextView? = itemView.findViewById(R.id.down_time_sec)
    var down_time_min: TextView? = itemView.findViewById(R.id.down_time_min)
    var down_time_pb: ProgressBar? = itemView.findViewById(R.id.down_time_pb)
    var down_time_dot: TextView? = itemView.findViewById(R.id.down_time_dot)
    var down_time_tv: TextView? = itemView.findViewById(R.id.down_time_tv)
    var delay_to_cash_btn: TextView? = itemView.findViewById(R.id.delay_to_cash_btn)
    var remain_num: TextView? = itemView.findViewById(R.id.remain_num)
    var label_view: ImageView? = itemView.findViewById(R.id.label_view)
    var get_cash_num: TextView? = itemView.findViewById(R.id.get_cash_num)
    var delay_cash_detail: TextView? = itemView.findViewById(R.id.delay_cash_detail)
    /**
     * Typed as a plain View, so the layout may use any widget here.
     */
    var delay_alredy_time_icon: View? = itemView.findViewById(R.id.delay_alredy_time_icon)
    var get_cash_num_out: TextView? = itemView.findViewById(R.id.get_cash_num_out)
    /**
     * Must be a ConstraintLayout in the layout, or the lookup fails with a cast error.
     */
    var alread_time_rela: ConstraintLayout? = itemView.findViewById(R.id.alread_time_rela)
    var down_time_title: TextView? = itemView.findViewById(R.id.down_time_title)
    var down_time_title_out: TextView? = itemView.findViewById(R.id.down_time_title_out)

}
