package com.bytedance.volc.voddemo.smallvideo

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.calrolin.meme.R
import com.google.gson.reflect.TypeToken
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.sql.helper.SqlOrmLiteSqliteOpenHelper
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.model.VAnswer
import app.config.global.AppConfig
import app.common.base.util.AppContext
import app.dialog.SealHintClickListener
import app.dialog.CircleRewardDialog
import app.dialog.EveryDayTaskDialog
import app.dialog.LuckDrawWithdrawalDialog
import app.dialog.NineRewardDialog
import app.dialog.UserSealDialog
import app.user.prefs.PreferenceCache
import app.user.store.UserDataStore
import app.wallet.core.base.json.util.LuckDataConverter
import org.greenrobot.eventbus.EventBus
import java.util.TreeSet

class SmallVideoFragment : Fragment(), RecyclerViewPagerListener, View.OnClickListener {

    var sqlHelper: SqlOrmLiteSqliteOpenHelper? = null
    lateinit var binding:FragmentSmallVideoBinding
    //内容数据页码
    private var contentDataPage = -1
    //答对的题目数
    private var mQuestionRightNum = 0
    //上次视频错误的时间
    var oldEventVideoErrorTime = 0L

    private lateinit var top_withdrawal_btn:TextView
    private lateinit var top_dan_iv:ImageView



