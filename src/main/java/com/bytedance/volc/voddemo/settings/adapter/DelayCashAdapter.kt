/*
 * Shows a list of cash cards, each with a cash amount, a status-driven title, an action button and
 * a countdown bar, and turns item clicks into a merge dialog, a no-delay dialog, toasts, a
 * fragment switch or a withdrawal request. setAdapterData must run first for each new list. It
 * fills listData and rebuilds the shared state that binding reads: margeNum counts the GO_TO_MARGE
 * cards, animMap holds an AnimatorSet for each mergeable card with merges left, tmpDownData
 * records countdowns by card id, and times is reset to 0. onBindViewHolder reads that state.
 * margeNum picks which dialog a merge click opens, and animMap together with the parity of times
 * decides whether the remaining-count label wobbles. Merge results and answer requests go back to
 * the owner through margeListener and mListener, so these should be set before the user can click.
 */
package com.bytedance.volc.voddemo.settings.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.RecyclerView

import com.calrolin.meme.R
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import com.yd.make.mi.event.DelayWithDrawSuccessEvent
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.result.IBaseData

import app.dialog.BindingWxDialog
import app.dialog.CardListCallback
import app.dialog.ComposeCancelClickListener
import app.dialog.ComposeCardDialog
import app.dialog.ComposeClickListener
import app.dialog.view.ComposeSlotListener
import app.dialog.DelayWithdrawDialog
import app.dialog.view.NoDelayedConfirmListener
import app.dialog.NoDelayedDialog
import app.dialog.WithdrawalDialog
import app.dialog.common.BindWxClickListener
import app.dialog.common.CloseWxClickListener
import app.click.context.AppContext
import app.user.data.UserDataStore
import app.user.toast.ToastUtil
import app.base.util.time.TimeFormatter
import app.wallet.net.MergeCardListCallback
import app.wallet.net.MergeCardListRequest
import app.net.api.client.DelayWithdrawContinuation
import app.net.api.client.DelayWithdrawCallable
import app.net.api.client.callback.DelayWithdrawCallback
import app.click.utils.common.ui.StringUtils
import bolts.Task
import org.greenrobot.eventbus.EventBus

/**
 * mActivity is the host for every dialog and every drawable or string lookup. When it is null, the
 * button background is set to null, the count text is set to null, and merge and withdrawal clicks
 * do nothing.
 */
