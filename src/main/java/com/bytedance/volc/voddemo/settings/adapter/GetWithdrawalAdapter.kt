/*
 * Shows a list of pending withdrawal entries, each row with a countdown bar, minute and second
 * text, an amount, and a pulsing button that opens a withdrawal dialog. setAdapterData replaces
 * the rows and builds one AnimatorSet per row in setMap, in the same order, so row i uses animator
 * i. On bind, an expired row (expireTime <= 0) hides its countdown and removes entries with the
 * same id from MainActivity.withdrawalDataList. Loading the withdrawal from the dialog posts a
 * ClickWithdrawlBtnEvent with the row's id on the default EventBus. Detaching a row cancels its
 * animator.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.home.MainActivity
import com.yd.make.mi.event.ClickWithdrawlBtnEvent
import com.yd.make.mi.model.VLuckWithdrawal

import app.dialog.WithdrawalDialog

import app.base.util.time.TimeFormatter

import org.greenrobot.eventbus.EventBus

class GetWithdrawalAdapter(var mActivity: Activity?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Rows in display order; setAdapterData replaces them, and adapterList returns this same list.
     */
    private var listData: MutableList<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> = ArrayList()
    /**
     * Last dialog built; a new one is built only when there is none or it is no longer showing, so
     * repeated taps don't stack dialogs.
     */
    private var dialogWithdrawal: WithdrawalDialog? = null

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if(holder is GetWithdrawalViewHolder){
            val data = listData.getOrNull(position)
            if(data != null){
                //设置倒计时
                holder.down_time_pb?.max = 600
                // The cash page's clock tick takes one second off expireTime; a bind only shows it.
                // With max 600, values above 600 show a full bar.

                if(data.expireTime > 0){
                    //未超时
                    holder.down_time_pb?.progress = data.expireTime.toInt()
                    val time = TimeFormatter.splitDuration(data.expireTime)
                    holder.downTimeMin?.text = time[1]
                    holder.down_time_sec?.text = time[2]
                    // Visibility is set here because a recycled holder may have been hidden by an
                    // expired row.
                    holder.downTimeMin?.visibility = View.VISIBLE
                    holder.down_time_sec?.visibility = View.VISIBLE
                    holder.down_time_dot?.visibility = View.VISIBLE
                }else{
                    // An expired row shows no countdown, whatever the holder showed before.
                    holder.down_time_pb?.progress = 0
                    holder.downTimeMin?.visibility = View.INVISIBLE
                    holder.down_time_sec?.visibility = View.INVISIBLE
                    holder.down_time_dot?.visibility = View.INVISIBLE
                    try {
                        // The expired entry is also dropped from the shared
                        // MainActivity.withdrawalDataList, matched by id. The iterator's own
                        // remove avoids a concurrent-modification error during traversal, and any
                        // exception is swallowed so binding goes on.
                        val datas = MainActivity.withdrawalDataList
                        if(datas?.isNotEmpty() == true){
                            val iterator = datas.iterator()
                            while (iterator.hasNext()){
                                val next = iterator.next()
                                if(next != null){
                                    if(data.expireTime <= 0 && next.id == data.id){
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                    }catch (e : Exception){}

                }
                //设置提现金额
                if(data.withdrawCash > 0){
                    // Two decimals, e.g. 1.5 becomes "1.50元"; an amount of 0 or less does not set
                    // the text.
                    holder.get_cash_num?.text = String.format("%.2f",data.withdrawCash) + "元"
                }
            }

            // At click time the row is read again through the position captured at bind.
            holder.down_to_cash_btn?.setOnClickListener {
                Tracker.onClick(it)
                val item = listData.getOrNull(position)
                if(item != null){
                    if(dialogWithdrawal == null || dialogWithdrawal?.isShowing == false){
                        // Needs mActivity to be non-null here, since !! throws otherwise.
                        val builder = WithdrawalDialog.WithdrawalBuilder(mActivity!!)
                        // The duration is the remaining time as of the last clock tick.
                        builder.setDuration(item.expireTime)
                        // The dialog gets the row's isExplain as its type and withdrawCash as its
                        // amount.
                        builder.params.type = item.isExplain
                        builder.params.amount = item.withdrawCash
                        builder.setListener(object : WithdrawalDialog.WithdrawalCallback() {
                            override fun onClose() {
                                super.onClose()
                            }
                            override fun onWithdrawalLoad() {
                                super.onWithdrawalLoad()
                                // Subscribers to ClickWithdrawlBtnEvent get the id of the row
                                // whose dialog was used.
                                EventBus.getDefault().post(ClickWithdrawlBtnEvent(item.id))
                            }
                        })
                        // Stored so the isShowing check above can see this dialog on the next tap.
                        dialogWithdrawal = builder.build()
                    }
                }
            }

            //抖动动画效果
            if(setMap?.isNotEmpty() == true){
                val set = setMap.getOrNull(position)
                // A set that is already running is left alone, so rebinding does not restart the
                // pulse; a stopped set, such as one cancelled on detach, is rebuilt on this
                // holder's button.
                if(set != null && !set.isRunning){
                    holder.down_to_cash_btn?.clearAnimation()
                    set.cancel()
                    // Scales the button 1.0 to 1.1 to 1.0 on both axes, repeating indefinitely;
                    // the set plays both together with a 1000 ms duration and linear timing.
                    val animatorImageScaleX = ObjectAnimator.ofFloat(holder.down_to_cash_btn, "scaleX", 1.0f, 1.1f, 1.0f)
                    val animatorCpn = ObjectAnimator.ofFloat(holder.down_to_cash_btn, "scaleY", 1.0f, 1.1f, 1.0f)
                    animatorImageScaleX?.cancel()
                    animatorCpn?.cancel()
                    animatorImageScaleX?.repeatCount = ObjectAnimator.INFINITE
                    animatorCpn.repeatCount = ObjectAnimator.INFINITE
                    animatorImageScaleX?.reverse()
                    animatorCpn.reverse()
                    set.playTogether(animatorImageScaleX, animatorCpn)
                    set.duration = 1000
                    set.interpolator = LinearInterpolator()
                    set.start()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.get_withdrawal_rv_item, parent, false)
        return GetWithdrawalViewHolder(view)
    }

    /**
     * One AnimatorSet per row, index-matched to listData; declared nullable but initialised here.
     */
    private val setMap: MutableList<AnimatorSet>? = mutableListOf()

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // bindingAdapterPosition is -1 when the holder is not bound to this adapter; getOrNull
        // then yields null and nothing is cancelled.
        setMap?.getOrNull(holder.bindingAdapterPosition)?.cancel()
    }

    fun setAdapterData(list: MutableList<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>){
        this.listData.clear()
        this.listData.addAll(list)
        // Old sets are cancelled before being discarded so none keeps animating a reused button.
        setMap?.forEach { it.cancel() }
        setMap?.clear()
        var index = 0
        val len = this.listData.size
        if(len > 0){
            // Adds one fresh set per row: with 3 rows, indexes 0, 1 and 2 are filled. The len > 0
            // guard keeps the do-while from adding a set for an empty list.
            do{
                setMap?.add(index, AnimatorSet())
                index ++
            }while (index < len)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list, so changes made through it bypass setAdapterData and leave setMap
     * unchanged.
     */
    val adapterList: MutableList<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>
        get() = this.listData

}
