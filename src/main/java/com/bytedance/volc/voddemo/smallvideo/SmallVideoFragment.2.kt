package com.bytedance.volc.voddemo.smallvideo

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.net.AfterAnswerEvent
import com.bytedance.volc.voddemo.smallvideo.net.RequestManager
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.bytedance.volc.voddemo.utils.RightCalculateUtil
import com.bytedance.volc.voddemo.videoview.VOLCVideoController
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.strategy.EngineStrategyListener
import com.yd.make.mi.model.VBarrage
import com.yd.make.mi.model.VContentItem
import app.dialog.RestoreContinueDialog
import app.user.data.UserDataStore
import app.user.prefs.PreferenceCache
import app.wallet.net.ApiClient
import app.content.remote.api.callback.BarrageCallback
import app.content.remote.api.callback.ContentCallback
import app.config.global.AppConfig
import app.base.core.context.AppContext
import app.util.view.toast.StringUtils
import task.TaskContinuation
import task.TaskExecutor
import java.util.ArrayList
import java.util.concurrent.Callable

class SmallVideoFragment : Fragment(), RecyclerViewPagerListener, View.OnClickListener {

    @JvmField
    var isUserVisibleHint = false
    var isRequestDataState = false

    private var mAdapter: BaseAdapter<VContentItem>? = null

    private var dialogRestoreContinue: RestoreContinueDialog? = null

    private var dan = ArrayList<VBarrage>()
    internal var binding: FragmentSmallVideoBinding? = null

    // 题目是否答对
    private var isCurrentRight = false

    private var medalLevel = 0
    private var isRestoreContinue = false

    companion object {
        /**
         * This is static, so the streak is shared by every instance and outlives the fragment.
         */
        @JvmField
        var continueRightCount = 0
    }

    private fun hideFinger() {
        val binding = this.binding
        if (binding != null && binding.lottieFinger != null) {
            // Nothing is hidden unless myHandler exists. Pending 3005 messages are removed first
            // so they cannot act on the finger after it is hidden.
            if (myHandler != null) {
                myHandler!!.removeMessages(3005)
                binding.lottieFinger.b()
                binding.lottieFinger.visibility = View.GONE
            }
        }
    }

    private fun initTTVideoEngine() {
        TTVideoEngine.enableEngineStrategy(0, 0)
        TTVideoEngine.enableEngineStrategy(1, 0)
        TTVideoEngine.enableEngineStrategy(2, 0)
        // Every pre-rendered engine gets the same controller configuration as the playing one,
        // plus looping.
        TTVideoEngine.setEngineStrategyListener(object : EngineStrategyListener {
            override fun onPreRenderEngineCreated(engine: TTVideoEngine?) {
                if (engine == null) {
                    return
                }

                engine.setIntOption(199, 1)
                engine.setIntOption(4, 1)
                VOLCVideoController.configEngine(engine)
                engine.setLooping(true)
            }

        })
    }

    private fun isFromShop() {
        val binding = this.binding!!
        if (isShop()) {
            binding.curCashLayout.visibility = View.GONE
            binding.curCashIcon.visibility = View.GONE
            binding.tvCurCash.visibility = View.GONE
            binding.cashTipView.visibility = View.GONE
            binding.rightMenuLayout.visibility = View.GONE
            binding.videoInfoLayout.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the top spacing in the layout.
            binding.topSpaceView.visibility = View.INVISIBLE
            binding.tvCommentCount.visibility = View.GONE
            binding.answerCountLayout.visibility = View.GONE
            binding.answerCountIcon.visibility = View.GONE
            binding.redPacketView.visibility = View.GONE
            binding.adEntryView.visibility = View.GONE
            binding.bottomBarLayout.visibility = View.GONE
            binding.medalLayout.visibility = View.GONE
            binding.medalTipView.visibility = View.GONE
            binding.levelProgressLayout.visibility = View.GONE
            binding.withdrawView.visibility = View.GONE
            binding.taskEntryView.visibility = View.GONE
        } else {
            // This branch leaves topSpaceView, tvCommentCount and medalTipView as they already
            // are.
            binding.curCashLayout.visibility = View.VISIBLE
            binding.curCashIcon.visibility = View.VISIBLE
            binding.tvCurCash.visibility = View.VISIBLE
            binding.cashTipView.visibility = View.VISIBLE
            binding.rightMenuLayout.visibility = View.VISIBLE
            binding.videoInfoLayout.visibility = View.VISIBLE
            binding.answerCountLayout.visibility = View.VISIBLE
            binding.answerCountIcon.visibility = View.VISIBLE
            binding.redPacketView.visibility = View.VISIBLE
            binding.adEntryView.visibility = View.VISIBLE
            binding.bottomBarLayout.visibility = View.VISIBLE
            binding.medalLayout.visibility = View.VISIBLE
            binding.levelProgressLayout.visibility = View.VISIBLE
            binding.withdrawView.visibility = View.VISIBLE
            binding.taskEntryView.visibility = View.VISIBLE
        }
    }