class DelayCashAdapter(var mActivity: Activity?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dialogWithdrawal: WithdrawalDialog? = null
    /**
     * Holds the most recent withdrawal progress dialog. The delayed runnables in goToWithdrawal
     * read this field when they run, not when they are posted.
     */
    private var dialogDelayWithdraw: DelayWithdrawDialog? = null
    /**
     * Changed in place by setAdapterData: it is cleared only when clearOld is true, and the new
     * list is appended every time.
     */
    private var listData: MutableList<VMergeCard> = ArrayList()
    private var isCanMarge: Boolean = false
    /**
     * Number of GO_TO_MARGE cards in listData, counted in setAdapterData. A merge click opens the
     * compose dialog only when this is above 1; otherwise it opens the no-delay dialog.
     */
    private var margeNum: Int = 0
    /**
     * Only its parity is read here. An even value lets a bind replay the wobble. setAdapterData
     * resets it to 0, so the first binds after a load are even.
     */
    var times: Long = 0
    /**
     * The no-argument Handler takes the looper of the thread that builds the adapter, so the
     * withdrawal result runnables run on that thread.
     */
    private val myHandler: Handler = Handler()
    /**
     * Keyed by card id. An entry exists only for cards that were GO_TO_MARGE with residueMergeNum
     * above 0 at the last setAdapterData, and that entry is what allows the wobble for the card.
     */
    val animMap = mutableMapOf<Long, AnimatorSet>()

    /**
     * Returns listData itself, not a copy, so later setAdapterData calls show through any
     * reference a caller keeps.
     */
    val adapterList: List<VMergeCard>
        get() = listData

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Binds in a fixed order: cash text, then status-specific views and texts, then the shared
     * title and button text, then the cash detail, the countdown (which can disable the button
     * again), the merge-count label and wobble, and last the click listener. Each part writes
     * views that a recycled holder may have set for another card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") i: Int) {
        if (holder is DelayCashViewHolder) {
            if (listData !== null) {
                val model = listData[i]
                if (model !== null) {
                    // Both cash views get the same text with two decimals, for example cash 1.5
                    // gives "1.50元". String.format uses the default locale, so the decimal
                    // separator follows it.
                    holder.get_cash_num?.let {
                        it.text = String.format("%.2f", model.cash) + "元"
                    }
                    holder.get_cash_num_out?.let {
                        it.text = String.format("%.2f", model.cash) + "元"
                    }
                    // Each branch fills title and btn, and both are written to the views after the
                    // when. A status outside the six constants leaves both empty, so the button
                    // text is cleared and the title views keep their old text.
                    var title = ""
                    var btn = ""
                    when (model.status) {
                        // Every branch sets the button's enabled state and background and the
                        // visibility of the same group of views. A recycled holder therefore keeps
                        // nothing from a card with another status.
                        GO_TO_WITHDRAWAL -> {
                            //可提现
                            title = "今日可提现"
                            btn = "去提现"
                            holder.delay_to_cash_btn?.let {
                                it.isEnabled = true
                            }
                            //标签图标隐藏
                            holder.label_view?.let {
                                it.visibility = View.GONE
                            }
                            //按钮置亮
                            holder.delay_to_cash_btn?.let {
                                it.background = mActivity?.resources?.getDrawable(R.drawable.delay_item_click_bg)
                            }
                            //剩余次数隐藏
                            holder.remain_num?.let {
                                it.visibility = View.GONE
                            }
                            //倒计时进度条显示
                            holder.down_time_pb?.let {
                                it.visibility = View.VISIBLE
                            }
                            //倒计时文字显示
                            holder.down_time_tv?.let {
                                it.visibility = View.VISIBLE
                            }
                            //超时图标隐藏
                            holder.delay_alredy_time_icon?.let {
                                it.visibility = View.GONE
                            }
                            //超时的标签隐藏
                            holder.alread_time_rela?.let {
                                it.visibility = View.GONE
                            }
                            //倒计时标题显示
                            holder.down_time_title?.let {
                                it.visibility = View.VISIBLE
                            }
                            //提现金额显示
                            holder.get_cash_num?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                        // This branch leaves title empty and writes downTimeTitle directly, so the
                        // shared title step below skips both title views for this status.
                        GO_TO_ANSWER -> {
                            //待答题
                            val lockedDetail = model.lockedDetail
                            if (lockedDetail !== null) {
                                //“答”与“题”之间的文字标红
                                if (lockedDetail.contains("答") && lockedDetail.indexOf("题", lockedDetail.indexOf("答")) > 0) {
                                    val spannable = SpannableStringBuilder(lockedDetail)
                                    // The red span covers the characters strictly between the
                                    // first 答 and the first 题 after it. For example, "请答3道题" has 答 at index
                                    // 1 and 题 at index 4, so indexes 2 to 3 ("3道") turn red.
                                    val startIndex: Int = lockedDetail.indexOf("答") + 1
                                    // The search starts one past 答, which finds the same 题 as the
                                    // test above, because the character at the 答 index cannot be
                                    // 题.
                                    val endIndex: Int = lockedDetail.indexOf("题", startIndex)
                                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF3D4F")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    holder.downTimeTitle?.let {
                                        it.text = spannable
                                    }
                                } else {
                                    holder.downTimeTitle?.let {
                                        it.text = lockedDetail
                                    }
                                }
                            } else {
                                // No detail shows an empty title, not a recycled holder's old one.
                                holder.downTimeTitle?.text = ""
                            }

                            btn = "去答题"
                            holder.delay_to_cash_btn?.let {
                                it.isEnabled = true
                            }
                            //标签图标显示
                            holder.label_view?.let {
                                it.visibility = View.VISIBLE
                            }
                            //按钮置亮
                            holder.delay_to_cash_btn?.let {
                                it.background = mActivity?.resources?.getDrawable(R.drawable.delay_item_click_bg)
                            }
                            //剩余次数隐藏
                            holder.remain_num?.let {
                                it.visibility = View.GONE
                            }
                            //倒计时进度条显示
                            holder.down_time_pb?.let {
                                it.visibility = View.VISIBLE
                            }
                            //倒计时文字显示
                            holder.down_time_tv?.let {
                                it.visibility = View.VISIBLE
                            }
                            //超时图标隐藏
                            holder.delay_alredy_time_icon?.let {
                                it.visibility = View.GONE
                            }
                            //超时的标签隐藏
                            holder.alread_time_rela?.let {
                                it.visibility = View.GONE
                            }
                            //倒计时标题显示
                            holder.down_time_title?.let {
                                it.visibility = View.VISIBLE
                            }
                            //提现金额显示
                            holder.get_cash_num?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                        WAITING_LOCK -> {
                            //待解锁
                            title = model.lockedDetail ?: "今日提现次数已达上限"
                            btn = "待解锁"
                            holder.delay_to_cash_btn?.let {
                                it.isEnabled = false
                            }
                            holder.label_view?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.delay_to_cash_btn?.let {
                                it.background = mActivity?.resources?.getDrawable(R.drawable.delay_item_unclick_bg)
                            }
                            holder.remain_num?.let {
                                it.visibility = View.GONE
                            }
                            holder.down_time_pb?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.down_time_tv?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.delay_alredy_time_icon?.let {
                                it.visibility = View.GONE
                            }
                            holder.alread_time_rela?.let {
                                it.visibility = View.GONE
                            }
                            holder.down_time_title?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.get_cash_num?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                        WAITING_WITHDRAWAL -> {
                            //待提现
                            title = model.lockedDetail ?: "倒计时结束后可提现"
                            btn = "待提现"
                            holder.delay_to_cash_btn?.let {
                                it.isEnabled = false
                            }
                            holder.label_view?.let {
                                it.visibility = View.GONE
                            }
                            holder.delay_to_cash_btn?.let {
                                it.background = mActivity?.resources?.getDrawable(R.drawable.delay_item_unclick_bg)
                            }
                            holder.remain_num?.let {
                                it.visibility = View.GONE
                            }
                            holder.down_time_pb?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.down_time_tv?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.delay_alredy_time_icon?.let {
                                it.visibility = View.GONE
                            }
                            holder.alread_time_rela?.let {
                                it.visibility = View.GONE
                            }
                            holder.down_time_title?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.get_cash_num?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                        GO_TO_MARGE -> {
                            //可合成
                            if (model.isMerge == 1) {
                                if (model.cash < 0.3) {
                                    title = "大于0.3元后可提现"
                                } else {
                                    title = "倒计时结束后可提现"
                                }
                            } else {
                                title = "合成后可提现"
                            }

                            btn = "去合成"
                            holder.delay_to_cash_btn?.let {
                                it.isEnabled = true
                            }
                            holder.label_view?.let {
                                it.visibility = View.GONE
                            }
                            holder.delay_to_cash_btn?.let {
                                it.background = mActivity?.resources?.getDrawable(R.drawable.delay_item_click_bg)
                            }
                            holder.remain_num?.let {
                                // Of the six statuses, only this one shows the remaining-merge
                                // label. Its text is written further down, and only when
                                // residueMergeNum is above 0.
                                it.visibility = View.VISIBLE
                            }
                            holder.down_time_pb?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.down_time_tv?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.delay_alredy_time_icon?.let {
                                it.visibility = View.GONE
                            }
                            holder.alread_time_rela?.let {
                                it.visibility = View.GONE
                            }
                            holder.down_time_title?.let {
                                it.visibility = View.VISIBLE
                            }
                            holder.get_cash_num?.let {
                                it.visibility = View.VISIBLE
                            }
                        }
                        // The reverse of the other branches: the countdown bar, countdown text,
                        // countdown title and cash amount are hidden, and the timeout icon and
                        // label are shown. The title and button text are set at the end of the
                        // branch.
                        ALREADY_TIME_OUT -> {
                            //已超时
                            holder.delay_to_cash_btn?.let {
                                it.isEnabled = false
                            }
                            btn = "已超时"
                            holder.delay_to_cash_btn?.let {
                                it.background = mActivity?.resources?.getDrawable(R.drawable.delay_item_out_bg)
                            }
                            holder.label_view?.let {
                                it.visibility = View.GONE
                            }
                            holder.remain_num?.let {
                                it.visibility = View.GONE
                            }
                            //倒计时进度条隐藏
                            holder.down_time_pb?.let {
                                it.visibility = View.GONE
                            }
                            //倒计时文字隐藏
                            holder.down_time_tv?.let {
                                it.visibility = View.GONE
                            }
                            //超时图标显示
                            holder.delay_alredy_time_icon?.let {
                                it.visibility = View.VISIBLE
                            }
                            //超时的标签显示
                            holder.alread_time_rela?.let {
                                it.visibility = View.VISIBLE
                            }
                            //倒计时标题隐藏
                            holder.down_time_title?.let {
                                it.visibility = View.GONE
                            }
                            //提现金额隐藏
                            holder.get_cash_num?.let {
                                it.visibility = View.GONE
                            }
                            title = "倒计时结束，合成失败"
                            btn = "已超时"
                        }
                    }

                    // The empty check keeps an earlier title from being blanked when a branch has
                    // already written downTimeTitle itself, as GO_TO_ANSWER does.
                    if (!TextUtils.isEmpty(title)) {
                        holder.downTimeTitle?.let {
                            it.text = title
                        }
                        holder.down_time_title_out?.let {
                            it.text = title
                        }
                    }
                    // Written on every bind, even when btn is empty, so a recycled button never
                    // keeps another card's label.
                    holder.delay_to_cash_btn?.let {
                        it.text = btn
                    }
                    // The detail line appears only for merged cards (isMerge 1) with a non-empty
                    // cashDetail, and it is hidden in every other case.
                    if (1 == model.isMerge && !model.cashDetail.isNullOrEmpty()) {
                        holder.delay_cash_detail?.let {
                            it.visibility = View.VISIBLE
                        }
                        holder.delay_cash_detail?.let {
                            it.text = model.cashDetail
                        }
                    } else {
                        holder.delay_cash_detail?.let {
                            it.visibility = View.GONE
                        }
                    }
                    // The cash page's clock tick takes one second off the card's countdown; a
                    // bind only shows it.
                    // The truncated value is used only for the sign test. A countdown at zero or
                    // below counts as finished.
                    var leftExpireTime = model.expiryTime.toInt()
                    if (leftExpireTime > 0) {
                        holder.down_time_pb?.let {
                            // Fills the bar as a share of delay_max_time. For example, expiryTime
                            // 86400 gives 86400 × 100 / 172800 = 50. Any value at or above 172800
                            // gives 100 or more.
                            it.progress = ((model.expiryTime * 100.toDouble()) / (delay_max_time.toDouble())).toInt()
                        }
                        holder.down_time_pb?.max = 100
                        holder.down_time_tv?.let {
                            // The remaining time is scaled by 1000 before TimeFormatter formats
                            // it.
                            it.text = TimeFormatter.format(model.expiryTime * 1000, 3)
                        }
                    } else {
                        // This comes after the when on purpose: a finished countdown disables the
                        // button even for statuses that enabled it above, such as GO_TO_WITHDRAWAL
                        // and GO_TO_MARGE.
                        holder.delay_to_cash_btn?.let {
                            it.isEnabled = false
                        }
                        // Only these four statuses get the zeroed bar and the end text.
                        // GO_TO_MARGE keeps the bar and text it had, and ALREADY_TIME_OUT hides
                        // them anyway.
                        if (model.status == WAITING_LOCK || model.status == GO_TO_ANSWER || model.status == GO_TO_WITHDRAWAL || model.status == WAITING_WITHDRAWAL) {
                            holder.down_time_pb?.progress = 0
                            holder.down_time_pb?.max = 100
                            holder.down_time_tv?.let {
                                it.text = "倒计时结束"
                            }
                        }
                        // Records the finished countdown as 0 in the shared map, under this card's
                        // id.
                        tmpDownData[model.id] = 0
                    }

                    //剩余合成次数
                    if (model.residueMergeNum > 0) {
                        holder.remain_num?.let {
                            // The count is passed as a string argument to the left_times format
                            // resource.
                            it.text = mActivity?.resources?.getString(
                                R.string.left_times, model.residueMergeNum.toString()
                            )
                        }

                        //动画执行
                        if ((times % 2) == 0L) {
                            if (animMap.isNotEmpty()) {
                                val set = animMap[model.id]
                                if (set !== null) {
                                    holder.remain_num?.let {
                                        it.clearAnimation()
                                        it.pivotX = 0f
                                        // The label rotates about its bottom-left corner. The
                                        // pivot height is read at bind time.
                                        it.pivotY = it.height.toFloat()
                                        val interpolator =
                                            PathInterpolatorCompat.create(0.33f, 0.00f, 0.67f, 1.00f)
                                        // Rotates 0 → -8 → 2 → 0 degrees over 522 ms, once, eased
                                        // by the cubic Bezier with control points (0.33, 0) and
                                        // (0.67, 1).
                                        val animator = ObjectAnimator.ofFloat(it, "rotation", 0f, -8f, 2f, 0f)
                                        animator?.setDuration(522)
                                        animator.setRepeatCount(0)
                                        animator.setInterpolator(interpolator)
                                        // A fresh set per wobble, so the card's set never collects
                                        // the animators of earlier binds.
                                        set.cancel()
                                        animMap[model.id] = AnimatorSet().apply {
                                            play(animator)
                                            start()
                                        }
                                    }
                                }
                            }
                        }
                    }


                    holder.itemView?.let {
                        // The listener is replaced on every bind and captures this bind's model,
                        // so a recycled holder always acts for the card it now shows.
                        it.setOnClickListener {
                            when (model.status) {
                                GO_TO_MARGE -> {
                                    // With at least two mergeable cards, the compose dialog opens.
                                    // Otherwise the no-delay dialog opens, and closing it asks the
                                    // owner to go answer.
                                    if (margeNum > 1) {
                                        mActivity?.let {
                                            // Config only carries the context, card and callback
                                            // here, and its fields are copied onto the dialog
                                            // below.
                                            val config = ComposeCardDialog.Config()
                                            config.context = it
                                            config.baseCard = model
                                            config.callback = object : ComposeCardDialog.Callback() {
                                                // margeListener is lateinit. setMargeListener must
                                                // have been called before a merge succeeds or fails,
                                                // or these calls throw
                                                // UninitializedPropertyAccessException. onGoldFail
                                                // only shows a toast.
                                                override fun onSuccess() {
                                                    margeListener(true)
                                                    ToastUtil.showToast("合成成功")
                                                }

                                                override fun onGoldFail() {
                                                    super.onGoldFail()
                                                    ToastUtil.showToast("现金余额不足，合成失败")
                                                }

                                                override fun onFail() {
                                                    super.onFail()
                                                    margeListener(false)
                                                    ToastUtil.showToast("提现已超时，合成失败")

                                                }

                                                override fun onClose() {
                                                    super.onClose()
                                                }
                                            }

                                            // config.context was just set from the non-null
                                            // mActivity, so the !! holds.
                                            val dialog = ComposeCardDialog(config.context!!)
                                            dialog.listener = config.callback
                                            dialog.activityContext = config.context
                                            dialog.showCostText(0)
                                            // This is the same card object as the outer model,
                                            // read back from config.
                                            var model = config.baseCard
                                            dialog.baseCard = model
                                            if (model != null) {
                                                val money = model.cash
                                                val cardId = model.id
                                                // The dialog cannot offer more merges than the card
                                                // has left.
                                                dialog.maxCount = model.residueMergeNum
                                                val userId = UserDataStore.getUserId()
                                                val callback = CardListCallback(dialog)
                                                // The card list request runs on the background
                                                // executor. Its result goes through
                                                // MergeCardListCallback on the UI thread, which
                                                // wraps CardListCallback for this dialog.
                                                Task.call(MergeCardListRequest(userId, cardId), Task.BACKGROUND_EXECUTOR)
                                                    .continueWith(MergeCardListCallback(callback), Task.UI_THREAD_EXECUTOR)
                                                // The current cash is formatted by the dialog
                                                // itself, not with the "%.2f" pattern used for the
                                                // list rows.
                                                dialog.binding.currentMoney.text = dialog.formatCash(money)
                                            }

                                            // Each of the four slot views gets a
                                            // ComposeSlotListener with its own index, from 0 to 3.
                                            dialog.binding.itemOneBg.setOnClickListener(ComposeSlotListener(dialog, 0))
                                            dialog.binding.itemTwoBg.setOnClickListener(ComposeSlotListener(dialog, 1))
                                            dialog.binding.itemThreeBg.setOnClickListener(ComposeSlotListener(dialog, 2))
                                            dialog.binding.itemFourBg.setOnClickListener(ComposeSlotListener(dialog, 3))
                                            dialog.binding.submit.setOnClickListener(ComposeClickListener(dialog))
                                            dialog.binding.quit.setOnClickListener(ComposeCancelClickListener(dialog))

                                            // Showing a dialog on a finishing Activity can fail
                                            // with a bad window token, so show is skipped in that
                                            // case.
                                            if (config.context is Activity) {
                                                if (!(config.context as Activity).isFinishing) {
                                                    dialog.show()
                                                }
                                            }
                                        }

                                    } else {
                                        mActivity?.let {
                                            val params = NoDelayedDialog.Params()
                                            params.activity = it
                                            // Closing this dialog forwards to mListener. When no
                                            // listener is set, the close does nothing more.
                                            params.listener = object : NoDelayedDialog.CloseListener() {
                                                override fun onClose() {
                                                    super.onClose()
                                                    mListener?.onGoAnswer()
                                                }
                                            }
                                            val dialog = NoDelayedDialog(params.activity!!)
                                            // Only the message text gets a click listener. It
                                            // confirms through NoDelayedConfirmListener with the
                                            // same params.
                                            dialog.binding.messageText.setOnClickListener(NoDelayedConfirmListener(dialog, params))
                                            if (params.activity is Activity) {
                                                if (!(params.activity as Activity).isFinishing) {
                                                    dialog.show()
                                                }
                                            }
                                        }
                                    }

                                }
                                WAITING_WITHDRAWAL -> {
                                    //待提现
                                    StringUtils.showToast(AppContext.context, R.string.wait_can_withdraw)
                                }
                                WAITING_LOCK -> {
                                    //待解锁
                                    var text = holder.downTimeTitle?.text
                                    // Chooses the toast from the title shown on this holder. The
                                    // default WAITING_LOCK title matches "已达上限".
                                    if (text != null && text.contains("已达上限")) {
                                        StringUtils.showToast(AppContext.context, R.string.no_withdraw_times)
                                    } else {
                                        StringUtils.showToast(AppContext.context, R.string.no_active)
                                    }
                                }
                                GO_TO_ANSWER -> {
                                    //待答题
                                    (mActivity as MainActivity).switchFragment(0)
                                }
                                GO_TO_WITHDRAWAL -> {
                                    //去提现
                                    goToWithdrawal(model.id)
                                }
                                // No action. The button for this status is disabled, but the item
                                // itself still receives the click.
                                ALREADY_TIME_OUT -> {
                                    //已超时
                                }
                            }
                        }
                    }
                }
            }

            val location = IntArray(2)
            holder.itemView.getLocationOnScreen(location)
            Log.d("TAG", "------onBindViewHolder: ${location[0]},,${location[1]}")
        }
    }

    /**
     * The argument is the card id. A user with WeChat bind info (as judged by
     * AppContext.isEmptyString) gets a progress dialog and a withdrawal request: the request runs
     * on a background executor, and its result arrives on the UI thread. A user without bind info
     * gets the WeChat binding dialog instead. Nothing happens when mActivity is null.
     */
    private fun goToWithdrawal(withdrawValue: Long) {
        mActivity?.let {
            val isWxBind = !AppContext.isEmptyString(UserDataStore.getWxBindInfo())
            // The card id is stored in SmallVideoFragment.isToWithdraw before either branch runs.
            // The bound branch puts it back to 0 right after queuing the request, and the unbound
            // branch leaves it set.
            SmallVideoFragment.isToWithdraw = withdrawValue
            if (isWxBind) {
                dialogDelayWithdraw = DelayWithdrawDialog.DelayWithdrawBuilder(it).show()
                val userId = UserDataStore.getUserId()
                val listener = object : DelayWithdrawCallback {
                    override fun onSuccess(data: IBaseData?) {
                        // The result shows 2 seconds after the callback, and the dialog closes 2
                        // seconds after that, 4 seconds after the callback.
                        myHandler.postDelayed({ dialogDelayWithdraw?.showResult(true) }, 2000)
                        myHandler.postDelayed({ dialogDelayWithdraw?.dismiss() }, 4000)
                        // The success event is posted at once, without waiting for the delayed
                        // result display.
                        EventBus.getDefault().post(DelayWithDrawSuccessEvent())
                    }

                    override fun onFail() {
                        myHandler.postDelayed({ dialogDelayWithdraw?.showResult(false) }, 2000)
                        myHandler.postDelayed({ dialogDelayWithdraw?.dismiss() }, 4000)
                    }

                }
                Task.call(DelayWithdrawCallable(userId, withdrawValue), Task.BACKGROUND_EXECUTOR)
                    .continueWith(DelayWithdrawContinuation(listener), Task.UI_THREAD_EXECUTOR)
                SmallVideoFragment.isToWithdraw = 0L
            } else {
                // Set before the binding dialog opens and left set after this method returns.
                SmallVideoFragment.isDelayWithdrawal = true
                val params = BindingWxDialog.Args()
                params.activity = it
                // params.activity was just set from the non-null mActivity, so the !! holds.
                val dialog = BindingWxDialog(params.activity!!)
                // Both buttons share the same params and dialog. Binding and closing are handled
                // by the listener classes.
                dialog.binding.btnBind.setOnClickListener(BindWxClickListener(dialog, params))
                dialog.binding.btnClose.setOnClickListener(CloseWxClickListener(params, dialog))
                if (params.activity is Activity) {
                    if (!(params.activity as Activity).isFinishing) {
                        dialog.show()
                    }
                }
            }
        }
    }

    //剩余次数标签摆动动画
    private fun startLeftTimeAnim(cardId: Long, holder: DelayCashViewHolder?) {
        if (animMap.isNotEmpty()) {
            val set = animMap[cardId]
            set?.let {
                if (holder !== null) {
                    holder.remain_num?.clearAnimation()
                }

                if (!set.isRunning) {
                    set.cancel()
                    holder?.remain_num?.let { remainNum ->
                        remainNum.post(Runnable {
                            remainNum.clearAnimation()
                            remainNum.pivotX = 0f
                            remainNum.pivotY = remainNum.height.toFloat()

                            val interpolator =
                                PathInterpolatorCompat.create(0.33f, 0.00f, 0.67f, 1.00f)
                            val animator = ObjectAnimator.ofFloat(remainNum, "rotation", 0f, -8f, 2f, 0f)
                            animator?.cancel()
                            animator?.setDuration(522)
                            animator.setRepeatCount(0)
                            animator.setInterpolator(interpolator)
                            set.play(animator)
                            set.start()
                        })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every holder is a DelayCashViewHolder for any view type, so the type check in
        // onBindViewHolder passes for each holder this adapter creates.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.get_delay_rv_item, parent, false)
        return DelayCashViewHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    @Synchronized
    fun setAdapterData(list: List<VMergeCard>, clearOld: Boolean) {
        if (clearOld) {
            listData.clear()
        }
        listData.addAll(list)
        // Running wobbles are cancelled before the map is cleared, so no old set keeps animating a
        // label after the reload.
        if (animMap.isNotEmpty()) {
            animMap.asSequence().forEach { entry ->
                entry.value?.let { set ->
                    set.cancel()
                }
            }
        }
        animMap.clear()
        // tmpDownData lives in the companion object, so clearing it here also clears the entries
        // written by any other adapter instance.
        tmpDownData.clear()
        margeNum = 0
        times = 0
        if (listData.isNotEmpty()) {
            for (data in listData) {
                // Only positive countdowns are stored. Cards with the same id share one map entry,
                // and the last card wins.
                if (data.expiryTime > 0) {
                    tmpDownData[data.id] = data.expiryTime
                }
                if (data.status == GO_TO_MARGE && data.residueMergeNum > 0) {
                    // Every set starts empty. The bind step puts a fresh set with the rotation
                    // animator in its place, and startLeftTimeAnim adds the animator when it plays it.
                    animMap[data.id] = AnimatorSet()
                }
                // Counted over the whole list, which includes cards kept from earlier calls when
                // clearOld is false.
                if (data.status == GO_TO_MARGE) margeNum++
            }
        }
        // The whole list is rebound, so every visible row reads the new margeNum, times and
        // animMap.
        notifyDataSetChanged()
    }


    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var startAnimListener: () -> Unit

    private lateinit var margeListener: ((suc: Boolean) -> Unit)

    /**
     * Stores the callback that the compose dialog calls with true after a successful merge and
     * with false on a timeout failure.
     */
    fun setMargeListener(margeListener: (suc: Boolean) -> Unit) {
        this.margeListener = margeListener
    }

    /**
     * onGoAnswer is called when the no-delay dialog shown for a merge click is closed.
     */
    interface OnEventListener {
        fun onGoAnswer()
    }

    var mListener: OnEventListener? = null

    fun setLinstent(listener: OnEventListener) {
        mListener = listener
    }

    /**
     * The card status values handled in onBindViewHolder and the click handler.
     */
    companion object {
        const val GO_TO_WITHDRAWAL = 1
        const val GO_TO_ANSWER = 2
        const val WAITING_LOCK = 3
        const val WAITING_WITHDRAWAL = 4
        const val GO_TO_MARGE = 5
        const val ALREADY_TIME_OUT = 6
        /**
         * Denominator of the countdown bar. For example, expiryTime 43200 fills the bar to 43200 ×
         * 100 / 172800 = 25.
         */
        val delay_max_time = 172800
        /**
         * One map shared by every adapter instance, keyed by card id. setAdapterData fills it with
         * positive expiry values, and a bind sets an entry to 0 once its countdown has finished.
         */
        val tmpDownData = mutableMapOf<Long, Long>()
    }

}
