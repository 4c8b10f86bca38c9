package com.bytedance.volc.voddemo.smallvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.calrolin.meme.R
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.pager.PagerLayoutManager
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.google.gson.reflect.TypeToken
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.yd.make.mi.event.HomeTopMoneyEvent
import com.yd.make.mi.event.RefreshDownTickEvent
import com.yd.make.mi.model.VAnswer
import com.yd.make.mi.model.VContentItem

import core.application.AppHolder
import core.base.app.context.AppContext
import core.config.flags.AppConfig
import core.data.prefs.PreferenceCache
import core.data.user.UserDataStore
import app.dialog.WithdrawDelayDialog
import core.network.api.model.parse.json.LuckDataConverter
import core.ui.util.display.DensityUtil
import task.TaskExecutor

import java.io.IOException
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.Callable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmallVideoFragment : Fragment(), RecyclerViewPagerListener, View.OnClickListener {
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: BaseAdapter<VContentItem>? = null
    private var mLayoutManager: PagerLayoutManager? = null
    private var mLastPosition = -1
    private var mCurrentVideoView: VOLCVideoView? = null
    private var startTime: Long = 0
    private var dialogWithdrawalHasDelay: WithdrawDelayDialog? = null


    override fun onPause() {
        Tracker.onPause(this@SmallVideoFragment)
        super.onPause()
        isUserVisibleHint = false
        if (mCurrentVideoView != null) {
            val deltaTime = System.currentTimeMillis() - startTime
            // The current video is paused unless it is the first item (position 0) and fewer than
            // 8000 ms have passed since startTime. For example, 5000 ms after startTime on item 0
            // it keeps playing, but on item 3 it pauses.
            if (mLastPosition != 0 || deltaTime >= 8000) {
                mCurrentVideoView?.onPause()
                TTVideoEngineLog.d("momomoney", "onPause->mCurrentVideoView.onPause()")
            }
            TTVideoEngineLog.d("momomoney", "onPause->mCurrentVideoView.onPause()")
        }

        // The delay dialog is dismissed whenever the fragment pauses. onResume calls
        // tryShowDelayDialog, which can show it again.
        if (this.dialogWithdrawalHasDelay != null && this.dialogWithdrawalHasDelay!!.isShowing) {
            this.dialogWithdrawalHasDelay!!.dismiss()
        }
    }

    override fun onResume() {
        Tracker.onResume(this@SmallVideoFragment)
        super.onResume()
        tryShowDelayDialog()
    }

    override fun onStart() {
        super.onStart()
        // This mirrors onPause, which sets the flag false, so the flag is true only between
        // onStart and onPause.
        isUserVisibleHint = true
        if (mCurrentVideoView != null) {
            mCurrentVideoView!!.onResume()
            TTVideoEngineLog.d("momomoney", "onStart->  mCurrentVideoView.onResume();")
        }
    }


    @JvmField
    var isUserVisibleHint: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById<RecyclerView>(com.calrolin.meme.R.id.recycler_view)

        top_dan_iv = view.findViewById<ImageView>(R.id.top_dan_iv)
        top_withdrawal_btn = view.findViewById<TextView>(R.id.top_withdrawal_btn)

        top_withdrawal_btn?.setOnClickListener(this)
        top_dan_iv?.setOnClickListener(this)

        view.findViewById<View>(R.id.day_right_cash_num).setOnClickListener(this)
        view.findViewById<View>(R.id.task_lottie).setOnClickListener(this)
        view.findViewById<View>(R.id.task_right_cash_num).setOnClickListener(this)
        view.findViewById<View>(R.id.day_box_img).setOnClickListener(this)

        view.findViewById<View>(R.id.day_box).setOnClickListener(this)
        view.findViewById<View>(R.id.task_right_cash_env_iv).setOnClickListener(this)


        mLayoutManager = PagerLayoutManager(
            requireContext(),
            OrientationHelper.VERTICAL,
            false
        )
        mLayoutManager?.setOnViewPagerListener(this@SmallVideoFragment)
        mRecyclerView?.setLayoutManager(mLayoutManager)
        mRecyclerView?.setAdapter(mAdapter)
        mRecyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        )

        // auto_scroll defaults to true when no value has been stored yet.
        val isOpenAutoScroll = PreferenceCache.getInstance().getBoolean("auto_scroll", true)
        // The switch is wired up only outside shop mode. In shop mode it keeps its layout default
        // and nothing is persisted.
        if (binding!!.autoScrollSwitch != null && !isShop()) {
            binding!!.autoScrollSwitch.isChecked = isOpenAutoScroll
            binding!!.autoScrollSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton?, isChecked: Boolean
                ) {
                    Tracker.onCheckedChanged(buttonView, isChecked)
                    if (isChecked) {
                        PreferenceCache.getInstance().put("auto_scroll", true)
                    } else {
                        PreferenceCache.getInstance().put("auto_scroll", false)
                        binding!!.autoScrollTipLottie.setVisibility(View.VISIBLE)
                        binding!!.autoScrollTipView.setVisibility(View.VISIBLE)

                        // 提示动画播完后隐藏
                        binding!!.autoScrollTipLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                binding!!.autoScrollTipLottie.setVisibility(View.GONE)
                                binding!!.autoScrollTipView.setVisibility(View.GONE)
                            }
                        })

                        // Play only when the tip is not already running, so toggling the switch
                        // quickly does not restart the animation.
                        if (!binding!!.autoScrollTipLottie.isAnimating()) {
                            binding!!.autoScrollTipLottie.playAnimation()
                        }
                    }
                }
            })
        }

        questData()


        // Returning true consumes every touch, so nothing under touchBlockView receives touch
        // events.
        binding!!.touchBlockView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                return true
            }
        })


        // Called directly with null because the event argument is never read. The same method also
        // receives HomeTopMoneyEvent through EventBus.
        refreshTopCashView(null)


        // 右侧按钮
        refreshRightDayCash()

        setTopNodeView(false)

        userStateViewHint()

        isFromShop()
    }


    fun playMusic(rawId: String) {
        // rawId is an asset path opened with openFd, not a raw resource id. All setup runs off the
        // UI thread.
        TaskExecutor.callInBackground(object : Callable<Void?> {
            override fun call(): Void? {
                //创建MediaPlayer对象
                val player = MediaPlayer()

                //为MediaPlayer设置音频播放完成监听器
                player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mp: MediaPlayer?) {
                        //释放MediaPlayer占用的资源
                        mp?.release()
                    }
                })
                val assets: AssetManager = AppHolder.instance.resources.assets
                var afd: AssetFileDescriptor? = null
                try {
                    afd = assets.openFd(rawId)
                    player.setDataSource(
                        afd.fileDescriptor, afd.startOffset, afd.length
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The finally block closes the descriptor on both success and IOException. afd
                    // stays null if openFd itself threw.
                    afd?.close()
                }

                // start() must wait until prepareAsync has finished, so it is called from the
                // prepared callback.
                player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(preparedPlayer: MediaPlayer?) {
                        //在MediaPlayer取得播放资源与stop()之后要准备PlayBack的状态前一定要使用MediaPlayer.prepeare()
                        //这里使用的是异步处理方式（OnPreparedListener），在MediaPlayer.prepare()执行结束后会自动呼叫OnPreparedListener()
                        player.start()
                    }
                })

                //加载MediaPlayer资源
                player.prepareAsync()
                return null
            }
        })
    }

    var animatorSet: AnimatorSet? = null


    // 右侧 时间 问答
    fun refreshRightDayCash() {
        // Nothing is refreshed in shop mode or before the fragment is attached, because the view
        // updates below need a live binding.
        if (isShop()) {
            return
        }
        if (!isAdded) {
            return
        }

        // Data is read on the background executor. Every view change is posted to the UI executor.
        TaskExecutor.call(object : Callable<Void?> {
            override fun call(): Void? {
                val totalSize = UserDataStore.getDayProgressCount()
                var hasLuck = false


                // The in-memory list from MainActivity is preferred. The JSON cached in
                // preferences is used only when that list is null or empty.
                var remoteDayLucks: List<VAnswer.DayLuck?>? = MainActivity.dayLucks

                if (remoteDayLucks == null || remoteDayLucks.isEmpty()) {
                    var everyDayLuckSttus: String =
                        PreferenceCache.getInstance().getString("EVERY_DAY_LUCK_STUTAS", "")

                    // All spaces are stripped from the cached JSON before it is parsed.
                    if (everyDayLuckSttus.length != 0 && everyDayLuckSttus.contains(" ")) {
                        "deleteEmptyString--包含空格->> 数据:" + everyDayLuckSttus
                        everyDayLuckSttus = everyDayLuckSttus.replace(" ", "")
                    }
                    // Parse failures are swallowed. remoteDayLucks then stays null or empty, and
                    // the default tiers below are used.
                    try {
                        val listType =
                            object : TypeToken<List<VAnswer.DayLuck>>() {
                            }.getType()

                        remoteDayLucks =
                            LuckDataConverter.fromJson(everyDayLuckSttus, listType) as List<VAnswer.DayLuck?>?
                    } catch (e: Exception) {
                    }
                }

                // TreeSet sorts tier values in ascending order and drops duplicates. Null entries
                // are skipped. The loop stops at the first entry with isLuck == 1, after adding
                // that entry's num.
                val list = TreeSet<Int?>()
                if (remoteDayLucks != null && remoteDayLucks.size > 0) {
                    for (luck in remoteDayLucks) {
                        if (luck == null) {
                            continue

                        }
                        val isLuck = luck.isLuck
                        list.add(luck.num)
                        if (isLuck == 1) {
                            hasLuck = true
                            break
                        }
                    }
                }

                // 默认四个档位，取到四个档位时用数据覆盖
                var oneMaxNum = 100
                var twoMaxNum = 200
                var threeMaxNum = 300
                var fourMaxNum = 400
                // Only exactly four distinct values replace the defaults, in ascending order. For
                // example, nums 300, 50, 600, 150 give tiers 50/150/300/600. Three distinct values
                // keep 100/200/300/400. A non-positive value keeps the default for its slot.
                if (list.size == 4) {
                    val list2 = ArrayList(list)
                    for (i in 0..<list2.size) {
                        val num = list2[i]
                        if (num != null && num > 0) {
                            if (i == 0) {
                                oneMaxNum = num
                            } else if (i == 1) {
                                twoMaxNum = num
                            } else if (i == 2) {
                                threeMaxNum = num
                            } else if (i == 3) {
                                fourMaxNum = num
                            }
                        }
                    }
                }


                // Progress text is shown only when no entry is lucky and day cash is not above
                // zero. Otherwise the label switches to the withdrawable state.
                if (!hasLuck && !(UserDataStore.getDayCash() > 0.0)) {
                    val finalTotalSize = totalSize
                    val finalOneMaxNum = oneMaxNum
                    val finalTwoMaxNum = twoMaxNum
                    val finalThreeMaxNum = threeMaxNum
                    val finalFourMaxNum = fourMaxNum

                    TaskExecutor.call(object : Callable<Void?> {
                        override fun call(): Void? {
                            if (binding != null && binding!!.dayLottie != null) {
                                // A running lottie is stopped: the idle view replaces it, and its
                                // progress is rewound to 0.
                                if (binding!!.dayLottie!!.isAnimating()) {
                                    binding!!.dayLottie!!.setVisibility(View.INVISIBLE)
                                    if (binding!!.dayIdleView != null) {
                                        binding!!.dayIdleView!!.setVisibility(View.VISIBLE)
                                    }
                                    binding!!.dayLottie!!.b()
                                    binding!!.dayLottie!!.setProgress(0f)
                                }
                            }

                            if (binding != null && binding!!.dayCashTipTv != null) {
                                // The count is shown against the first tier it has not passed. For
                                // example, 150 with the default tiers shows "150/200". Above the
                                // last tier, 450 shows "450/400".
                                if (finalTotalSize <= finalOneMaxNum) {
                                    binding!!.dayCashTipTv!!.setText(
                                        getRightTipTextColor(
                                            ("$finalTotalSize/$finalOneMaxNum")
                                        )
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null
                                    )
                                } else if (finalTotalSize <= finalTwoMaxNum) {
                                    binding!!.dayCashTipTv!!.setText(
                                        getRightTipTextColor(
                                            ("$finalTotalSize/$finalTwoMaxNum")
                                        )
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null
                                    )
                                } else if (finalTotalSize <= finalThreeMaxNum) {
                                    binding!!.dayCashTipTv!!.setText(
                                        getRightTipTextColor(
                                            ("$finalTotalSize/$finalThreeMaxNum")
                                        )
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null
                                    )
                                } else if (finalTotalSize <= finalFourMaxNum) {
                                    binding!!.dayCashTipTv!!.setText(
                                        getRightTipTextColor(
                                            ("$finalTotalSize/$finalFourMaxNum")
                                        )
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null
                                    )
                                } else if (finalTotalSize > finalFourMaxNum) {
                                    binding!!.dayCashTipTv!!.setText(
                                        getRightTipTextColor(
                                            ("$finalTotalSize/$finalFourMaxNum")
                                        )
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null
                                    )
                                }
                            }
                            return null
                        }
                    }, TaskExecutor.UI_THREAD_EXECUTOR)
                } else {
                    if (binding != null && binding!!.dayCashTipTv != null) {
                        TaskExecutor.call(object : Callable<Void?> {
                            override fun call(): Void? {
                                // Text and icon are set only when the label changes.
                                // startDayBgAnim still runs on every refresh.
                                if ("可提现" != binding!!.dayCashTipTv!!.getText()) {
                                    binding!!.dayCashTipTv!!.setText("可提现")
                                    binding!!.dayCashTipTv!!.setCompoundDrawablePadding(3)
                                    val drawableLeft = AppContext.context
                                        .getResources().getDrawable(R.drawable.day_tip_icon)
                                    // setCompoundDrawables uses the drawable's own bounds, so they
                                    // are set to 12dp square first.
                                    drawableLeft.setBounds(
                                        0,
                                        0,
                                        DensityUtil.dpToPx(12.0f),
                                        DensityUtil.dpToPx(12.0f)
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawables(drawableLeft, null, null, null)
                                }
                                startDayBgAnim()
                                return null
                            }
                        }, TaskExecutor.UI_THREAD_EXECUTOR)
                    }
                }

                return null
            }
        }, TaskExecutor.BACKGROUND_EXECUTOR)
    }

    // 答题可提现
    fun refreshRightTask() {
        if (isShop()) {
            return
        }
        if (!isAdded) {
            return
        }


        TaskExecutor.call(object : Callable<Void?> {
            override fun call(): Void? {
                val currentQuestionNum = UserDataStore.getQuestionNum()
                val totalNum = UserDataStore.getStageNum()

                // The task counts as ready when its state is 1 or task cash is above zero.
                if (UserDataStore.getTaskState() == 1 || UserDataStore.getTaskCash() > 0.0) {
                    if (AppConfig.taskRefreshDisabled) {
                        return null
                    }
                    if (binding != null && binding!!.taskCashTipTv != null && binding!!.taskCashEnvView != null) {
                        if (binding!!.taskLottie != null) {
                            if (binding!!.taskIdleView != null) {
                                // If the task lottie is already visible, the ready state is on
                                // screen and is not restarted.
                                if (binding!!.taskLottie!!.getVisibility() == View.VISIBLE) return null

                                TaskExecutor.call(object : Callable<Void?> {
                                    override fun call(): Void? {
                                        binding!!.taskCashTipTv!!.setText("可提现")
                                        startDayGetCashAnim(binding!!.taskCashTipTv!!, binding!!.taskCashEnvView!!)
                                        if (!binding!!.taskLottie!!.isAnimating()) {
                                            binding!!.taskLottie!!.playAnimation()
                                        }
                                        binding!!.taskLottie!!.setVisibility(View.VISIBLE)
                                        binding!!.taskIdleView!!.setVisibility(View.INVISIBLE)
                                        return null
                                    }
                                }, TaskExecutor.UI_THREAD_EXECUTOR)
                            }
                        }
                    }
                } else {
                    TaskExecutor.call(object : Callable<Void?> {
                        override fun call(): Void? {
                            var html: String

                            animatorSet?.cancel()
                            // Resetting the state to 0 keeps the next refresh on this branch until
                            // state or task cash changes again.
                            UserDataStore.setTaskState(0)
                            // 剩余题数为负时沿用总数，总数也为负时显示 20
                            if (totalNum - currentQuestionNum >= 0) {
                                // For example, a total of 20 with 7 answered shows "13".
                                html = (totalNum - currentQuestionNum).toString() + ""
                            } else {
                                html = if (totalNum < 0) "20" else totalNum.toString()
                            }

                            if (binding?.taskCashTipTv != null && binding?.taskLottie != null && binding?.taskIdleView != null) {
                                val binding1 = binding?.taskCashTipTv?.text.toString()
                                // The label is not rebuilt when its current text already contains
                                // the count.
                                if (!TextUtils.isEmpty(binding1) && binding1.contains(html)) return null

                                val tempText = AppContext.context
                                    .getResources().getString(R.string.con_answer_get_cash, html)
                                val builder = SpannableStringBuilder(tempText)
                                // Both spans run from index 2 up to the first "题" in
                                // con_answer_get_cash. If "题" is missing, indexOf returns -1 and
                                // setSpan throws.
                                builder.setSpan(
                                    AbsoluteSizeSpan(
                                        (13f * AppContext.context.getResources().getDisplayMetrics().scaledDensity
                                                + 0.5f).toInt()
                                    ), 2, tempText.indexOf("题"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FFF116")),
                                    2,
                                    tempText.indexOf("题"),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                binding?.taskCashTipTv?.text = (builder)
                                binding?.taskIdleView?.visibility = View.VISIBLE
                                binding?.taskLottie?.visibility = View.INVISIBLE
                                binding?.taskLottie?.b()
                            }
                            return null
                        }
                    }, TaskExecutor.UI_THREAD_EXECUTOR)
                }
                return null
            }
        }, TaskExecutor.BACKGROUND_EXECUTOR)
    }


    fun refreshTimeFinishEvent(event: RefreshDownTickEvent?) {
        TaskExecutor.callInBackground(object : Callable<Void?> {
            override fun call(): Void? {
                return null
            }
        })
    }


    //头部 金币
    private var top_dan_iv: ImageView? = null
    private var top_withdrawal_btn: TextView? = null
    var binding: FragmentSmallVideoBinding? = null


    /**
     * Runs on the main thread when HomeTopMoneyEvent is posted. Each branch refreshes only when
     * the views it needs exist in the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTopCashView(homeTopMoneyEvent: HomeTopMoneyEvent?) {
        val currentQuestionNum = UserDataStore.getQuestionNum()
        if (binding != null && binding!!.topCashView != null && binding!!.taskCashTipTv != null) {
            setTopCurCashTv()

            refreshRightTask()
        }
        if (binding != null && binding!!.diamondView != null) {
            binding!!.diamondView!!.setQuestionNum(currentQuestionNum)
        }

        if (binding != null && binding!!.dayCashTipTv != null) {
            refreshRightDayCash()
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this@SmallVideoFragment, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        // isUserVisibleHint and isFragmentShow both follow the visibility passed here. onStart and
        // onPause also set isUserVisibleHint.
        isUserVisibleHint = isVisibleToUser
        isFragmentShow = isVisibleToUser


        // Audio is unmuted before playback resumes. When hidden, the video is paused before it is
        // muted.
        if (isVisibleToUser) {
            //恢复播放
            videoViewAudioMute(false)
            if (mCurrentVideoView != null) {
                mCurrentVideoView!!.onResume()
                // play() is called only if the view is still paused after onResume.
                if (mCurrentVideoView!!.isPause()) {
                    mCurrentVideoView!!.play()
                }
                TTVideoEngineLog.d(
                    "momomoney", "setUserVisibleHint->mCurrentVideoView.onResume()" +
                            " isVisibleToUser:" + isVisibleToUser
                )
            }
            // Shop mode has no day or cash views to animate or refresh.
            if (!isShop()) {
                startDayBgAnim()
                setTopCurCashTv()
            }
        } else {
            if (mCurrentVideoView != null) {
                mCurrentVideoView!!.onPause()
                TTVideoEngineLog.d(
                    "momomoney", "setUserVisibleHint->mCurrentVideoView.onPause()" +
                            " isVisibleToUser:" + isVisibleToUser
                )
            }
            videoViewAudioMute(true)
            TTVideoEngineLog.d(
                "momomoney",
                "setUserVisibleHint->videoViewAudioMute" + " isVisibleToUser:" + isVisibleToUser
            )
            cancelDayBgAnim()
        }
    }


    var isFragmentShow: Boolean = false
}
