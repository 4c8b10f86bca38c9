/*
 * Holds one list row's text view, looked up once when the holder is built so binding doesn't
 * search the layout again.
 */
package com.bytedance.volc.voddemo.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.meme.R

class DanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This is null when the inflated layout has no dan_item_tv, so callers check it before use.
     */
    var textView: TextView? = itemView.findViewById(R.id.dan_item_tv)

}