    internal fun setTopCurCashTv() {
        val binding = this.binding
        if (binding != null && binding.tvCurCash != null) {
            // This always shows two decimals, for example 3.456 becomes "3.46". The decimal
            // separator follows the device's default locale.
            binding.tvCurCash.setText(String.format("%.2f", UserDataStore.getCurrentCash()))
        }

    }

    private var mQuestionRightNum = 0

    private fun questContentListData(isNextPage: Boolean) {
        // Only one content request runs at a time; a call made while one is in flight is dropped,
        // not queued. Both callbacks clear the flag.
        if (isRequestDataState) {
            return
        }
        isRequestDataState = true

        if (isNextPage) {
            contentDataPage++
        }

        // contentDataPage starts at -1, so the first request, paged or not, asks for page 1.
        if (contentDataPage <= 0) {
            contentDataPage = 1
        }
        ApiClient.getInstance().requestContentList(contentDataPage, object : ContentCallback {
            override fun onSuccess(contentResult: List<VContentItem>?) {
                isRequestDataState = false
                if (contentResult != null && contentResult.size > 0) {
                    var tempList = contentResult
                    val apkVersionCode = UserDataStore.getContentPage()
                    val currentPage = contentDataPage
                    var contentIndex = 0
                    // 从上次保存的位置继续
                    if (apkVersionCode == currentPage) {
                        // The saved index only applies when the stored page equals the page just
                        // fetched, and only in 1..49; the item after it becomes the first shown.
                        // For example, index 5 with 20 results keeps subList(6, 20), which is 14
                        // items. If index + 1 reaches the list size, the whole list is kept.
                        contentIndex = PreferenceCache.getInstance().getInt("APP_CONTENT_DATA_INDEX", 0)
                        if (contentIndex > 0 && contentIndex < 50) {
                            val listSize = contentResult.size
                            contentIndex += 1
                            if (contentIndex < listSize) {
                                tempList = contentResult.subList(contentIndex, listSize)
                            }
                        }
                    }

                    // tempList holds only the latest batch, while contentList keeps growing until
                    // questData clears it.
                    MainActivity.tempList.clear()
                    MainActivity.tempList.addAll(tempList)
                    MainActivity.contentList.addAll(tempList)
                    myHandler!!.sendEmptyMessage(3001)
                } else {
                    if (getActivity() != null) {
                        StringUtils.showToast(AppContext.context, R.string.string_data_empty)
                    }
                }
            }

            override fun onFail() {
                contentDataPage--
                isRequestDataState = false
            }
        })
    }

    private fun questData() {
        // Shared lists and adapter items are cleared before the first page is requested again.
        // Barrages are appended to dan without clearing, and a barrage failure is ignored.
        MainActivity.contentList.clear()
        MainActivity.tempList.clear()
        if (mAdapter != null) {
            if (mAdapter!!.getAll() != null) {
                mAdapter!!.getAll().clear()
            }
        }
        questContentListData(false)
        ApiClient.getInstance().requestBarrageList(UserDataStore.getBarrageParams(), object : BarrageCallback {
            override fun onFail() {
            }

            override fun onSuccess(barrageList: List<VBarrage>?) {
                if (barrageList != null && !barrageList.isEmpty()) {
                    this@SmallVideoFragment.dan.addAll(barrageList)
                    myHandler!!.sendEmptyMessage(3004)
                }
            }
        })

    }

