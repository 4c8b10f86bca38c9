/*
 * Binds barrage rows into an endless RecyclerView. addData appends entries and refreshes the list.
 * Each bound row shows one entry's user name and cash amount, and its text pulses in alpha.
 * Positions cycle through listData, so the same entries repeat. The animator field holds only the
 * most recent row's animator, and cancelAnim stops that one.
 */
package com.bytedance.volc.voddemo.home.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.meme.R
import com.yd.make.mi.model.VBarrage

class HomeDanAdapter(ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    var listData: MutableList<VBarrage>
    private lateinit var alphaAnim: ObjectAnimator

    fun addData(list: List<VBarrage>) {
        listData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Stops the last bound row's animator; before any row was bound there is none, and it does
     * nothing.
     */
    fun cancelAnim() {
        if (::alphaAnim.isInitialized && alphaAnim.isRunning) {
            alphaAnim.cancel()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // With an empty list nothing is bound, so rows stay as inflated.
        if (viewHolder is DanViewHolder && listData.isNotEmpty()) {
            // Modulo wraps the huge position onto the list: with 3 entries, position 7 shows entry
            // 1.
            val i = position % listData.size
            val barrage: VBarrage? = listData.getOrNull(i)
            val holder1 = viewHolder
            if (holder1.textView != null) {
                // Cash is formatted with two decimals, so 1.5 becomes "1.50".
                holder1.textView!!.text = context.getString(R.string.who_get_money, barrage?.userName, String.format("%.2f", barrage?.cash))
            }
            if (holder1.textView != null) {
                holder1.textView!!.alpha = 1.0f
            }
            // Each bind overwrites the field, so cancelAnim reaches only this newest animator.
            alphaAnim = ObjectAnimator.ofFloat(holder1.textView, "alpha", 0.7f, 1f, 0.7f)
            alphaAnim.cancel()
            alphaAnim.setDuration(5000L)
                    .setInterpolator(LinearInterpolator())
            alphaAnim.start()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return DanViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dan_rv_item, viewGroup, false))
    }

    // Endless list: positions wrap around listData in onBindViewHolder.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    init {
        listData = ArrayList()
        context = ctx
    }
}