    /**
     * 视频出错时滚动列表位置，1300毫秒内只处理一次
     */
    fun mainEventVideoErrorRecyclerScrollPostion() {
        val videoErrorTime = System.currentTimeMillis()
        // The gap is measured from the previous call, handled or not, and the timestamp is updated
        // every time. So errors at 0, 1000 and 2000 ms (after a first handled one) never scroll,
        // because each gap is only 1000.
        val timeDifference = videoErrorTime-oldEventVideoErrorTime
        oldEventVideoErrorTime = videoErrorTime
        // The first call after creation always passes, since the old time starts at 0.
        if(timeDifference>1300L){
            videoRecyclerViewScrollPosition()
        }

    }



    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        Tracker.onClick(view)
        when (view.id) {
            R.id.top_withdrawal_btn -> {
                // This returns before either branch, so neither the seal dialog nor the fragment
                // switch happens.
                if (AppConfig.blockSealDialog) return

                if (activity != null && AppConfig.showSealDialog) {
                    //显示封号提醒弹窗
                    val builder = UserSealDialog.Builder()
                    builder.activity = activity
                    builder.desc = AppContext.application.getString(R.string.string_dialog_seal_hint)
                    builder.useLaunchBackground = false
                    val sealDialog = UserSealDialog(builder.activity!!)
                    sealDialog.binding.confirmBtn.setOnClickListener(SealHintClickListener(sealDialog, builder))
                    sealDialog.binding.descTv.text = builder.desc
                    if (builder.useLaunchBackground == true) {
                        sealDialog.binding.contentLayout.setBackgroundResource(R.drawable.launch_icon_bg)
                    }
                    // The dialog is shown only while its activity is not finishing. Otherwise it
                    // is built but never shown.
                    if (builder.activity is Activity) {
                        if (!(builder.activity as Activity).isFinishing) {
                            sealDialog.show()
                        }
                    }
                    return
                }else{
                    if (activity != null) {
                        (activity as MainActivity).switchFragment(1)
                        AppContext.setStatusBar(
                            activity,
                            false,
                            AppContext.application.resources.getColor(com.calrolin.meme.R.color.black)
                        )
                    }
                }
            }

            R.id.top_dan_iv -> {
                // "dan_visible" defaults to true, so the first tap hides the view. Each tap flips
                // the stored flag, the icon and the view's visibility together.
                if (PreferenceCache.getInstance()
                        .getBoolean("dan_visible", true)
                ) {
                    PreferenceCache.getInstance().put("dan_visible", false)
                    top_dan_iv.setImageResource(R.drawable.dan_disable_icon)
                    val danView = binding.adView.danView
                    if (danView != null) {
                        danView.stop()
                    }
                    binding.adView.visibility = View.GONE
                } else {
                    PreferenceCache.getInstance().put("dan_visible", true)
                    top_dan_iv.setImageResource(R.drawable.top_left_dan)
                    val danView = binding.adView.danView
                    if (danView != null) {
                        danView.start()
                    }
                    binding.adView.visibility = View.VISIBLE
                }
            }

            R.id.day_box, R.id.day_box_img, R.id.day_right_cash_num -> {
                val click = System.currentTimeMillis()
                // The same 500 ms debounce covers all three ids, so taps on any of them within
                // that window are dropped.
                if (click - everyClick < 500) return
                everyClick = click

                //接下来获取每日奖励数据
                var treeSet: TreeSet<Int> = TreeSet()
                var dayLucks: List<VAnswer.DayLuck>? = MainActivity.dayLucks

                // This falls back to the cached JSON only when the shared list is null or empty.
                // Any parse failure is swallowed, leaving the list as it was, and all four states
                // then stay 0.
                if ((dayLucks == null || dayLucks.isEmpty())) {
                    //若数据为空，就从缓存中获取
                    try {
                        val string = PreferenceCache.getInstance()
                            .getString("EVERY_DAY_LUCK_STUTAS", "")
                        val fromJson: Any? = LuckDataConverter.fromJson(
                            string,
                            object : TypeToken<MutableList<VAnswer.DayLuck?>?>() {
                            }.type
                        )
                        //再来给整个列表赋值
                        dayLucks = fromJson as List<VAnswer.DayLuck>?
                    } catch (e: Exception) {

                    }
                }

                var oneState = 0
                var twoState = 0
                var threeState = 0
                var fourState = 0

                var cashOldState = 0
                // With no data, every state stays 0, the threshold set stays empty, and the
                // right-side cash is refreshed.
                if(dayLucks!=null&&dayLucks.isNotEmpty()){
                    for (d in dayLucks) {
                        val islick = d.isLuck
                        // The set keeps every num, including ones outside 100–400, sorted and
                        // without duplicates.
                        treeSet.add(d.num)
                        if (islick == 1) {
                            cashOldState = 1
                        }
                        // An isLuck of 1 or 2 is kept as-is, and any other value becomes 0.
                        val state = if (islick == 1) {
                            1
                        } else if (islick == 2) {
                            2
                        } else {
                            0
                        }
                        // Only these four nums set a state. If a num repeats, the last entry wins.
                        when (d.num) {
                            100 -> {
                                oneState = state
                            }

                            200 -> {
                                twoState = state
                            }

                            300 -> {
                                threeState = state
                            }

                            400 -> {
                                fourState = state
                            }
                        }
                    }
                }

                //没有状态为1的奖励时，刷新右侧每日现金
                if (cashOldState == 0) {
                    refreshRightDayCash()
                }


                // 创建对话框实例

                if (activity != null) {

                    //积分值
                    val currentPoint = UserDataStore.getCurrentPoint()

                    val b: EveryDayTaskDialog.EveryDayTaskBuilder =
                        EveryDayTaskDialog.EveryDayTaskBuilder(activity!!)
                    b.params.score = currentPoint
                    b.params.oneState = oneState
                    b.params.twoState = twoState
                    b.params.threeState = threeState
                    b.params.fourState = fourState
                    b.params.thresholds = treeSet
                    b.params.listener = object : EveryDayTaskDialog.EveryDayTaskListener() {
                            override fun onGoLuckDraw(score: Int) {
                                super.onGoLuckDraw(score)
                                // A new circle dialog is built only when none is currently
                                // showing, so taps do not stack copies.
                                if (dialogCircleReward == null || !dialogCircleReward!!.isShowing) {
                                    val b =
                                        CircleRewardDialog.Builder(activity)
                                    b.params.score = score
                                    dialogCircleReward = b.build()
                                    if (dialogCircleReward != null) {
                                        dialogCircleReward!!.animListener = CircleRewardDialog.CircleAnimListener { n ->
                                            circleNineReward(
                                                n
                                            )
                                        }
                                    }
                                    if (dialogCircleReward != null) {
                                        dialogCircleReward!!.requestListener = object :
                                            CircleRewardDialog.CircleRequestListener() {
                                            override fun circleRequestFinish(event: LuckDrewResultEvent?) {
                                                // 对event进行处理
                                                fragmentCircleLuckDrawResult(event)
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    // 构建对话框并显示
                    b.build()

                }
            }


            R.id.task_lottie , R.id.task_right_cash_env_iv,R.id.task_right_cash_num -> {
                val click = System.currentTimeMillis()
                // This keeps its own timestamp, separate from the daily-box debounce.
                if (click - taskClick < 500) return
                taskClick = click

                val stage = UserDataStore.getTaskStage()

                // The checks run in order: stage 1 opens the nine-reward dialog, otherwise a
                // positive withdrawable amount opens the withdrawal dialog, otherwise the answer
                // overlay is shown. Each of the first two returns early.
                if (stage == 1) {
                    if (activity != null) {
                        // No second nine-reward dialog is built while one is showing.
                        if (dialogNineReward != null && dialogNineReward!!.isShowing) {
                            return
                        }
                        // The delay list is cleared before the nine-reward dialog is built.
                        MainActivity.forwardDelayList.clear()
                        val b =
                            NineRewardDialog.Builder(activity!!)
                        b.setListener(object : NineRewardDialog.NineRewardListener() {

                            override fun onNineAnimFinish(n: Int) {
                                super.onNineAnimFinish(n)
                                afterNineReward(n)
                            }

                            override fun onNineRewardFinish(event: LuckDrewResultEvent) {
                                super.onNineRewardFinish(event)
                                fragmentLuckDrawResult(event)
                            }
                        })
                        dialogNineReward = b.build()
                    }
                    return
                }

                //有可提现金额时弹出提现框
                if (UserDataStore.getWithdrawableCash() > 0.0) {
                    if (activity != null) {
                        // No second withdrawal dialog is built while one is showing.
                        if (dialogLuckDrawWithdrawal != null && dialogLuckDrawWithdrawal!!.isShowing) {
                            return
                        }
                        val b: LuckDrawWithdrawalDialog.Builder =
                            LuckDrawWithdrawalDialog.Builder(activity!!)
                        b.params.balance = UserDataStore.getCashBalance()
                        b.params.withdrawable = UserDataStore.getWithdrawableCash()
                        b.setListener(object : LuckDrawWithdrawalDialog.WithdrawalListener() {
                                override fun onClose() {
                                    super.onClose()
                                    // Closing the dialog also zeroes the withdrawable amount, so
                                    // the next tap falls through to the overlay instead of
                                    // reopening this dialog.
                                    UserDataStore.setWithdrawableCash(0.0)
                                    setTopCurCashTv()
                                    refreshRightTask()
                                    refreshRightDayCash()
                                }

                                override fun onWithdrawalLoad() {
                                    super.onWithdrawalLoad()
                                    // This does the same reset as closing, so both exits leave the
                                    // same state.
                                    UserDataStore.setWithdrawableCash(0.0)
                                    setTopCurCashTv()
                                    refreshRightTask()
                                    refreshRightDayCash()
                                }

                            })

                        dialogLuckDrawWithdrawal = b.build()
                    }
                    return
                }

                // Task progress is reset to 0 each time the overlay path runs.
                val taskProgress = 0
                UserDataStore.setTaskProgress(taskProgress)
                //还需要答多少道题
                val answerCount = UserDataStore.getAnswerCount()
                val targetAnswer = UserDataStore.getTargetAnswer()
                var overMount = targetAnswer - answerCount
                // A negative remainder is replaced. With target 10 and 12 answered it shows 10;
                // with target -1 and 3 answered it shows 20. A remainder of exactly 0 is kept.
                if (overMount < 0) {
                    if (targetAnswer < 0) {
                        overMount = 20
                    } else {
                        overMount = targetAnswer
                    }
                }
                val spanString: String = AppContext.application.resources.getString(
                    R.string.con_answer_get_cash, overMount.toString() + ""
                )
                val numberSpan = SpannableStringBuilder(spanString)
                val fixColor = Color.parseColor("#FFDA3F")

                val foregroundColorSpan = ForegroundColorSpan(fixColor)
                //需要变色的语言部分
                val keyFlag = "题"
                val endIndex = spanString.indexOf(keyFlag)
                //变色
                numberSpan.setSpan(foregroundColorSpan, 2, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.overlayLabel.text = numberSpan
                binding.overlayIcon.visibility = View.VISIBLE
                binding.overlayAnimation.visibility = View.INVISIBLE
                val sequenceFrameAnimator = binding.overlayAnimation
                // The frame animation is stopped and hidden while the static icon is shown.
                sequenceFrameAnimator.stopAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sqlHelper = SqlOrmLiteSqliteOpenHelper(AppContext.application)
        //开始时间
        startTime = System.currentTimeMillis()
        // The content page and the answer count are restored from the store, so they continue
        // across fragment recreation.
        contentDataPage = UserDataStore.getContentPage()
        initTTVideoEngine()
        // This guards against a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        initAdapter()
        mQuestionRightNum = UserDataStore.getAnswerCount()
    }

    private var startTime:Long = 0L
    private var everyClick = 0L
    private var taskClick = 0L



    private var dialogCircleReward: CircleRewardDialog? = null

    private var dialogNineReward: NineRewardDialog? = null

    private var dialogLuckDrawWithdrawal: LuckDrawWithdrawalDialog? = null


}
