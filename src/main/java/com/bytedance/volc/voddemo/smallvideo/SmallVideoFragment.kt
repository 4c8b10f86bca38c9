package com.bytedance.volc.voddemo.smallvideo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.calrolin.meme.R
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.preload.PreloadManager
import com.bytedance.volc.voddemo.smallvideo.pager.PagerLayoutManager
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.bytedance.volc.voddemo.utils.RightCalculateUtil
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.sql.helper.SqlOrmLiteSqliteOpenHelper
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource
import com.ss.ttvideoengine.strategy.source.StrategySource
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.yd.make.mi.event.LuckDrewResultEvent
import com.yd.make.mi.event.WithDrawalResultEvent
import com.yd.make.mi.model.VBarrage
import com.yd.make.mi.model.VContentItem
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VWithdrawal
import f.d_2
import f.h_2
import app.dialog.BindingWxDialog
import app.dialog.common.BindWxClickListener
import app.dialog.CircleRewardDialog
import app.dialog.common.CloseWxClickListener
import app.dialog.DelayedWithdrawalDialog
import app.dialog.LuckDrawWithdrawalDialog
import app.dialog.NineRewardDialog
import app.dialog.OpenDialog
import app.dialog.ProgressDialog
import app.dialog.RestoreContinueDialog
import app.dialog.UserInfoDialog
import app.dialog.WithdrawDelayDialog
import app.dialog.WithdrawalDialog
import app.core.common.util.AppContext
import app.ui.common.util.DensityUtil
import app.user.InitUserTask
import app.user.prefs.PreferenceCache
import app.user.store.UserDataStore
import app.wallet.net.api.UserApi
import app.wallet.net.callback.UserApiCallback
import k.a.a.c
import java.util.concurrent.Callable

