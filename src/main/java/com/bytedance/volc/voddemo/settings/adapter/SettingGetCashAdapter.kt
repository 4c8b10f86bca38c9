/*
 * Shows cash-out amounts as selectable tiles and passes the chosen entry's id to
 * checkedCashListener. lastPosition holds the selected index, and each tap sets it and redraws
 * every row with notifyDataSetChanged. Amounts under 20 show two decimals in red, others a whole
 * number in dark text. The new-user badge ends up visible only on the selected row, and only when
 * its entry has isExpire == 1 and cash under 20. setData replaces the list and redraws it.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import com.yd.make.mi.model.VCashOut

/**
 * 设置提现适配器
 */
class SettingGetCashAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private var listData : MutableList<VCashOut?> = mutableListOf()
    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Index of the selected tile; it starts at 0, so the first tile is drawn selected before any
     * tap.
     */
    var lastPosition = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CashViewHolder){
            var bean: VCashOut? = listData.getOrNull(position)
            if(bean != null){
                var cash = bean.cash
                if(cash < 20.0){
                    holder.textView?.text = String.format("%.2f", cash) + "元"
                    holder.textView?.setTextColor(Color.parseColor("#FF3D4F"))

                }else {
                    // toInt truncates, e.g. 25.9 shows "25元".
                    holder.textView?.text = cash.toInt().toString() + "元"
                    holder.textView?.setTextColor(Color.parseColor("#232323"))
                }
            }

            // Reset to the unselected look first because holders are recycled; the lastPosition
            // block below decides the final look.
            holder.textView?.setBackgroundResource(R.drawable.get_cash_item_bg)
            holder.box?.visibility = View.GONE
            if(bean != null){
                var cash = bean.cash
                // Gives the first tile the selected look when its amount is under 20; the
                // lastPosition block below overrides this either way.
                if(position == 0 && cash < 20.0) {
                    holder.textView?.setBackgroundResource(R.drawable.can_get_cash_item_bg)
                    holder.box?.visibility = View.VISIBLE
                    if (1 == bean.isExpire) {
                        holder.cash_item_new_user?.visibility = View.VISIBLE
                    }
                }
            }
            holder.itemView.setOnClickListener {
                Tracker.onClick(it)
                lastPosition = position
                // The id goes through !!, so a null entry or a null id at this index throws.
                checkedCashListener?.checkId(listData?.get(lastPosition)?.id!!)
                // Redraws every row so the previous selection loses its highlight.
                notifyDataSetChanged()
            }

            if (lastPosition == position) {

                holder.textView?.setBackgroundResource(R.drawable.can_get_cash_item_bg)
                holder.box?.visibility = View.VISIBLE
                if (bean != null && 1 == bean.isExpire && bean.cash < 20.0) {
                    holder.cash_item_new_user?.visibility = View.VISIBLE
                }else{
                    holder.cash_item_new_user?.visibility = View.GONE
                }

            } else {
                holder.textView?.setBackgroundResource(R.drawable.get_cash_item_bg)
                holder.box?.visibility = View.GONE
                holder.cash_item_new_user?.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.get_cash_item, parent, false)
        return CashViewHolder(view);
    }

    /**
     * Returns the backing list; edits through it are not followed by notifyDataSetChanged.
     */
    val data: MutableList<VCashOut?>
        get() = listData

    fun setData(data : List<VCashOut?>){
        listData.clear()
        listData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Receives the id of the tapped entry; while it is null, taps only move the highlight.
     */
    var checkedCashListener : CheckedCashListener? = null
    interface CheckedCashListener{
        fun checkId(id: Long)
    }
}
