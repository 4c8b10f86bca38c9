package com.bytedance.volc.voddemo.smallvideo

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.net.AfterAnswerEvent
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.bytedance.volc.voddemo.videoview.VOLCVideoController
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.bytedance.volc.voddemo.videoview.layers.CoverLayer
import com.bytedance.volc.voddemo.videoview.layers.LoadingLayer
import com.bytedance.volc.voddemo.videoview.layers.SmallToolbarLayer
import com.bytedance.volc.voddemo.widget.NineLuckView
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.model.VContentItem
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VUserInfo

import app.dialog.UserInfoDialog
import app.dialog.NineRewardDialog
import app.dialog.view.CircleRewardStarter
import app.dialog.CircleRewardDialog
import app.user.toast.ToastUtil
import app.user.prefs.PreferenceCache
import app.user.store.UserDataStore
import app.wallet.api.net.client.UserApi
import app.wallet.api.net.callback.UserInfoCallback
import app.wallet.api.net.util.convert.LuckDataConverter
import app.text.build.helper.StringBuilderHelper

import java.util.ArrayList
import java.util.Random

/**
 * Video pager fragment that shows a question or like/unlike controls for each item and applies the
 * results of the nine-grid and circle lottery dialogs to the cached user state.
 */
class SmallVideoFragment : Fragment(), RecyclerViewPagerListener, View.OnClickListener {
    internal lateinit var binding: FragmentSmallVideoBinding
    private lateinit var mAdapter: BaseAdapter<VContentItem>
    private var mCurrentVideoView: VOLCVideoView? = null
    var mDialogUserInfo: UserInfoDialog?= null //修改用户信息
    private var mSelectFirst: Boolean = false
    var isUserVisibleHint = false
    private var dialogNineReward: NineRewardDialog? = null
    private var dialogCircleReward: CircleRewardDialog? = null
    private var canShowAd = false
    private var mQuestionRightNum = 0
    private var afterAnswerEventTime: Long = 0

    /**
     * Slots the circle wheel lands on, picked at random, when a type 1 result carries a positive
     * rewardCash.
     */
    private val circleRedPos = intArrayOf(0, 3)

    private var luckResultTime: Long = 0
    private var vLuckWithdrawal: VLuckWithdrawal? = null
    private var circleLuckResultTime: Long = 0
    private var circleResultDto: VLuckWithdrawal.ResultDTO? = null