    private fun refreshAnswerAdTip(q2_tip_ad_tip: ImageView?, q1_tip_ad_tip: ImageView?) {
        val mCurrentVContentItem = this.mCurrentVContentItem ?: return
        if (q2_tip_ad_tip == null || q1_tip_ad_tip == null) {
            return
        }
        if (mCurrentVContentItem.isAnswerOneRight()) {
            // An ad tip is shown beside the correct button on every fourth right answer, when the
            // count is 3, 7, 11 and so on. With ads hidden, the early return leaves the other
            // tip's visibility unchanged.
            if (mQuestionRightNum % 4 == 3) {
                if (AppConfig.adHidden) {
                    q1_tip_ad_tip.visibility = View.INVISIBLE
                    return
                } else {
                    q1_tip_ad_tip.visibility = View.VISIBLE
                }
            } else {
                q1_tip_ad_tip.visibility = View.INVISIBLE
            }
            q2_tip_ad_tip.visibility = View.INVISIBLE
        } else {
            if (mQuestionRightNum % 4 == 3) {
                if (AppConfig.adHidden) {
                    q2_tip_ad_tip.visibility = View.INVISIBLE
                    return
                } else {
                    q2_tip_ad_tip.visibility = View.VISIBLE
                }
            } else {
                q2_tip_ad_tip.visibility = View.INVISIBLE
            }
            q1_tip_ad_tip.visibility = View.INVISIBLE
        }
    }

    private fun refreshLevelView() {
        // This cast assumes the host activity is MainActivity.
        if (getActivity() != null) {
            (getActivity() as MainActivity).showMedalView()
        }
    }