class SmallVideoFragment : Fragment(),
    RecyclerViewPagerListener, View.OnClickListener {

    companion object {
        private const val TAG = "SmallFragment"
        private const val ITEMS_LIMIT = 100
        var isToWithdraw: Long = 0
        var continueRightCount = 0
        var adSourceShowCount = 0
        var isDelayWithdrawal = false
    }

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: BaseAdapter<VContentItem>? = null
    private var mSelectFirst = false
    var isRequestDataState = false
    private var mLayoutManager: PagerLayoutManager? = null
    private var contentDataSize = 0
    private var contentDataPage = -1
    private var mCurrentVideoView: VOLCVideoView? = null
    private var mLastPosition = -1
    private var isCurrentRight = false

    @JvmField
    var isUserVisibleHint = false
    var isFragmentShow = false
    var oldEventVideoErrorTime = 0L
    var pageReleaseOldTime = 0L

    private var canShowAd = false
    private var mCurrentVContentItem: VContentItem? = null
    var sqlHelper: SqlOrmLiteSqliteOpenHelper? = null
    var binding: FragmentSmallVideoBinding? = null
    private var barrageList: ArrayList<VBarrage> = ArrayList()
    private var isAdReward = false //是否是观看广告完成奖励
    private var isAdRewardClicked = false //点按钮观看视频开始
    private var currentRewardVideoNormalPlacementId: String? = null
    private var currentRewardVideoNormalAction: String? = null
    private var currentInterstitialPlacementId: String? = null
    private var isInterstitialAdClick = false
    private var currentInterstitialAction: String? = null
    private var isVideoBlack = false
    var dialogTranslate: ProgressDialog? = null
    private var mQuestionRightNum = 0
    private var correctCount = 0
    private var nextTime = 0L
    private var isRestoreContinue = false
    private var mRewardNormalShowID = ""
    private var mRewardHighShowID = ""
    private var mInterstitialShowID = ""
    private var mRewardNormalCount = 0
    private var mInterstitialCount = 0
    private var mInterstitialLinkShowCount = 0
    private var nextPageTime = 0L

    private var dialogGoldProgress: ProgressDialog? = null
    private var dialogCircleReward: CircleRewardDialog? = null
    private var dialogDelayedWithdrawal: DelayedWithdrawalDialog? = null
    private var dialogLuckDrawWithdrawal: LuckDrawWithdrawalDialog? = null
    private var dialogNineReward: NineRewardDialog? = null
    private var dialogRedOpen: OpenDialog? = null
    private var dialogRestoreContinue: RestoreContinueDialog? = null
    private var dialogWithdrawal: WithdrawalDialog? = null
    private var dialogWithdrawalHasDelay: WithdrawDelayDialog? = null
    var mDialogBindingWx: BindingWxDialog? = null
    var mDialogUserInfo: UserInfoDialog? = null
    private var startTime = 0L
    var animatorSet: AnimatorSet? = null
    private var animatorAskSet1: AnimatorSet? = null
    private var animatorAskSet2: AnimatorSet? = null
    private var animatorAskSet3: AnimatorSet? = null
    private var animatorAskSet4: AnimatorSet? = null
    private var item_finger_lottie: LottieAnimationView? = null
    private var top_dan_iv: ImageView? = null
    private var top_withdrawal_btn: TextView? = null

    @SuppressLint("HandlerLeak")
    var myHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 追加新加载的视频数据
                3001 -> {
                    // Only runs when a fetch has filled MainActivity.tempList, so a repeated 3001
                    // after the clear below appends nothing.
                    if (MainActivity.tempList.size > 0) {
                        val videoList: MutableList<VContentItem?> = mAdapter!!.getAll()
                        // Read before addAll so it reflects whether the adapter held any items
                        // before this batch was appended.
                        val resultEmpty = videoList.isEmpty()
                        mAdapter!!.addAll(MainActivity.tempList)
                        PreloadManager.getInstance()
                            .videoListUpdate(videoList)
                        // On the first batch the strategy sources are set with setStrategySources;
                        // later batches pass only the new items from tempList to
                        // addStrategySources.
                        if (resultEmpty) {
                            val videoList1: MutableList<VContentItem?> = videoList
                            if (videoList1.size != 0) {
                                val list = arrayListOf<StrategySource>()
                                videoList1.forEach { item: VContentItem? ->
                                    list.add(
                                        VidPlayAuthTokenSource.Builder()
                                            .setVid(
                                                item!!.vid
                                            )
                                            .setPlayAuthToken(
                                                item.token
                                            )
                                            .setEncodeType("h265")
                                            .setCodecStrategy(2)
                                            .build()
                                    )
                                }
                                TTVideoEngine.setStrategySources(list)
                            }
                        } else {
                            val videoList1: MutableList<VContentItem?> =
                                MainActivity.tempList
                            if (videoList1.size != 0) {
                                val list = arrayListOf<StrategySource>()
                                videoList1.forEach { item: VContentItem? ->
                                    list.add(
                                        VidPlayAuthTokenSource.Builder()
                                            .setVid(
                                                item!!.vid
                                            )
                                            .setPlayAuthToken(
                                                item.token
                                            )
                                            .setEncodeType("h265")
                                            .setCodecStrategy(2)
                                            .build()
                                    )
                                }
                                TTVideoEngine.addStrategySources(list)
                            }
                            if (mLastPosition > 0 && mRecyclerView != null && mAdapter != null
                                && mAdapter!!.getItemCount() > mLastPosition + 1 && mLayoutManager != null
                            ) {
                                isVideoBlack = true
                            }
                        }
                        // The shared buffer is emptied once consumed, so the same batch cannot be
                        // appended twice.
                        MainActivity.tempList.clear()
                        contentDataSize = videoList.size
                    }
                }
                // 显示弹幕
                3004 -> {
                    if (isShop()) {
                        return
                    }
                    if (binding != null && binding!!.adView != null) {
                        binding!!.adView.visibility = View.VISIBLE
                        binding!!.adView.setData(barrageList)
                    } else {
                        binding!!.adView.visibility = View.GONE
                    }
                }
                // 显示连对数和增益
                3003 -> {
                    if (isShop()) {
                        return
                    }
                    val sb = StringBuilder()
                    sb.append("")
                    sb.append(continueRightCount)
                    binding!!.descriptionText.text = sb.toString()
                    val text =
                        StringBuilder("\u589e\u76ca:").append(
                            RightCalculateUtil.continueRightRate(
                                continueRightCount
                            )
                        ).append("%")
                    binding!!.tagText.text = text.toString()
                    // Slides the bar left by its own width minus 3dp, leaving a 3dp strip visible;
                    // for example, a 300px bar at density 3 moves to -291px.
                    binding!!.bottomBar.animate().translationX(
                        -binding!!.bottomBar.width.toFloat()
                                + DensityUtil.dp2px(3f).toFloat()
                    )
                        .setDuration(300).start()
                }
                1002 -> {
                    // The stored amount is reset to zero before the animation starts for the new
                    // value carried in msg.obj.
                    adRewardCash = 0.0
                    startAdRedAnim(msg.obj as Double)
                }
                1003 -> {
                    startAskAnim(msg.obj as Double)
                }
                3005 -> {
                    showFingerView()
                }
                3006 -> {
                    canShowAd = true
                    // Dropping any queued 3007 first means repeated 3006 messages lead to a single
                    // pending 3007.
                    myHandler.removeMessages(3007)
                    myHandler.sendEmptyMessage(3007)
                }
                3007 -> {
                    // When a positive right-answer count is a multiple of 4, or a restore is in
                    // progress, the ad and question groups are hidden and no auto-scroll is
                    // queued.
                    if (canShowAd && (getQuestionNumSurplus(false) == 0 || isRestoreContinue)) {
                        showAdGroupView(View.GONE)
                        showAskConGroupView(View.GONE)
                        showAskGroupView(View.GONE)
                        showAskConRedView(View.GONE)
                        showAskRedView(View.GONE)
                        return
                    }
                    // A nine-reward dialog takes priority and also suppresses the scroll, except
                    // in shop mode.
                    if (firstShowNineDialog() && !isShop()) {
                        return;
                    }
                    myHandler.removeMessages(3002)
                    val msgScroll = Message.obtain()
                    msgScroll.what = 3002
                    msgScroll.obj = mLastPosition
                    myHandler.sendMessage(msgScroll)
                }
                // 自动滑到下一条（500ms 内只处理一次）
                3002 -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Debounce: within 500ms of the last accepted 3002 the message is dropped. The
                    // timestamp is taken before the preference check, so a 3002 with auto-scroll
                    // disabled still opens a new window.
                    if (currentTimeMillis - nextTime < 500)
                        return
                    nextTime = currentTimeMillis
                    // Auto-scroll defaults to on when the preference has never been written.
                    if (!PreferenceCache.getInstance().getBoolean("auto_scroll", true))
                        return
                    if (mAdapter != null && mLastPosition >= 0 && mAdapter!!.getAll() != null &&
                        mAdapter!!.getAll()!!.size != 0
                    ) {
                        // An item whose answerState is 0 blocks the scroll, so the user stays on
                        // it.
                        if (mAdapter != null && mAdapter!!.getItemCount() > 0
                            && mAdapter!!.getItem(mLastPosition) != null &&
                            (mAdapter!!.getItem(mLastPosition) as VContentItem?)!!
                                .answerState == 0
                        ) {
                            return
                        }
                        videoRecyclerViewScrollPosition()
                        h_2.a(InitUserTask())
                    }
                }
            }
        }
    }

    private var waitAdTimes = 0

    private fun cancelDayBgAnim() {
        // In shop mode both the animation and the gift icon are hidden and the animation is not
        // reset.
        if (isShop()) {
            if ((binding != null) && (binding!!.likeAnimation != null) &&
                binding!!.giftIcon != null
            ) {
                binding!!.likeAnimation.visibility = View.INVISIBLE
                binding!!.giftIcon.visibility = View.INVISIBLE
                return
            }
        }
        if ((binding != null && binding!!.likeAnimation != null)) {
            binding!!.likeAnimation.visibility = View.INVISIBLE
            if (binding!!.giftIcon != null) {
                binding!!.giftIcon.visibility = View.VISIBLE
            }
            // setProgress(0f) rewinds the animation to its first frame, so it starts from the
            // beginning next time.
            binding!!.likeAnimation.b()
            binding!!.likeAnimation.setProgress(0f)
        }
    }

    @SuppressLint("CheckResult")
    private fun answerShowVisiAnimator(view: View?) {
        if (view == null) {
            return
        }
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        objectAnimator.duration = 300
        objectAnimator.start()
    }


    private var isAdRewardVideo = false
    private fun cleanUp() {
        TTVideoEngineLog.d("momomoney", "cleanUp->videoViewAudioMute  ")
        // Audio is muted even when there is no current view. Pause comes before release, and the
        // field is cleared so a second call returns early.
        videoViewAudioMute(true)
        if (mCurrentVideoView == null) {
            return
        }
        TTVideoEngineLog.d("momomoney", "cleanUp->mCurrentVideoView.onPause() release ")
        mCurrentVideoView!!.onPause()
        mCurrentVideoView!!.release()
        mCurrentVideoView = null
    }

    /**
     * 解析 "文字|值"：文字显示到 view，值写入 results 的第一或第二项
     */
    private fun extracted(view: TextView, isFirst: Boolean, results: Array<String?>, text: String?) {
        // Exactly two parts are required. Because trailing empty parts are dropped, "abc|" yields
        // one part and "a|b|c" yields three, and both are ignored. The label is used as is; only
        // the value is trimmed, and blank values leave results unchanged.
        if (!TextUtils.isEmpty(text)) {
            val parts = text!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size != 2) {
                return
            }
            if (!TextUtils.isEmpty(parts[0])) {
                view.text = parts[0]
            }
            if (!TextUtils.isEmpty(parts[1].trim())) {
                if (isFirst) {
                    results[0] = parts[1].trim()
                } else {
                    results[1] = parts[1].trim()
                }
            }
        }
    }

    private var isEndLoadReward = false
    private var rewardNum = 0
    private var everyClick = 0L
    private var taskClick = 0L
    var askRedIvX1 = 0f
    var askRedIvY1 = 0f
    var askRedIvX2 = 0f
    var askRedIvY2 = 0f
    private var afterAnswerEventTime = 0L
    private var circleRedPos = intArrayOf(0, 3)
    private var circleCashPos = intArrayOf(0, 3)
    private var luckResultTime = 0L
    private var vLuckWithdrawal: VLuckWithdrawal? = null
    private var circleLuckResultTime = 0L
    private var nineRewardTime = 0L
    private var cirlceRewardTime = 0L
    private var circleResultDto: VLuckWithdrawal.ResultDTO? = null
    var adRewardCash = 0.0
    private var adRewardEventTime = 0L
    private var medalLevel = 0

    private fun answerViewVisi(t: Int, view: View) {
        // A t of 0 shows the answer views at once with no fade. Any other value waits 2500ms, then
        // shows each view and fades it from alpha 0 to 1 over 300ms.
        if (t == 0) {
            view.findViewById<View>(R.id.que_bottom_answer2).visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_bottom_answer2_tv).visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_bottom_answer1).visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_bottom_answer1_tv).visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_title).visibility = View.VISIBLE
            return
        }
        h_2.call(object : Callable<Void?> {
            @Throws(InterruptedException::class)
            override fun call(): Void? {
                // The 2.5 s delay runs inside the task given to h_2.call. The views are touched
                // only in the continuation passed to .b.
                Thread.sleep(2500)
                return null
            }
        }, h_2.g)
            .b(object : d_2<Void?, Void?> {
                override fun then(task: h_2<Void?>): Void? {
                    view.findViewById<View>(R.id.que_bottom_answer2).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_bottom_answer2_tv).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_bottom_answer1).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_bottom_answer1_tv).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_title).visibility = View.VISIBLE
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer2))
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer2_tv))
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer1))
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer1_tv))
                    answerShowVisiAnimator(view.findViewById(R.id.que_title))
                    val adTip1 = view.findViewById<ImageView>(R.id.que_bottom_answer2_ad_tip)
                    val adTip2 = view.findViewById<ImageView>(R.id.que_bottom_answer1_ad_tip)
                    refreshAnswerAdTip(adTip1, adTip2)
                    return null
                }
            }, h_2.i)
    }


    /**
     * 获取问答数量
     */
    private fun getQuestionNumSurplus(isAdd: Boolean): Int {
        val questionRightNum = UserDataStore.getQuestionRightNum()
        // Examples: a count of 5 gives 1 (2 with isAdd), and 4 gives 0 (1 with isAdd). A count of
        // zero or below gives -1 in both modes.
        if (questionRightNum > 0) {
            return if (isAdd) ((questionRightNum + 1) % 4) else questionRightNum % 4
        }
        return -1
    }

    /**
     * 设置字符span
     */
    private fun getRightTipTextColor(str: String): SpannableString {
        val colorTextSpan = SpannableString(str)
        // str must contain "/". The part before it is coloured #FFF166 and the rest, including the
        // "/", white; for example, in "3/4", "3" is yellow and "/4" is white.
        val zhuIndex = str.indexOf("/")
        colorTextSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFF166")),
            0,
            zhuIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        colorTextSpan.setSpan(
            ForegroundColorSpan(Color.WHITE),
            zhuIndex,
            str.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return colorTextSpan
    }

    private var closeTime = 0L

    private var isExplain = false



    private fun firstShowNineDialog(): Boolean {
        // Requires the switch value 1 and either a pending explanation or exactly 4 right answers
        // (not 8 or 12), plus an attached activity.
        if (UserDataStore.getNineRewardSwitch() == 1L && (isExplain || UserDataStore.getQuestionRightNum() == 4) && activity != null) {
            // A new dialog is built only when none is currently showing, so a visible one is never
            // replaced.
            if (dialogNineReward == null || !dialogNineReward!!.isShowing) {
                val builderNine = NineRewardDialog.Builder(this.activity!!)
                builderNine.setListener(object : NineRewardDialog.NineRewardListener() {

                    override fun onNineAnimFinish(productType: Int) {
                        super.onNineAnimFinish(productType)
                        afterNineReward(productType)
                    }

                    override fun onNineRewardFinish(luckDrewResultEvent: LuckDrewResultEvent) {
                        super.onNineRewardFinish(luckDrewResultEvent)
                        fragmentLuckDrawResult(luckDrewResultEvent)
                    }
                })
                dialogNineReward = builderNine.build()
            }
            // The explanation flag is consumed whenever true is returned, even if an existing
            // dialog was left as is.
            isExplain = false
            return true
        }
        return false
    }

    private fun goToWithdrawal(productId: Long) {
        // Without WeChat binding info, the product id is kept in isToWithdraw and the binding
        // dialog is shown instead of withdrawing. The other branch resets it to 0.
        if (AppContext.isEmpty(UserDataStore.getWxBindInfo()) && activity != null) {
            isToWithdraw = productId
            val mActivity: FragmentActivity = activity!!
            val args: BindingWxDialog.Args = BindingWxDialog.Args()
            args.activity = mActivity
            args.listener = object : BindingWxDialog.Listener() {
                override fun onClose() {
                    super.onClose()
                    if (activity != null) {
                        val withdrawDelayedList = MainActivity.forwardDelayList
                        // On close, pending delayed withdrawals are listed, reusing a delay dialog
                        // that is still showing.
                        if (withdrawDelayedList != null && withdrawDelayedList.isNotEmpty()) {
                            if (dialogWithdrawalHasDelay == null ||
                                dialogWithdrawalHasDelay?.isShowing == false
                            ) {
                                val builder = WithdrawDelayDialog.Builder(activity!!)
                                builder.withWithdrawList(withdrawDelayedList)
                                dialogWithdrawalHasDelay = builder.build()
                            }
                        }
                    }
                }


                override fun onSubmit() {
                    super.onSubmit()
                }
            }
            val bindingWxDialog = BindingWxDialog(args.activity!!)
            val sureLister = BindWxClickListener(bindingWxDialog, args)
            bindingWxDialog.binding.btnBind.setOnClickListener(sureLister)
            val closeLister = CloseWxClickListener(args, bindingWxDialog)
            bindingWxDialog.binding.btnClose.setOnClickListener(closeLister)
            // The dialog is shown only when the activity is not finishing, but it is kept in
            // mDialogBindingWx either way.
            if (args.activity is Activity && !(args.activity as Activity?)!!.isFinishing) {
                bindingWxDialog.show()
            }
            mDialogBindingWx = bindingWxDialog


        } else {
            isToWithdraw = 0
            val withdrawDelayedList = MainActivity.withdrawalDataList
            if (withdrawDelayedList != null && withdrawDelayedList.isNotEmpty()) {
                // Only the first entry whose id matches is removed, and this happens before the
                // request, so it stays removed even if the withdrawal fails.
                val iterator = withdrawDelayedList.iterator()
                while (iterator.hasNext()) {
                    val item: VLuckWithdrawal.ResultDTO.UserWithdrawDTO? = iterator.next()
                    if (item != null && productId == item.id) {
                        iterator.remove()
                        break
                    }
                }
            }
            UserApi.getInstance().withdraw(
                UserDataStore.getUserId(), productId,
                object : UserApiCallback {
                    // On success, user info is refreshed and then a result event is posted; on
                    // failure the event carries null. Both carry productId.
                    override fun onSuccess(vWithdrawal: VWithdrawal?) {
                        UserApi.getInstance().refreshUserInfo(UserDataStore.getUserId(), null)
                        c.b().g(WithDrawalResultEvent(vWithdrawal, productId))
                    }

                    override fun onFail() {
                        c.b().g(WithDrawalResultEvent(null, productId))
                    }
                }
            )
        }
    }

}