    /**
     * 圆形转圈 抽奖结果
     * @param event LuckDrewResultEvent
     */
    fun fragmentCircleLuckDrawResult(event: LuckDrewResultEvent) {
        // Drops any result that arrives within 500 ms of the last accepted one. The timestamp only
        // moves when a result is accepted, so a steady burst lets one through every 500 ms.
        val currentTime = System.currentTimeMillis()
        if (currentTime - circleLuckResultTime < 500) {
            return
        }
        circleLuckResultTime = currentTime
        val vLuckWithdrawal = event.luckDraw
        // A value of -1 means no slot was chosen, and it sends the code down the failure path
        // below.
        var position = -1

        if (vLuckWithdrawal != null) {
            val resultDto = vLuckWithdrawal.result
            if (resultDto != null) {
                this.circleResultDto = resultDto

                UserDataStore.setCash(resultDto.cash)

                val rewardCash = resultDto.rewardCash
                val resultDtoType = resultDto.type
                // Only type 1 with a positive reward and type 3 can pick a slot. Any other type
                // keeps -1 and is reported as a failure.
                if (1 == resultDtoType && rewardCash > 0) {
                    UserDataStore.setCircleRewardCash(rewardCash)
                    position = circleRedPos[Random().nextInt(circleRedPos.size)]
                    UserDataStore.setWithdrawDay(0)
                } else if (3 == resultDtoType) { //每日提现
                    // The first withdraw record whose amount matches exactly decides the slot. All
                    // mapped slots are above 0, so the break fires on the first match. An amount
                    // outside the four listed values leaves -1.
                    if (resultDto.userWithdraw != null && !resultDto.userWithdraw.isEmpty()) {
                        UserDataStore.setWithdrawDay(0)
                        for (userWithdraw in resultDto.userWithdraw) {
                            val withdrawCash = userWithdraw.withdrawCash
                            if (withdrawCash == 0.5) {
                                position = 1
                            } else if (withdrawCash == 0.36) {
                                position = 2
                            } else if (withdrawCash == 0.3) {
                                position = 5
                            } else if (withdrawCash == 1.0) {
                                position = 7
                            }
                            if (position > 0) {
                                break
                            }
                        }
                    }
                }
            }

            // When no circle dialog exists, a valid slot changes nothing on screen, but the user
            // info refresh below still runs.
            if (position > -1) {
                if (dialogCircleReward != null) {
                    dialogCircleReward?.position = position
                    // The started flag keeps a second result from restarting the spin. Any running
                    // animation is cancelled, and the starter is posted 100 ms later on the
                    // dialog's content view.
                    if (!dialogCircleReward!!.started) {
                        dialogCircleReward!!.started = true
                        dialogCircleReward!!.animation?.cancel()
                        dialogCircleReward!!.contentView.postDelayed(CircleRewardStarter(dialogCircleReward!!), 100)
                    }
                }
            } else {
                // A dialog is only dismissed and cleared while it is showing. One that is not
                // showing keeps its reference.
                if (dialogNineReward != null && dialogNineReward!!.isShowing) {
                    dialogNineReward!!.dismiss()
                    dialogNineReward = null
                }
                if (dialogCircleReward != null && dialogCircleReward!!.isShowing) {
                    dialogCircleReward!!.dismiss()
                    dialogCircleReward = null
                }

                ToastUtil.showToast("抽奖失败")

                UserDataStore.setWithdrawDay(0)
                refreshRightDayCash()
            }
        } else {
            ToastUtil.showToast("抽奖失败")
            if (dialogNineReward != null && dialogNineReward!!.isShowing) {
                dialogNineReward!!.dismiss()
                dialogNineReward = null
            }
            if (dialogCircleReward != null && dialogCircleReward!!.isShowing) {
                dialogCircleReward!!.dismiss()
                dialogCircleReward = null
            }

            UserDataStore.setWithdrawDay(0)
            refreshRightDayCash()
        }

        // Runs whatever the outcome, so the server's withdraw flags replace the values set above.
        // A failed request is ignored and leaves the local values in place.
        UserApi.getInstance().getUserInfo(UserDataStore.getUserId(),
            object : UserInfoCallback {
                override fun onSuccess(user: VUserInfo?) {
                    if (user != null) {
                        UserDataStore.setWithdraw(user.isWithdraw)
                        UserDataStore.setWithdrawDay(user.isWithdrawDay)
                        if (user.dayLucks != null) {
                            MainActivity.setDayLucks(user.dayLucks)
                            UserDataStore.setDayLucks(LuckDataConverter.convert(user.dayLucks))
                        }
                        refreshRightTask()
                        refreshRightDayCash()
                    }
                }

                override fun onFail() {

                }
            })
    }