    private var mCurrentVContentItem: VContentItem? = null
    private var contentDataPage = -1
    private fun refreshRecyclerItemData(
        data: VContentItem?,
        position: Int,
        videoView: VOLCVideoView,
        que_bottom_answer1: View,
        que_bottom_answer2: View,
        tvQuestionView: TextView,
        time_minutes_textview: TextView,
        time_seconds_textview: TextView,
        que_bottom_answer2_ad_tip: ImageView,
        que_bottom_answer1_ad_tip: ImageView,
        q2_tip: ImageView,
        q1_tip: ImageView
    ) {
        if (data == null) {
            return
        }
        val finalIsAnswerOneRight: Boolean = data.isAnswerOneRight()
        val finalIsAnswerTwoRight: Boolean = data.isAnswerTwoRight()

        // Answer state 0 means unanswered, 1 means answered right and 2 means answered wrong. On
        // rebind, state 1 marks the correct button and state 2 marks the wrong one.
        val finalIsAnswer = data.getAnswerState()
        // The finger hint is shown only on the first item, and only while it is unanswered.
        if (position == 0 && finalIsAnswer.toInt() == 0) {
            showFingerView()
        }
        if (finalIsAnswer.toInt() != 0) {
            que_bottom_answer1.isEnabled = false
            que_bottom_answer2.isEnabled = false
            if (finalIsAnswer.toInt() == 1) {
                if (finalIsAnswerTwoRight) {
                    que_bottom_answer2.setBackgroundResource(R.drawable.answer_right_bg)
                    q2_tip.setImageResource(R.drawable.right_answer_btn_icon)
                    q2_tip.visibility = View.VISIBLE
                } else {
                    que_bottom_answer1.setBackgroundResource(R.drawable.answer_right_bg)
                    q1_tip.setImageResource(R.drawable.right_answer_btn_icon)
                    q1_tip.visibility = View.VISIBLE
                }
            } else {
                if (finalIsAnswerOneRight) {
                    que_bottom_answer2.setBackgroundResource(R.drawable.answer_wrong_bg)
                    q2_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                    q2_tip.visibility = View.VISIBLE
                } else {
                    que_bottom_answer1.setBackgroundResource(R.drawable.answer_wrong_bg)
                    q1_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                    q1_tip.visibility = View.VISIBLE
                }
            }
        } else {
            que_bottom_answer1.setBackgroundResource(R.drawable.answer_bg)
            que_bottom_answer2.setBackgroundResource(R.drawable.answer_bg)
            q2_tip.visibility = View.INVISIBLE
            q1_tip.visibility = View.INVISIBLE
            que_bottom_answer1.isEnabled = true
            que_bottom_answer2.isEnabled = true
        }

        // 防止重复点击
        val clickTime = longArrayOf(System.currentTimeMillis())

        que_bottom_answer2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - clickTime[0] < 500) {
                    return
                }
                // Any accepted answer click sets this to true.
                this@SmallVideoFragment.isUserVisibleHint = true
                clickTime[0] = currentClickTime
                if (data.getAnswerState().toInt() != 0) {
                    StringUtils.showToast(AppContext.context, R.string.is_already_answer)
                    return
                }
                hideFinger()
                q2_tip.visibility = View.VISIBLE
                // In shop mode the right answer is ignored: button 2 always counts as wrong and
                // button 1 as right, and no after-answer request is sent.
                if (isShop()) {
                    que_bottom_answer2.setBackgroundResource(R.drawable.answer_wrong_bg)
                    q2_tip.visibility = View.VISIBLE
                    q2_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                    this@SmallVideoFragment.isCurrentRight = false
                    data.setAnswerState(2)
                } else {
                    if (finalIsAnswerTwoRight) {
                        this@SmallVideoFragment.playMusic("right_s.m4a")
                        ++mQuestionRightNum
                        // The medal level is recomputed only while the streak is above the stored
                        // best and below 185; the streak itself still grows past 185.
                        if (++continueRightCount > UserDataStore.getMaxContinueRight()
                            && continueRightCount < 185
                        ) {
                            medalLevel = RightCalculateUtil.medalByLevel(continueRightCount)
                        }
                        que_bottom_answer2.setBackgroundResource(R.drawable.answer_right_bg)
                        q2_tip.setImageResource(R.drawable.right_answer_btn_icon)
                        q2_tip.visibility = View.VISIBLE
                        que_bottom_answer2_ad_tip.visibility = View.INVISIBLE
                        isCurrentRight = true
                        data.setAnswerState(1)
                        if (continueRightCount > 1) {
                            myHandler!!.sendEmptyMessage(3003)
                        }
                    } else {
                        que_bottom_answer2.setBackgroundResource(R.drawable.answer_wrong_bg)
                        q2_tip.visibility = View.VISIBLE
                        q2_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                        isCurrentRight = false
                        data.setAnswerState(2)
                        this@SmallVideoFragment.playMusic("wrong_s.m4a")
                        // A wrong answer clears a streak of 10 or less at once. A longer streak
                        // stays in place while the restore dialog is offered, and only onDeny
                        // resets it.
                        if (continueRightCount > 10 && getActivity() != null) {
                            if (dialogRestoreContinue == null || !dialogRestoreContinue!!.isShowing) {
                                val builder = RestoreContinueDialog.Builder(getActivity())
                                builder.params.onEventListener = object : RestoreContinueDialog.Listener() {
                                    override fun onDeny() {
                                        super.onDeny()
                                        continueRightCount = 0
                                        isRestoreContinue = false
                                    }

                                    override fun onTimeOut() {
                                        super.onTimeOut()
                                        isRestoreContinue = true
                                    }

                                    override fun onSubmit() {
                                        super.onSubmit()
                                        isRestoreContinue = true
                                    }
                                }
                                dialogRestoreContinue = builder.build()
                            }
                        } else {
                            continueRightCount = 0
                        }
                    }
                    // This reports the isCurrentRight value that was just set by this click.
                    RequestManager.getInstance().requestAfterAnswer(isCurrentRight, data.getVid(), UserDataStore.getMaxContinueRight(),
                        object : RequestManager.AfterAnswerResultListener {
                            override fun onFinish(event: AfterAnswerEvent) {
                                this@SmallVideoFragment.fragmentRefreshAfterAnswer(event)
                            }
                        })
                }
            }
        })


        que_bottom_answer1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - clickTime[0] < 500) {
                    return
                }
                this@SmallVideoFragment.isUserVisibleHint = true
                clickTime[0] = currentClickTime
                if (data.getAnswerState().toInt() != 0) {
                    StringUtils.showToast(AppContext.context, R.string.is_already_answer)
                    return
                }
                hideFinger()
                q1_tip.visibility = View.VISIBLE
                // Shop-mode counterpart of the other listener: button 1 is always marked right.
                if (isShop()) {
                    que_bottom_answer1.setBackgroundResource(R.drawable.answer_right_bg)
                    q1_tip.visibility = View.VISIBLE
                    q1_tip.setImageResource(R.drawable.right_answer_btn_icon)
                    que_bottom_answer1_ad_tip.visibility = View.INVISIBLE
                    data.setAnswerState(1)
                } else {
                    if (finalIsAnswerOneRight) {
                        this@SmallVideoFragment.playMusic("right_s.m4a")
                        ++mQuestionRightNum
                        if (++continueRightCount > UserDataStore.getMaxContinueRight()
                            && continueRightCount < 185
                        ) {
                            medalLevel = RightCalculateUtil.medalByLevel(continueRightCount)
                        }
                        que_bottom_answer1.setBackgroundResource(R.drawable.answer_right_bg)
                        q1_tip.visibility = View.VISIBLE
                        q1_tip.setImageResource(R.drawable.right_answer_btn_icon)
                        que_bottom_answer1_ad_tip.visibility = View.INVISIBLE
                        isCurrentRight = true
                        data.setAnswerState(1)
                        if (continueRightCount > 1) {
                            myHandler!!.sendEmptyMessage(3003)
                        }
                    } else {
                        que_bottom_answer1.setBackgroundResource(R.drawable.answer_wrong_bg)
                        q1_tip.visibility = View.VISIBLE
                        q1_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                        this@SmallVideoFragment.isCurrentRight = false
                        data.setAnswerState(2)
                        this@SmallVideoFragment.playMusic("wrong_s.m4a")
                        if (continueRightCount > 10 && getActivity() != null) {
                            if (dialogRestoreContinue == null || !dialogRestoreContinue!!.isShowing) {
                                val builder = RestoreContinueDialog.Builder(getActivity())
                                builder.params.onEventListener = object : RestoreContinueDialog.Listener() {
                                    override fun onDeny() {
                                        super.onDeny()
                                        continueRightCount = 0
                                        isRestoreContinue = false
                                    }

                                    override fun onTimeOut() {
                                        super.onTimeOut()
                                        isRestoreContinue = true
                                    }

                                    override fun onSubmit() {
                                        super.onSubmit()
                                        isRestoreContinue = true
                                    }
                                }
                                dialogRestoreContinue = builder.build()
                            }
                        } else {
                            continueRightCount = 0
                        }
                    }
                    RequestManager.getInstance().requestAfterAnswer(isCurrentRight, data.getVid(), UserDataStore.getMaxContinueRight(),
                        object : RequestManager.AfterAnswerResultListener {
                            override fun onFinish(event: AfterAnswerEvent) {
                                this@SmallVideoFragment.fragmentRefreshAfterAnswer(event)
                            }
                        })
                }
            }
        })
    }

    private fun refreshView() {
        showAskConGroupView(View.GONE)
        showAskGroupView(View.GONE)
        showAskConRedView(View.GONE)
        showAskRedView(View.GONE)
        showAdGroupView(View.GONE)
        refreshRightDayCash()

    }

    /**
     * 是否发送请求权限的命令
     * @param requestPermissionsStatus 请求权限结果
     */
    private fun sendRequestPermissions(requestPermissionsStatus: Int) {
        // Only status 1 starts the permission request. The cast requires an attached MainActivity
        // host.
        if (requestPermissionsStatus == 1) { //获取权限
            (getActivity() as MainActivity?)!!.initRequestPermissions()
        }
    }

    /**
     * fragment可见，activity可见，视频播放
     *
     * @param videoView 短视频播放的view
     */
    private fun setFragmentVisiHintVideoPlay(videoView: VOLCVideoView) {
        // Play starts at once on the UI thread. After a 100 ms pause off the UI thread, visibility
        // is checked: if any part of videoInfoLayout is on screen and the main activity is live,
        // play is retried after another 800 ms and a second check; otherwise the video is paused.
        TaskExecutor.call(Callable<Void?> {
            videoView.play()
            null
        }, TaskExecutor.UI_THREAD_EXECUTOR).continueWith(TaskContinuation<Void?, Void?> {
            Thread.sleep(100)
            null
        }, TaskExecutor.BACKGROUND_EXECUTOR).continueWith(TaskContinuation<Void?, Void?> {
            var isPause = false
            // 视图在屏幕上可见时，才调用play视频方法
            val scrollBounds = Rect()
            // Shop mode hides videoInfoLayout, so its visible-rect test cannot be used there and
            // the view is treated as visible.
            isPause = if (isShop()) {
                true
            } else {
                binding!!.videoInfoLayout.getLocalVisibleRect(scrollBounds)
            }

            val isMainLive = MainActivity.isMainLive()

            if (isPause && isMainLive) {
                val tempVideoCover = videoView
                TaskExecutor.call(Callable<Void?> {
                    Thread.sleep(800)
                    null
                }, TaskExecutor.BACKGROUND_EXECUTOR).continueWith(TaskContinuation<Void?, Void?> {
                    val detectScrollBounds = Rect()
                    val visible = binding!!.videoInfoLayout.getLocalVisibleRect(detectScrollBounds)
                    val isNewMainLive = MainActivity.isMainLive()
                    if (visible && isNewMainLive) {
                        tempVideoCover.play()
                    }
                    null
                }, TaskExecutor.UI_THREAD_EXECUTOR)
            } else {
                activityVideoViewPause()
            }
            null
        }, TaskExecutor.UI_THREAD_EXECUTOR)
    }

}
