/*
 * Caches a cash row's text, checkbox image and new-user badge image, each found once at creation.
 * Each is nullable, so callers must check before use.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.meme.R

class CashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = itemView.findViewById(R.id.rv_item)
    var box: ImageView? = itemView.findViewById(R.id.can_get_cash_checkbox)
    var cash_item_new_user: ImageView? = itemView.findViewById(R.id.cash_item_new_user)
}