    /**
     * 九宫格 抽奖结果
     * @param event LuckDrewResultEvent
     */
    fun fragmentLuckDrawResult(event: LuckDrewResultEvent) {
        // In shop mode nine-grid results are ignored entirely, including the user info refresh.
        if (isShop()) {
            return
        }

        // The debounce check runs inside the posted block, so the 500 ms window is measured when
        // the block runs on the UI thread, not when the event arrived.
        activity?.runOnUiThread {
            val currentTime = System.currentTimeMillis()
            if (currentTime - luckResultTime < 500) {
                return@runOnUiThread
            }
            luckResultTime = currentTime
            val vLuckWithdrawal = event.luckDraw
            // Starts at 3 so that a type 3 (daily withdraw) result keeps this slot. Types 1 and 2
            // overwrite it, and every other type becomes -1.
            var position = 3
            if (vLuckWithdrawal != null) {
                this.vLuckWithdrawal = vLuckWithdrawal
                if (this.vLuckWithdrawal != null && vLuckWithdrawal.result != null) {
                    val resultDto = vLuckWithdrawal.result

                    UserDataStore.setCash(resultDto.cash)
                    val rewardCash = resultDto.rewardCash
                    if (1 == resultDto.type && rewardCash > 0) {
                        UserDataStore.setRewardCash(rewardCash)
                        UserDataStore.setWithdraw(0)
                        position = 1
                    } else if (2 == resultDto.type) {
                        UserDataStore.setWithdraw(0)
                        position = -1
                        if (resultDto.userWithdraw != null) {
                            // 只看第一条类型为 1 的提现记录
                            for (i in resultDto.userWithdraw.indices) {
                                val userWithdraw = resultDto.userWithdraw[i]
                                if (userWithdraw != null && userWithdraw.type == 1) {
                                    if (userWithdraw.withdrawCash > 0) {
                                        if (userWithdraw.withdrawCash == 0.3) {
                                            position = 0
                                        } else if (userWithdraw.withdrawCash == 0.36) {
                                            position = 5
                                        } else if (userWithdraw.withdrawCash == 0.5) {
                                            position = 2
                                        } else if (userWithdraw.withdrawCash == 1.0) {
                                            position = 7
                                        } else if (userWithdraw.withdrawCash == 5.0) {
                                            position = 6
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    } else if (3 != resultDto.type) {
                        // 类型 3 为每日提现，position 保持 3
                        position = -1
                    }
                } else {
                    position = -1
                }

                if (position > -1) {
                    // A successful type 2 result also turns on the withdraw red mark in
                    // MainActivity.
                    if (vLuckWithdrawal?.result?.type == 2) {
                        MainActivity.setShowWidthDrawRed(true)
                    }
                    if (dialogNineReward != null) {
                        val nineDialog = dialogNineReward!!
                        nineDialog.getBinding()
                        // Without a NineLuckView the dialog is dismissed instead of spun, and the
                        // dialogNineReward reference is kept.
                        if (nineDialog.getBinding().nineLuckView != null) {
                            val nineLuckView: NineLuckView? = nineDialog.getBinding().nineLuckView
                            nineLuckView?.setPosition(position)
                        } else {
                            nineDialog.dismiss()
                        }
                    }
                } else {
                    if (dialogNineReward != null && dialogNineReward!!.isShowing) {
                        dialogNineReward!!.dismiss()
                        dialogNineReward = null
                    }
                    if (dialogCircleReward != null && dialogCircleReward!!.isShowing) {
                        dialogCircleReward!!.dismiss()
                        dialogCircleReward = null
                    }
                    ToastUtil.showToast("抽奖失败")
                    UserDataStore.setWithdraw(0)
                    refreshRightTask()
                }
            } else {
                ToastUtil.showToast("抽奖失败")
                if (dialogNineReward != null && dialogNineReward!!.isShowing) {
                    dialogNineReward!!.dismiss()
                    dialogNineReward = null
                }
                if (dialogCircleReward != null && dialogCircleReward!!.isShowing) {
                    dialogCircleReward!!.dismiss()
                    dialogCircleReward = null
                }
                UserDataStore.setWithdraw(0)
                refreshRightTask()
            }

            UserApi.getInstance().getUserInfo(UserDataStore.getUserId(), object : UserInfoCallback {
                override fun onSuccess(user: VUserInfo?) {
                    if (user != null) {
                        UserDataStore.setWithdraw(user.isWithdraw)
                        UserDataStore.setWithdrawDay(user.isWithdrawDay)
                        refreshRightTask()
                        refreshRightDayCash()
                    }
                }

                override fun onFail() {}
            })
        }
    }

    /**
     * 答题后刷新数据
     */
    fun fragmentRefreshAfterAnswer(afterAnswerEvent: AfterAnswerEvent?) {
        val currentTime = System.currentTimeMillis()
        // Same 500 ms debounce as the lottery handlers, with its own timestamp.
        if (currentTime - afterAnswerEventTime < 500) {
            return
        }
        afterAnswerEventTime = currentTime
        if (null != afterAnswerEvent && afterAnswerEvent.model != null) {
            // A count of zero or below keeps the previously stored count.
            if (afterAnswerEvent.model != null && afterAnswerEvent.model.num > 0) {
                mQuestionRightNum = afterAnswerEvent.model.num
            }

            var isFirLogin = false
            if (activity != null) {
                // One-time user info dialog: it applies only while GET_USER_INFO is unset and
                // exactly one question has been answered. The flag is set even in shop mode, so
                // this branch never runs again.
                if (!PreferenceCache.getInstance().getBoolean("GET_USER_INFO", false)
                    && 1 == UserDataStore.getQuestionNum()
                ) {

                    if (!isShop()) {
                        val dialogBuilder: UserInfoDialog.Builder =
                            UserInfoDialog.Builder(requireActivity()) //修改用户信息
                        // Two decimals using the default locale, so 0.3 becomes "0.30", or "0,30"
                        // in locales that use a comma.
                        dialogBuilder.params.numberText = String.format("%.2f", afterAnswerEvent.model!!.rewardCash)
                        dialogBuilder.params.listener = object : UserInfoDialog.Listener() {
                            override fun onClose() {
                                super.onClose()

                                val message = Message.obtain()
                                message.what = 1003
                                // Falls back to the Int 0 when the model is missing. Otherwise the
                                // reward amount is carried.
                                message.obj = 0
                                if (afterAnswerEvent != null && afterAnswerEvent.model != null) {
                                    message.obj = afterAnswerEvent.model.rewardCash
                                }
                                myHandler.sendMessage(message)
                            }

                            override fun onSubmit() {
                                super.onSubmit()
                                val message = Message.obtain()
                                message.what = 1003
                                message.obj = 0
                                if (afterAnswerEvent != null && afterAnswerEvent.model != null) {
                                    message.obj = afterAnswerEvent.model.rewardCash
                                }
                                myHandler.sendMessage(message)
                            }
                        }
                        mDialogUserInfo = dialogBuilder.build()

                    }
                    PreferenceCache.getInstance().put("GET_USER_INFO", true)
                    // Marks the first-login case, so the reward message below is not sent
                    // directly. The dialog's close and submit handlers send the same message
                    // instead.
                    isFirLogin = true
                }
            }

            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).refreshLevel(UserDataStore.getLevel())
            }

            refreshView()

            // Events can arrive before the view is created. In that case the reward message,
            // question count and right-side refreshes are all skipped.
            if (::binding.isInitialized) {
                if (afterAnswerEvent.model != null && afterAnswerEvent.model.rewardCash > 0) {
                    // Only a positive reward updates the top node view.
                    setTopNodeView(false)
                }
                canShowAd = true
                if (!isFirLogin) {
                    val message = Message.obtain()
                    message.what = 1003
                    message.obj = afterAnswerEvent.model!!.rewardCash
                    myHandler.sendMessage(message)
                }
                binding.diamondView?.setQuestionNum(UserDataStore.getQuestionNum())
                // The task area is refreshed only while the surplus count is non-zero. The day
                // cash area is refreshed in every case.
                if (getQuestionNumSurplus(false) != 0) {
                    refreshRightTask()
                }
                refreshRightDayCash()
            }

        }
    }

    fun fragmentWXLginVideoPlay() {
        if (!::binding.isInitialized) {
            return
        }
        if (binding.diamondView == null || !isAdded) {
            return
        }
        val rect = Rect()
        // The fragment counts as visible while any part of diamondView is on screen. A paused
        // video only resumes in that case.
        if (binding.diamondView!!.getLocalVisibleRect(rect)) {
            isUserVisibleHint = true
            if (mCurrentVideoView!= null && mCurrentVideoView!!.isPause) {
                mCurrentVideoView!!.play()
            }
        } else {
            isUserVisibleHint = false
        }
    }

    fun initAdapter() {
        // Starts with an empty list. Items are supplied later through the adapter.
        mAdapter = object : BaseAdapter<VContentItem>(ArrayList()) {
            override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") item: VContentItem, position: Int) {
                val videoView = holder.getView(R.id.video_view) as VOLCVideoView

                val bottomAnswerOne = holder.getView(R.id.que_bottom_answer1)
                val bottomAnswerTwo = holder.getView(R.id.que_bottom_answer2)

                val bottomAnswerOneTv = holder.getView(R.id.que_bottom_answer1_tv) as TextView
                val bottomAnswerTwoTv = holder.getView(R.id.que_bottom_answer2_tv) as TextView
                val questionTv = holder.getView(R.id.que_title) as TextView
                val bottomAnswerTwoAd = holder.getView(R.id.que_bottom_answer2_ad_tip) as ImageView
                val bottomAnswerOneAd = holder.getView(R.id.que_bottom_answer1_ad_tip) as ImageView
                val q2_answer_tip = holder.getView(R.id.q2_answer_tip) as ImageView
                val q1_answer_tip = holder.getView(R.id.q1_answer_tip) as ImageView

                val like = holder.getView(R.id.home_like_tv) as TextView
                val unlike = holder.getView(R.id.home_unlike_tv) as TextView

                // Holders are reused, so both branches set every visibility explicitly. Shop mode
                // shows like/unlike and hides all question views, and the other mode does the
                // reverse.
                if (isShop()) {
                    like.visibility = View.VISIBLE
                    unlike.visibility = View.VISIBLE
                    bottomAnswerOne.visibility = View.GONE
                    bottomAnswerTwo.visibility = View.GONE
                    bottomAnswerOneTv.visibility = View.GONE
                    bottomAnswerTwoTv.visibility = View.GONE
                    questionTv.visibility = View.GONE
                    bottomAnswerTwoAd.visibility = View.GONE
                    bottomAnswerOneAd.visibility = View.GONE
                    q2_answer_tip.visibility = View.GONE
                    q1_answer_tip.visibility = View.GONE

                    unlike.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Tracker.onClick(v)
                            // Both buttons are disabled after either click, so only one choice is
                            // recorded per bind. 2 marks unlike and 1 marks like.
                            like.setEnabled(false)
                            unlike.setEnabled(false)
                            unlike.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                resources.getDrawable(R.drawable.home_unlike_select),
                                null,
                                null
                            )
                            item.answerState = 2.toByte()
                            ToastUtil.showToast("操作成功，将减少此类视频推荐")
                        }
                    }
                    )
                    like.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Tracker.onClick(v)
                            like.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                resources.getDrawable(R.drawable.home_like_select),
                                null,
                                null
                            )
                            //喜欢
                            item.answerState = 1.toByte()
                            like.setEnabled(false)
                            unlike.setEnabled(false)
                        }
                    })
                } else {
                    like.visibility = View.GONE
                    unlike.visibility = View.GONE
                    bottomAnswerOne.visibility = View.VISIBLE
                    bottomAnswerTwo.visibility = View.VISIBLE
                    bottomAnswerOneTv.visibility = View.VISIBLE
                    bottomAnswerTwoTv.visibility = View.VISIBLE
                    questionTv.visibility = View.VISIBLE
                    bottomAnswerTwoAd.visibility = View.VISIBLE
                    bottomAnswerOneAd.visibility = View.VISIBLE
                    q2_answer_tip.visibility = View.VISIBLE
                    q1_answer_tip.visibility = View.VISIBLE
                }
                // The mask consumes every touch, so touches never reach the views beneath it.
                holder.getView(R.id.bottom_mask)
                    .setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(
                            v: View?,
                            event: MotionEvent?
                        ): Boolean {
                            return true
                        }
                    })

                // 设置播放控制器
                videoView.setVideoController(
                    VOLCVideoController(
                        videoView.context,
                        item,
                        videoView
                    )
                )
                // 以下为自定义选项
                videoView.setDisplayMode(4)
                videoView.addLayer(CoverLayer())
                videoView.addLayer(SmallToolbarLayer())
                videoView.addLayer(LoadingLayer())
                videoView.refreshLayers()
                // Fires onPageSelected for the first item ever bound, so the first page is
                // selected without waiting for a scroll. Later binds skip it.
                if (!mSelectFirst) {
                    mSelectFirst = true
                    onPageSelected(position, holder.itemView)
                }
                val options = arrayOf("", "")
                if (null != item && !isShop()) {
                    extracted(
                        bottomAnswerOneTv,
                        true,
                        options,
                        item.answerOne.trim()
                    )
                    extracted(
                        bottomAnswerTwoTv,
                        false,
                        options,
                        item.answerTwo.trim()
                    )
                    // The question is shown only when non-blank after trimming, prefixed with "#",
                    // so "abc" becomes "#abc". A blank question leaves the previous text in the
                    // view.
                    if (!TextUtils.isEmpty(item.question.trim())) {
                        questionTv.text = StringBuilderHelper.create("#").append(item.question.trim()).toString()
                    }
                    refreshRecyclerItemData(
                        item,
                        position,
                        videoView,
                        bottomAnswerOne,
                        bottomAnswerTwo,
                        bottomAnswerOneTv,
                        bottomAnswerTwoTv,
                        questionTv,
                        bottomAnswerTwoAd,
                        bottomAnswerOneAd,
                        q2_answer_tip,
                        q1_answer_tip
                    )
                }
            }

            // Each position gets its own view type, so RecyclerView never reuses a holder from one
            // position for another.
            override fun getItemViewType(position: Int): Int {
                return position
            }

            // All view types inflate the same layout.
            override fun getLayoutId(position: Int): Int {
                return R.layout.list_item_small_video
            }
        }
    }

}
