/*
 * Holds a rule row's text view and ask icon, found once per inflated row. Either may be null,
 * which AttentionAdapter checks before use.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.meme.R

class AttentionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = itemView.findViewById(R.id.rv_item)
    var ask: ImageView? = itemView.findViewById(R.id.attention_ask)

}
