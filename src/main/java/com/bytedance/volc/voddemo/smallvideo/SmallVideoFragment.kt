/*
 * Drives a vertical video pager in which each item carries a two-option question, or like and
 * unlike buttons when isShop is true, and layers reward, lottery and withdrawal flows on top of
 * it. Content pages come in through questContentListData, pass through MainActivity.tempList and
 * reach the adapter in handler message 3001. onPageSelected then swaps the playing VOLCVideoView,
 * saves the resume position and prefetches the next page. An answer click updates the streak and
 * right-answer counters, and the server reply in fragmentRefreshAfterAnswer posts handler messages
 * that run reward animations and then, through MSG_AdReward and MSG_STATE_AUTO, scroll to the next
 * item. Lottery replies from the nine-grid and circle dialogs first set a stop position, and after
 * the dialog's animation a follow-up withdrawal dialog is chosen; state is shared through
 * UserDataStore, PreferenceCache and static lists on MainActivity.
 */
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
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import bolts.Continuation
import bolts.Task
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
import app.click.context.AppContext
import app.util.DensityUtil
import app.user.InitUserTask
import app.user.LoginInfoCallback
import app.user.prefs.PreferenceCache
import app.user.data.UserDataStore
import app.api.service.client.ApiClient.UserApi
import app.net.api.client.callback.WithdrawCallback
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.Callable
import android.graphics.Rect
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.smallvideo.net.AfterAnswerEvent
import com.bytedance.volc.voddemo.smallvideo.net.RequestManager
import com.bytedance.volc.voddemo.videoview.VOLCVideoController
import com.ss.ttvideoengine.strategy.EngineStrategyListener
import app.api.service.client.ApiClient
import app.content.remote.api.callback.BarrageCallback
import app.content.remote.api.callback.ContentCallback
import app.config.global.AppConfig
import app.click.utils.common.ui.StringUtils
import java.util.ArrayList
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.yd.make.mi.event.AdCloseEvent
import com.yd.make.mi.event.AdRewardResultEvent
import android.view.animation.AlphaAnimation
import androidx.core.view.animation.PathInterpolatorCompat
import app.dialog.MargeCardDialog
import app.dialog.MargeCardDismissRunnable
import app.dialog.OpenDialogAnimationChain
import com.yd.make.mi.event.TimeEvent
import com.yd.make.mi.model.VLuckWithdrawal.ResultDTO
import com.yd.make.mi.model.VLuckWithdrawal.ResultDTO.UserWithdrawDTO
import android.view.MotionEvent
import com.bytedance.volc.voddemo.videoview.layers.CoverLayer
import com.bytedance.volc.voddemo.videoview.layers.LoadingLayer
import com.bytedance.volc.voddemo.videoview.layers.SmallToolbarLayer
import com.bytedance.volc.voddemo.widget.NineLuckView
import com.yd.make.mi.model.VUserInfo
import app.dialog.view.CircleRewardStarter
import app.user.toast.ToastUtil
import app.net.api.user.callback.UserInfoCallback
import app.wallet.net.util.json.LuckDataConverter
import java.util.Random
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.google.gson.reflect.TypeToken
import com.yd.make.mi.model.VAnswer
import app.dialog.UserSealAgreeListener
import app.dialog.EveryDayTaskDialog
import app.dialog.UserSealDialog
import java.util.TreeSet
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaPlayer
import android.text.style.AbsoluteSizeSpan
import android.widget.CompoundButton
import androidx.recyclerview.widget.OrientationHelper
import com.yd.make.mi.event.HomeTopMoneyEvent
import com.yd.make.mi.event.RefreshDownTickEvent
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.Manifest
import app.user.types.DelayListTypeToken
import com.yd.make.mi.event.VideoFinishEvent

/**
 * Hosts the reward and withdrawal dialog flows. Each dialog field keeps the last instance built so
 * a flow can check isShowing and avoid stacking a second copy of the same dialog.
 * Video pager fragment that shows a question or like/unlike controls for each item and applies the
 * results of the nine-grid and circle lottery dialogs to the cached user state.
 */
class SmallVideoFragment : Fragment(),
    RecyclerViewPagerListener, View.OnClickListener {
    /**
     * Static state shared by every instance of the fragment and by Java callers. The answer
     * streak, the pending withdrawal product id and the handler message codes live here, so they
     * outlive a recreated fragment.
     */
    companion object {
        private const val TAG = "SmallFragment"
        private const val ITEMS_LIMIT = 100
        /**
         * Product id held while goToWithdrawal sends the user to the Wx binding dialog. It is set
         * back to 0 as soon as a withdrawal request goes out directly.
         */
        var isToWithdraw: Long = 0

        /**
         * Current streak of right answers. A right answer increments it and a wrong one resets it
         * to 0, unless the streak was above 10; in that case the restore dialog is offered and
         * only its deny callback resets the streak. Message 3003 displays it.
         */
        @JvmField
        var continueRightCount = 0
        var adSourceShowCount = 0
        var isDelayWithdrawal = false

        /**
         * Message codes that myHandler reads in handleMessage. The 1002 and 3007 codes are also
         * posted from the ad callbacks and from the end of the reward animations.
         */
        const val MSG_AdReward = 3007
        const val MSG_STATE_AUTO = 3002
        const val MSG_STATE_AD_REWARD = 1002
        /**
         * Has the same value as MSG_STATE_AUTO, so a SCROLL_NEXT message is handled by the
         * auto-scroll branch, and removeMessages on either code also clears pending messages of
         * the other.
         */
        private const val SCROLL_NEXT = 3002

        /**
         * Returns the constant true, so every isShop() check in this class takes its shop branch:
         * like and unlike buttons replace the question views, the reward animations return early
         * and the cash panels stay hidden.
         */
        @JvmStatic
        fun isShop(): Boolean {
            return true
        }
    }

    private var mRecyclerView: RecyclerView? = null
    /**
     * Created in onCreate by initAdapter, before any view exists. Several paths use it with !!, so
     * they rely on onCreate having run first.
     */
    private var mAdapter: BaseAdapter<VContentItem>? = null
    /**
     * Set by the first onBindViewHolder, so that bind is the only one that calls onPageSelected by
     * hand. questData does not reset it.
     */
    private var mSelectFirst = false
    /**
     * Guard for questContentListData. It is true from the start of a request until onSuccess or
     * onFail, so a second call made while one request is in flight is dropped.
     */
    var isRequestDataState = false
    private var mLayoutManager: PagerLayoutManager? = null
    /**
     * Adapter list size after each 3001 append.
     */
    private var contentDataSize = 0
    //内容数据页码
    private var contentDataPage = -1
    // Per fetched batch: its first adapter position, its server page and that item's index in the page
    private val contentBatches = ArrayList<IntArray>()
    /**
     * Video view of the selected page. onPageSelected replaces it only after cleanUp has muted,
     * paused and released the previous one, and the lifecycle, visibility and mute methods all act
     * on it.
     */
    private var mCurrentVideoView: VOLCVideoView? = null
    /**
     * Starts at -1, before any page is selected, so the first onPageSelected call never matches
     * the repeat guard. The auto-scroll code also needs it to be at least 0.
     */
    private var mLastPosition = -1
    // 题目是否答对
    private var isCurrentRight = false

    /**
     * Set by onStart, by answer clicks and by a visible diamond view. Cleared by onPause and by
     * setUserVisibleHint(false).
     */
    @JvmField
    var isUserVisibleHint = false
    /**
     * Mirrors the last setUserVisibleHint value. tryShowDelayDialog shows nothing while it is
     * false.
     */
    @JvmField
    var isFragmentShow = false
    //上次视频错误的时间
    var oldEventVideoErrorTime = 0L
    var pageReleaseOldTime = 0L

    /**
     * Together with the remaining question count, this decides whether MSG_AdReward hides the
     * overlays or auto-scrolls. Message 3006 and fragmentRefreshAfterAnswer set it; AdRewardEvent
     * and the end of startAdRedAnim clear it.
     */
    private var canShowAd = false
    /**
     * Item of the selected page. refreshAnswerAdTip, showFingerView and videoFinish read it, and
     * onPageSelected replaces it.
     */
    private var mCurrentVContentItem: VContentItem? = null
    var sqlHelper: SqlOrmLiteSqliteOpenHelper? = null
    lateinit var binding: FragmentSmallVideoBinding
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
    //答对的题目数
    private var mQuestionRightNum = 0
    private var correctCount = 0
    /**
     * Time of the last auto-scroll that the MSG_STATE_AUTO branch let through, used for its 500 ms
     * throttle.
     */
    private var nextTime = 0L
    /**
     * The restore dialog's timeout or submit callback sets it and its deny callback clears it.
     * While it is true and canShowAd is set, MSG_AdReward hides the reward overlays instead of
     * scrolling on.
     */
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
    /**
     * Public so other code can reach the last Wx binding dialog. goToWithdrawal stores it even
     * when the activity was finishing and the dialog was not shown.
     */
    var mDialogBindingWx: BindingWxDialog? = null
    var mDialogUserInfo: UserInfoDialog? = null
    /**
     * Set in onCreate. onPause measures against it so the first item keeps playing through a pause
     * during its first 8 s.
     */
    private var startTime = 0L
    /**
     * Shared by startDayGetCashAnim, which creates it on first use and starts it, and
     * refreshRightTask, which cancels it when the task is no longer claimable.
     */
    var animatorSet: AnimatorSet? = null
    private var animatorAskSet1: AnimatorSet? = null
    private var animatorAskSet2: AnimatorSet? = null
    private var animatorAskSet3: AnimatorSet? = null
    private var animatorAskSet4: AnimatorSet? = null
    private var item_finger_lottie: LottieAnimationView? = null
    //头部 金币
    private var top_dan_iv: ImageView? = null
    private var top_withdrawal_btn: TextView? = null

    /**
     * Runs every message on the looper of the thread that creates the fragment, normally the main
     * thread. Looper.myLooper()!! requires that thread to have a looper. The lottery, ad and
     * answer callbacks all route their UI steps through this handler.
     */
    @SuppressLint("HandlerLeak")
    var myHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Dispatch by message code. Some branches post further messages to this same handler,
            // such as 3006 and the MSG_AdReward branch, and reply code re-enters it through
            // sendMessage.
            when (msg.what) {
                // 追加新加载的视频数据
                3001 -> {
                    // questContentListData fills tempList before it sends 3001. An empty list
                    // means the batch was already consumed, and nothing changes.
                    if (MainActivity.tempList.size > 0) {
                        val videoList: MutableList<VContentItem?> = mAdapter!!.getAll()
                        // Read before addAll. An empty adapter means this is the first batch,
                        // whose sources go to the engine through setStrategySources; later batches
                        // pass only their new items to addStrategySources.
                        val resultEmpty = videoList.isEmpty()
                        mAdapter!!.addAll(MainActivity.tempList)
                        // PreloadManager gets the list object that getAll returned before addAll
                        // was called.
                        PreloadManager.getInstance()
                            .videoListUpdate(videoList)
                        if (resultEmpty) {
                            val videoList1: MutableList<VContentItem?> = videoList
                            if (videoList1.size != 0) {
                                val list = arrayListOf<StrategySource>()
                                // Each item becomes a VidPlayAuthTokenSource built from its vid
                                // and token, with h265 encoding and codec strategy 2. item!!
                                // requires the list to hold no null entries.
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
                            // isVideoBlack is set when a page past the first is selected and at
                            // least one item follows it.
                            if (mLastPosition > 0 && mRecyclerView != null && mAdapter != null
                                && mAdapter!!.getItemCount() > mLastPosition + 1 && mLayoutManager != null
                            ) {
                                isVideoBlack = true
                            }
                        }
                        // Cleared after use so a repeated 3001 message cannot append the same
                        // batch twice.
                        MainActivity.tempList.clear()
                        contentDataSize = videoList.size
                    }
                }
                // 显示弹幕
                3004 -> {
                    // Under isShop the barrage view keeps the visibility it has in the layout and
                    // gets no data.
                    if (isShop()) {
                        return
                    }
                    if (binding != null && binding!!.adView != null) {
                        binding!!.adView.visibility = View.VISIBLE
                        binding!!.adView.setData(barrageList)
                    } else {
                        binding?.adView?.visibility = View.GONE
                    }
                }
                // 显示连对数和增益
                3003 -> {
                    if (isShop()) {
                        return
                    }
                    // Shows the streak number, then a label made of the escaped prefix, the gain
                    // percentage that RightCalculateUtil returns for this streak, and a percent
                    // sign.
                    binding!!.descriptionText.text = continueRightCount.toString()
                    val text =
                        StringBuilder("\u589e\u76ca:").append(
                            RightCalculateUtil.continueRightRate(
                                continueRightCount
                            )
                        ).append("%")
                    binding!!.tagText.text = text.toString()
                    // Slides bottomBar left by its own width less 3 dp, which leaves a 3 dp edge
                    // on screen. For example, a 300 px bar at density 3 ends at translationX -291.
                    binding!!.bottomBar.animate().translationX(
                        -binding!!.bottomBar.width.toFloat()
                                + DensityUtil.dpToPx(3f).toFloat()
                    )
                        .setDuration(300).start()
                }
                MSG_STATE_AD_REWARD -> {
                    // Reset before animating, so a later AdClose with no new reward takes the
                    // MSG_AdReward path instead of replaying this cash.
                    adRewardCash = 0.0
                    startAdRedAnim(msg.obj as Double)
                }
                1003 -> {
                    // msg.obj must be a Double. fragmentRefreshAfterAnswer and the user info
                    // dialog callbacks send the reward cash of the answer.
                    startAskAnim(msg.obj as Double)
                }
                3005 -> {
                    showFingerView()
                }
                3006 -> {
                    // Turns ads on and restarts the MSG_AdReward decision. Any queued copy is
                    // removed first, so the decision runs once.
                    canShowAd = true
                    myHandler.removeMessages(MSG_AdReward)
                    myHandler.sendEmptyMessage(MSG_AdReward)
                }
                MSG_AdReward -> {
                    // When ads may show and the right-answer count is a positive multiple of 4
                    // (getQuestionNumSurplus returns 0), or a streak restore is pending, every
                    // reward overlay is hidden and no scroll is queued. Example: 8 right answers
                    // gives 8 % 4 = 0 and stops here; 7 gives 3 and goes on.
                    if (canShowAd && (getQuestionNumSurplus(false) == 0 || isRestoreContinue)) {
                        showAdGroupView(View.GONE)
                        showAskConGroupView(View.GONE)
                        showAskGroupView(View.GONE)
                        showAskConRedView(View.GONE)
                        showAskRedView(View.GONE)
                        return
                    }
                    // firstShowNineDialog runs before !isShop() is tested, so its dialog build and
                    // its isExplain reset happen either way. Only when isShop is false does a true
                    // result stop the scroll.
                    if (firstShowNineDialog() && !isShop()) {
                        return;
                    }
                    // Replaces any queued auto-scroll with one sent now. obj carries
                    // mLastPosition, but the MSG_STATE_AUTO branch does not read it.
                    myHandler.removeMessages(MSG_STATE_AUTO)
                    val msgScroll = Message.obtain()
                    msgScroll.what = MSG_STATE_AUTO
                    msgScroll.obj = mLastPosition
                    myHandler.sendMessage(msgScroll)
                }
                // 自动滑到下一条（500ms 内只处理一次）
                MSG_STATE_AUTO -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: a second message 300 ms after the last accepted one returns here.
                    // nextTime is updated only for accepted messages, so dropped ones do not
                    // extend the window.
                    if (currentTimeMillis - nextTime < 500)
                        return
                    nextTime = currentTimeMillis
                    // The auto_scroll preference defaults to true, and autoScrollSwitch in
                    // onViewCreated toggles it.
                    if (!PreferenceCache.getInstance().getBoolean("auto_scroll", true))
                        return
                    if (mAdapter != null && mLastPosition >= 0 && mAdapter!!.getAll() != null &&
                        mAdapter!!.getAll()!!.size != 0
                    ) {
                        // An unanswered item (answerState 0) keeps the pager on the current page.
                        // Both answer clicks and the like and unlike buttons set a non-zero state.
                        if (mAdapter != null && mAdapter!!.getItemCount() > 0
                            && mAdapter!!.getItem(mLastPosition) != null &&
                            mAdapter!!.getItem(mLastPosition)
                                .answerState == 0
                        ) {
                            return
                        }
                        // Pauses and scrolls only if an item follows mLastPosition, then refreshes
                        // user data in the background with InitUserTask.
                        videoRecyclerViewScrollPosition()
                        Task.callInBackground(InitUserTask())
                    }
                }
            }
        }
    }

    private var waitAdTimes = 0

    /**
     * Stops the likeAnimation Lottie. Under isShop, with all views present, the gift icon is
     * hidden with it. Otherwise the gift icon is shown in its place and the animation is cancelled
     * and rewound to frame 0.
     */
    private fun cancelDayBgAnim() {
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
            binding!!.likeAnimation.cancelAnimation()
            binding!!.likeAnimation.setProgress(0f)
        }
    }

    /**
     * Fades a view from alpha 0 to 1 over 300 ms. A null view, which findViewById returns when the
     * id is missing, is ignored.
     */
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
    /**
     * Mutes first, which works only while mCurrentVideoView is still set, then pauses, releases
     * and drops the view. onPageSelected calls it before taking the new page's view, so only one
     * player stays live.
     */
    private fun cleanUp() {
        TTVideoEngineLog.d("momomoney", "cleanUp->videoViewAudioMute  ")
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
    private fun bindAnswerOption(view: TextView, isFirst: Boolean, results: Array<String?>, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            // Example: "Yes|1" splits into ["Yes", "1"], so the view shows Yes and results gets 1.
            // dropLastWhile removes trailing empty parts, so "Yes|" leaves one part and the method
            // returns with nothing changed; three or more parts are ignored the same way.
            val parts = text!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size != 2) {
                return
            }
            if (!TextUtils.isEmpty(parts[0])) {
                view.text = parts[0]
            }
            // The value is trimmed before it is stored. A blank value leaves that results slot as
            // it was.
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
    /**
     * Debounce timestamps. everyClick and taskClick gate the two panel clicks in onClick, and the
     * time fields below gate the answer, lottery and ad callbacks. Each gate drops calls within
     * 500 ms of the last accepted one.
     */
    private var everyClick = 0L
    private var taskClick = 0L
    var askRedIvX1 = 0f
    var askRedIvY1 = 0f
    var askRedIvX2 = 0f
    var askRedIvY2 = 0f
    private var afterAnswerEventTime = 0L
    /**
     * Possible stop positions for a type 1 circle result; one is picked at random.
     */
    private var circleRedPos = intArrayOf(0, 3)
    private var circleCashPos = intArrayOf(0, 3)
    private var luckResultTime = 0L
    /**
     * Last nine-grid reply, stored by fragmentLuckDrawResult and read by afterNineReward after the
     * dialog's animation.
     */
    private var vLuckWithdrawal: VLuckWithdrawal? = null
    private var circleLuckResultTime = 0L
    private var nineRewardTime = 0L
    private var cirlceRewardTime = 0L
    /**
     * Result of the last circle reply. circleNineReward reads it when no reward cash is pending.
     */
    private var circleResultDto: VLuckWithdrawal.ResultDTO? = null
    /**
     * Reward waiting for AdClose. AdRewardEvent sets it and the MSG_STATE_AD_REWARD branch clears
     * it before animating.
     */
    var adRewardCash = 0.0
    private var adRewardEventTime = 0L
    private var medalLevel = 0

    private fun answerViewVisi(position: Int, view: View) {
        // A position of 0 shows the answer views at once with no fade. Any other value waits 2500ms, then
        // shows each view and fades it from alpha 0 to 1 over 300ms.
        if (position == 0) {
            view.findViewById<View>(R.id.que_bottom_answer2)!!.visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_bottom_answer2_tv)!!.visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_bottom_answer1)!!.visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_bottom_answer1_tv)!!.visibility = View.VISIBLE
            view.findViewById<View>(R.id.que_title)!!.visibility = View.VISIBLE
            return
        }
        Task.call(object : Callable<Void?> {
            @Throws(InterruptedException::class)
            override fun call(): Void? {
                // The 2.5 s delay runs inside the task given to Task.call. The views are touched
                // only in the continuation passed to continueWith.
                Thread.sleep(2500)
                return null
            }
        }, Task.BACKGROUND_EXECUTOR)
            .continueWith(object : Continuation<Void?, Void?> {
                override fun then(task: Task<Void?>): Void? {
                    view.findViewById<View>(R.id.que_bottom_answer2)!!.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_bottom_answer2_tv)!!.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_bottom_answer1)!!.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_bottom_answer1_tv)!!.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.que_title)!!.visibility = View.VISIBLE
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer2))
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer2_tv))
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer1))
                    answerShowVisiAnimator(view.findViewById(R.id.que_bottom_answer1_tv))
                    answerShowVisiAnimator(view.findViewById(R.id.que_title))
                    val adTip1 = view.findViewById<ImageView>(R.id.que_bottom_answer2_ad_tip)
                    val adTip2 = view.findViewById<ImageView>(R.id.que_bottom_answer1_ad_tip)
                    // The tips are refreshed against mCurrentVContentItem as it is when this
                    // continuation runs, 2.5 s after the page was selected.
                    refreshAnswerAdTip(adTip1, adTip2)
                    return null
                }
            }, Task.UI_THREAD_EXECUTOR)
    }


    /**
     * 获取问答数量
     */
    private fun getQuestionNumSurplus(isAdd: Boolean): Int {
        // Position within the current cycle of four right answers, from the stored count.
        // Examples: 6 gives 2, or 3 with isAdd; 8 gives 0, which MSG_AdReward treats as a finished
        // cycle; a count of 0 or below gives -1.
        val questionRightNum = UserDataStore.getQuestionRightNum()
        if (questionRightNum > 0) {
            return if (isAdd) ((questionRightNum + 1) % 4) else questionRightNum % 4
        }
        return -1
    }

    /**
     * 设置字符span
     */
    private fun getRightTipTextColor(str: String): SpannableString {
        // Colors the text before the first slash yellow and the rest white. Example: "37/100" has
        // its slash at index 2, so "37" is yellow and "/100" white. The only caller,
        // refreshRightDayCash, always passes a count/max string.
        val colorTextSpan = SpannableString(str)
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

    /**
     * Set from the last ad reward's ecpm. firstShowNineDialog opens the nine-grid when it is true
     * and then clears it.
     */
    private var isExplain = false


    /**
     * Returns true when the nine-grid switch is 1, the activity exists, and either the last ad
     * reward flagged isExplain or exactly 4 answers are right. A new NineRewardDialog is built
     * only when none is showing, but isExplain is cleared and true returned either way. The
     * dialog's listener passes the server reply to fragmentLuckDrawResult and the finished spin
     * position to afterNineReward.
     */
    private fun firstShowNineDialog(): Boolean {
        if (UserDataStore.getNineRewardSwitch() == 1L && (isExplain || UserDataStore.getQuestionRightNum() == 4) && activity != null) {
            if (dialogNineReward == null || !dialogNineReward!!.isShowing) {
                val builderNine = NineRewardDialog.Builder(this.activity!!)
                builderNine.setListener(object : NineRewardDialog.NineRewardListener() {

                    override fun onNineAnimFinish(position: Int) {
                        super.onNineAnimFinish(position)
                        afterNineReward(position)
                    }

                    override fun onNineRewardFinish(luckDrewResultEvent: LuckDrewResultEvent) {
                        super.onNineRewardFinish(luckDrewResultEvent)
                        fragmentLuckDrawResult(luckDrewResultEvent)
                    }
                })
                dialogNineReward = builderNine.build()
            }
            isExplain = false
            return true
        }
        return false
    }

    /**
     * Without stored Wx binding info, it records productId in isToWithdraw and shows the binding
     * dialog, whose close callback may show the delayed-withdrawal list. Otherwise it drops the
     * matching entry from MainActivity.withdrawalDataList, requests the withdrawal and posts a
     * WithDrawalResultEvent with the result, or null on failure, which withDrawalResult uses to
     * refresh the cash views. A success also reloads user info through LoginInfoCallback.
     */
    private fun goToWithdrawal(productId: Long) {
        if (AppContext.isEmptyString(UserDataStore.getWxBindInfo()) && activity != null) {
            isToWithdraw = productId
            val args: BindingWxDialog.Args = BindingWxDialog.Args()
            args.activity = activity!!
            args.listener = object : BindingWxDialog.Listener() {
                override fun onClose() {
                    super.onClose()
                    if (activity != null) {
                        val withdrawDelayedList = MainActivity.forwardDelayList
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
            // The dialog is wired by hand. The bind and close buttons get listeners built from the
            // same args, and show runs only when args.activity is an Activity that is not
            // finishing.
            val bindingWxDialog = BindingWxDialog(args.activity!!)
            val sureLister = BindWxClickListener(bindingWxDialog, args)
            bindingWxDialog.binding.btnBind.setOnClickListener(sureLister)
            val closeLister = CloseWxClickListener(args, bindingWxDialog)
            bindingWxDialog.binding.btnClose.setOnClickListener(closeLister)
            if (args.activity is Activity && !(args.activity as Activity?)!!.isFinishing) {
                bindingWxDialog.show()
            }
            mDialogBindingWx = bindingWxDialog


        } else {
            isToWithdraw = 0
            val withdrawDelayedList = MainActivity.withdrawalDataList
            if (withdrawDelayedList != null && withdrawDelayedList.isNotEmpty()) {
                // Only the first entry with this id is removed, and that happens before the
                // request is sent, so a failed request still leaves it removed.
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
                object : WithdrawCallback {
                    override fun onSuccess(vWithdrawal: VWithdrawal?) {
                        UserApi.getInstance().getUserInfo(UserDataStore.getUserId(), LoginInfoCallback())
                        EventBus.getDefault().post(WithDrawalResultEvent(vWithdrawal, productId))
                    }

                    override fun onFail() {
                        EventBus.getDefault().post(WithDrawalResultEvent(null, productId))
                    }
                }
            )
        }
    }



    /**
     * Removes any queued 3005 message first, so showFingerView cannot bring the hint back right
     * after an answer hides it.
     */
    private fun hideFinger() {
        if (binding != null && binding.rewardAnimation != null) {
            if (myHandler != null) {
                myHandler.removeMessages(3005)
                binding.rewardAnimation.cancelAnimation()
                binding.rewardAnimation.visibility = View.GONE
            }
        }
    }

    /**
     * Called once from onCreate. It calls enableEngineStrategy for types 0, 1 and 2 with 0 and
     * registers a global listener. Each pre-render engine the library creates then gets the fixed
     * int options, the shared VOLCVideoController configuration and looping; a null engine is
     * skipped.
     */
    private fun initTTVideoEngine() {
        TTVideoEngine.enableEngineStrategy(0, 0)
        TTVideoEngine.enableEngineStrategy(1, 0)
        TTVideoEngine.enableEngineStrategy(2, 0)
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

    /**
     * Under isShop, hides the cash, menu, medal, task and withdrawal views; otherwise shows them.
     * The non-shop branch leaves topSpaceView and medalTipView as they are.
     */
    private fun isFromShop() {
        if (isShop()) {
            binding.curCashLayout.visibility = View.GONE
            binding.curCashIcon.visibility = View.GONE
            binding.tvCurCash.visibility = View.GONE
            binding.cashTipView.visibility = View.GONE
            binding.rightMenuLayout.visibility = View.GONE
            binding.videoInfoLayout.visibility = View.GONE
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

    /**
     * Formats the cash balance with two decimals in the default locale, so 3.5 shows as 3.50.
     */
    internal fun setTopCurCashTv() {
        if (binding != null && binding.tvCurCash != null) {
            binding.tvCurCash.setText(String.format("%.2f", UserDataStore.getCashBalance()))
        }

    }

    /**
     * Requests one content page. With isNextPage the page number goes up first, and any page of 0
     * or less becomes 1. isRequestDataState drops overlapping calls, and onFail steps the page
     * back so the same page is requested next time.
     */
    private fun questContentListData(isNextPage: Boolean) {
        if (isRequestDataState) {
            return
        }
        isRequestDataState = true

        if (isNextPage) {
            contentDataPage++
        }

        // Example: the -1 default, a stored 0, or a page stepped back to 0 after a failed first
        // request all request page 1.
        if (contentDataPage <= 0) {
            contentDataPage = 1
        }
        ApiClient.getInstance().requestContentList(contentDataPage, object : ContentCallback {
            override fun onSuccess(contentResult: List<VContentItem>?) {
                isRequestDataState = false
                if (contentResult != null && contentResult.size > 0) {
                    var tempList = contentResult
                    val savedPage = UserDataStore.getContentPage()
                    val currentPage = contentDataPage
                    var contentIndex = 0
                    // 从上次保存的位置继续
                    if (savedPage == currentPage) {
                        // Resumes only when this page equals the saved content page. The check
                        // runs on every response for that page, not only the first.
                        contentIndex = PreferenceCache.getInstance().getInt("APP_CONTENT_DATA_INDEX", 0)
                        // A saved index from 1 to 49 skips the items up to and including that
                        // index. Example: index 4 on a 20-item page keeps items 5 to 19; if the
                        // skip reaches the end of the list, the whole page is kept.
                        if (contentIndex > 0 && contentIndex < 50) {
                            val listSize = contentResult.size
                            contentIndex += 1
                            if (contentIndex < listSize) {
                                tempList = contentResult.subList(contentIndex, listSize)
                            }
                        }
                    }

                    // Records the batch's first adapter position, its page and how many server
                    // items were skipped, so onPageSelected can map a position back to an index in
                    // the server page. itemCount is read before message 3001 appends the batch.
                    // Example: start 0 with 5 skipped maps position 2 to index 7.
                    contentBatches.add(intArrayOf(mAdapter!!.itemCount, currentPage, contentResult.size - tempList.size))
                    // tempList hands the batch to the 3001 branch on the handler thread.
                    // contentList keeps every item received since questData last cleared it.
                    MainActivity.tempList.clear()
                    MainActivity.tempList.addAll(tempList)
                    MainActivity.contentList.addAll(tempList)
                    myHandler.sendEmptyMessage(3001)
                } else {
                    if (getActivity() != null) {
                        StringUtils.showToast(AppContext.context, R.string.string_data_empty)
                    }
                }
            }

            override fun onFail() {
                // Only a failure steps the page back. An empty success keeps the page number it
                // advanced to.
                contentDataPage--
                isRequestDataState = false
            }
        })
    }

    private fun questData() {
        // Shared lists and adapter items are cleared before the first page is requested again.
        // Barrages are appended to barrageList without clearing, and a barrage failure is ignored.
        MainActivity.contentList.clear()
        MainActivity.tempList.clear()
        contentBatches.clear()
        if (mAdapter != null) {
            if (mAdapter!!.getAll() != null) {
                mAdapter!!.getAll().clear()
            }
        }
        // isNextPage is false, so this asks for the page set in onCreate, or page 1 when that is 0
        // or below.
        questContentListData(false)
        ApiClient.getInstance().requestBarrageList(UserDataStore.getBarrageParams(), object : BarrageCallback {
            override fun onFail() {
            }

            override fun onSuccess(barrageList: List<VBarrage>?) {
                if (barrageList != null && !barrageList.isEmpty()) {
                    this@SmallVideoFragment.barrageList.addAll(barrageList)
                    myHandler.sendEmptyMessage(3004)
                }
            }
        })

    }

    /**
     * Shows the ad tip only on the right option, and only when the local right count leaves
     * remainder 3 modulo 4, so the next right answer finishes a cycle. The other option's tip is
     * hidden. Example: mQuestionRightNum 7 shows it, 8 hides it. With AppConfig.adHidden the right
     * option's tip is hidden and the method returns without touching the other tip.
     */
    private fun refreshAnswerAdTip(q2_tip_ad_tip: ImageView?, q1_tip_ad_tip: ImageView?) {
        val mCurrentVContentItem = this.mCurrentVContentItem ?: return
        if (q2_tip_ad_tip == null || q1_tip_ad_tip == null) {
            return
        }
        if (mCurrentVContentItem.isAnswerOneRight()) {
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

    /**
     * Casts the host to MainActivity, so the fragment must be hosted there.
     */
    private fun refreshLevelView() {
        if (getActivity() != null) {
            (getActivity() as MainActivity).showMedalView()
        }
    }
    /**
     * Restores an item's answered look on bind and wires both option buttons. answerState is 0
     * while unanswered, 1 after a right answer and 2 after a wrong one. State 1 marks the right
     * option, state 2 marks the option that is not right, and both buttons are disabled. A click
     * records the answer, updates the counters and calls requestAfterAnswer, whose reply goes to
     * fragmentRefreshAfterAnswer.
     */
    private fun refreshRecyclerItemData(
        data: VContentItem?,
        position: Int,
        videoView: VOLCVideoView,
        que_bottom_answer1: View,
        que_bottom_answer2: View,
        bottomAnswerOneTv: TextView,
        bottomAnswerTwoTv: TextView,
        questionTv: TextView,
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

        val answerState = data.getAnswerState()
        // On bind, only the first item shows the finger hint, and only while it is unanswered.
        if (position == 0 && answerState.toInt() == 0) {
            showFingerView()
        }
        if (answerState.toInt() != 0) {
            que_bottom_answer1.isEnabled = false
            que_bottom_answer2.isEnabled = false
            if (answerState.toInt() == 1) {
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
        var clickTime = System.currentTimeMillis()

        // Both option listeners share clickTime from this bind, so a click on either button within
        // 500 ms of an accepted click on the other is dropped too. The answerState check then
        // rejects a second answer to the same item with a toast.
        que_bottom_answer2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - clickTime < 500) {
                    return
                }
                this@SmallVideoFragment.isUserVisibleHint = true
                clickTime = currentClickTime
                if (data.getAnswerState().toInt() != 0) {
                    StringUtils.showToast(AppContext.context, R.string.is_already_answer)
                    return
                }
                hideFinger()
                q2_tip.visibility = View.VISIBLE
                // Under isShop, option two is always marked wrong with state 2, and no request is
                // sent.
                if (isShop()) {
                    que_bottom_answer2.setBackgroundResource(R.drawable.answer_wrong_bg)
                    q2_tip.visibility = View.VISIBLE
                    q2_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                    this@SmallVideoFragment.isCurrentRight = false
                    data.setAnswerState(2)
                } else {
                    // A right answer raises both mQuestionRightNum and the streak. medalLevel is
                    // recomputed only when the new streak beats the stored maximum and stays below
                    // 185. Example: with a maximum of 10, a streak going from 10 to 11 gives
                    // medalByLevel(11), and at 185 nothing is recomputed.
                    if (finalIsAnswerTwoRight) {
                        this@SmallVideoFragment.playMusic("right_s.m4a")
                        ++mQuestionRightNum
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
                        // Message 3003 shows the streak only from 2 upward.
                        if (continueRightCount > 1) {
                            myHandler.sendEmptyMessage(3003)
                        }
                    } else {
                        que_bottom_answer2.setBackgroundResource(R.drawable.answer_wrong_bg)
                        q2_tip.visibility = View.VISIBLE
                        q2_tip.setImageResource(R.drawable.wrong_answer_btn_icon)
                        isCurrentRight = false
                        data.setAnswerState(2)
                        this@SmallVideoFragment.playMusic("wrong_s.m4a")
                        // A streak above 10 is kept and the restore dialog is offered instead. Its
                        // deny callback resets the streak, while its timeout or submit sets
                        // isRestoreContinue. Example: a streak of 11 stays 11 until the user
                        // denies, while a streak of 10 drops to 0 at once.
                        if (continueRightCount > 10 && getActivity() != null) {
                            if (dialogRestoreContinue == null || !dialogRestoreContinue!!.isShowing) {
                                val builder = RestoreContinueDialog.Builder(getActivity())
                                builder.params.listener = object : RestoreContinueDialog.Listener() {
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
                    // isCurrentRight was set by this click just above. The reply reaches
                    // fragmentRefreshAfterAnswer, which has its own 500 ms debounce.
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
                if (currentClickTime - clickTime < 500) {
                    return
                }
                this@SmallVideoFragment.isUserVisibleHint = true
                clickTime = currentClickTime
                if (data.getAnswerState().toInt() != 0) {
                    StringUtils.showToast(AppContext.context, R.string.is_already_answer)
                    return
                }
                hideFinger()
                q1_tip.visibility = View.VISIBLE
                // Under isShop, option one is always marked right with state 1, and no request is
                // sent, the mirror of option two.
                if (isShop()) {
                    que_bottom_answer1.setBackgroundResource(R.drawable.answer_right_bg)
                    q1_tip.visibility = View.VISIBLE
                    q1_tip.setImageResource(R.drawable.right_answer_btn_icon)
                    que_bottom_answer1_ad_tip.visibility = View.INVISIBLE
                    data.setAnswerState(1)
                } else {
                    // Same counter, medal and restore rules as option two, applied when option one
                    // is the right answer.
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
                            myHandler.sendEmptyMessage(3003)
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
                                builder.params.listener = object : RestoreContinueDialog.Listener() {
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

    /**
     * Hides every reward overlay group, then refreshes the daily-cash panel.
     * fragmentRefreshAfterAnswer calls it before it posts the next reward animation.
     */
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
        // Only status 1 asks MainActivity to request permissions. Any other value does nothing.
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
        // Plays at once on the UI thread, waits 100 ms in the background, then checks that
        // videoInfoLayout is on screen (assumed true under isShop) and that
        // MainActivity.isMainLive is true. If both hold, it waits another 800 ms and plays again
        // only if the layout is still visible and the activity still live. The second visibility
        // check does not consult isShop.
        Task.call(Callable<Void?> {
            videoView.play()
            null
        }, Task.UI_THREAD_EXECUTOR).continueWith(Continuation<Void?, Void?> {
            Thread.sleep(100)
            null
        }, Task.BACKGROUND_EXECUTOR).continueWith(Continuation<Void?, Void?> {
            var isOnScreen = false
            // 视图在屏幕上可见时，才调用play视频方法
            val scrollBounds = Rect()
            isOnScreen = if (isShop()) {
                true
            } else {
                binding!!.videoInfoLayout.getLocalVisibleRect(scrollBounds)
            }

            val isMainLive = MainActivity.isMainLive()

            if (isOnScreen && isMainLive) {
                Task.call(Callable<Void?> {
                    Thread.sleep(800)
                    null
                }, Task.BACKGROUND_EXECUTOR).continueWith(Continuation<Void?, Void?> {
                    val detectScrollBounds = Rect()
                    val visible = binding!!.videoInfoLayout.getLocalVisibleRect(detectScrollBounds)
                    val isNewMainLive = MainActivity.isMainLive()
                    if (visible && isNewMainLive) {
                        videoView.play()
                    }
                    null
                }, Task.UI_THREAD_EXECUTOR)
            } else {
                // activityVideoViewPause acts on mCurrentVideoView, not on the videoView passed
                // in.
                activityVideoViewPause()
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }


    /**
     * Maps the position in the cycle of four to the node bar: -1, no right answers, shows 0 nodes;
     * 0, a finished cycle, shows all 4; anything else shows the remainder. Example: 6 right
     * answers show 2, or 3 with isCurrent. Returns early before onCreateView has set binding.
     */
    private fun setTopNodeView(isCurrent:Boolean){
        if(!::binding.isInitialized || null == binding.topNodeView) return;
        var nodeNum = getQuestionNumSurplus(isCurrent)
        if(nodeNum == -1){
            binding.topNodeView.setNodeAndLine(0)
        } else if(nodeNum == 0){
            binding.topNodeView.setNodeAndLine(4)
        } else {
            binding.topNodeView.setNodeAndLine(nodeNum)
        }
    }

    /**
     * The guard checks adFlyCoin1 alone, so the whole group is assumed to share one visibility,
     * and a call matching adFlyCoin1 changes nothing.
     */
    private fun showAdGroupView(visible:Int){
        if(binding.adFlyCoin1.visibility == visible){
            return;
        }
        binding.adFlyCoin1.visibility = visible
        binding.adFlyCoin2.visibility = visible
        binding.adFlyCoin3.visibility = visible
        binding.adFlyCoin4.visibility = visible
        binding.adRewardRed.visibility = visible
        binding.adRewardCashTv.visibility = visible
        binding.adRewardFrame.visibility = visible
        binding.adRewardBg.visibility = visible
    }

    /**
     * Guarded by askConBg alone, on the same shared-visibility assumption as showAdGroupView.
     */
    private fun showAskConGroupView(visible:Int){
        if(binding.askConBg.visibility == visible){
            return;
        }
        binding.askConBg.visibility = visible
        binding.askConCashTv.visibility = visible
        binding.askConIcon.visibility = visible
    }

    /**
     * Guarded by askConRedBg alone; public so code outside this method group can toggle the group.
     */
    fun showAskConRedView(visible:Int){
        if(binding.askConRedBg.visibility == visible){
            return;
        }
        binding.askConRedBg.visibility = visible
        binding.askConRedLight.visibility = visible
        binding.askConRedPacket.visibility = visible
        binding.askConRedText.visibility = visible
    }

    /**
     * Guarded by askCashTv alone; startAskAnim shows this group before it animates it.
     */
    private fun showAskGroupView(visible:Int){
        if(binding.askCashTv.visibility == visible){
            return;
        }
        binding.askCashTv.visibility = visible
        binding.askRedIcon.visibility = visible
        binding.askLight.visibility = visible
    }

    /**
     * Guarded by askRedBg alone; public like showAskConRedView.
     */
    fun showAskRedView(visible:Int){
        if(binding.askRedBg.visibility == visible){
            return;
        }
        binding.askRedBg.visibility = visible
        binding.askRedLight.visibility = visible
        binding.askRedPacket.visibility = visible
        binding.askRedText.visibility = visible
    }

    /**
     * Plays the ad reward sequence for the given cash. A 200 ms scale-in shows the background,
     * frame, packet and amount. 550 ms after it ends, four coins fly toward topCashIcon, starting
     * at 0, 150, 250 and 400 ms. At 650 ms the overlay hides and the packet scales out over 200
     * ms. When that ends, canShowAd is cleared, the top cash is refreshed and MSG_AdReward is
     * re-posted.
     */
    private fun startAdRedAnim(adRewardCash:Double) {
        if(isShop()) return;
        // Returns when the fragment is not attached, since both binding and resources are needed
        // below.
        if(!isAdded) return;
        playMusic("coin_s.m4a")
        binding.adRewardRed.visibility = View.VISIBLE
        binding.adRewardCashTv.visibility = View.VISIBLE
        binding.adRewardFrame.visibility = View.VISIBLE
        binding.adRewardBg.visibility = View.VISIBLE
        // The amount is formatted to two decimals into the get_ad_reward_string resource.
        this.binding.adRewardCashTv.text =
            AppContext.context.resources.getString(R.string.get_ad_reward_string,String.format(
            "%.2f", adRewardCash))
        val scaleXAnimBigFa = ObjectAnimator.ofFloat(binding.adRewardBg, "scaleX", 0f, 1f)
        val scaleYAnimBigFa = ObjectAnimator.ofFloat(binding.adRewardBg, "scaleY", 0f, 1f)
        val scaleXAnim = ObjectAnimator.ofFloat(binding.adRewardFrame, "scaleX", 0f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(binding.adRewardFrame, "scaleY", 0f, 1f)
        val scaleXAnimRed = ObjectAnimator.ofFloat(binding.adRewardRed, "scaleX", 0f, 1f)
        val scaleYAnimRed = ObjectAnimator.ofFloat(binding.adRewardRed, "scaleY", 0f, 1f)
        val scaleXAnimCash = ObjectAnimator.ofFloat(binding.adRewardCashTv, "scaleX", 0f, 1f)
        val scaleYAnimCash = ObjectAnimator.ofFloat(binding.adRewardCashTv, "scaleY", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether( scaleXAnimBigFa, scaleYAnimBigFa, scaleXAnim, scaleYAnim, scaleXAnimRed, scaleYAnimRed, scaleXAnimCash, scaleYAnimCash)
        animatorSet.setDuration(200)
        animatorSet.start()
        // A mutable flag captured by the listener, so the end body runs
        // at most once per call of this method.
        var isStart = true

        scaleXAnimBigFa.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isStart) {
                    isStart = false
                    // The coin flight is posted 550 ms after the scale-in of adRewardBg ends.
                    myHandler.postDelayed(object : Runnable {
                        override fun run() {
                            binding.adFlyCoin1.visibility = View.VISIBLE
                            binding.adFlyCoin2.visibility = View.VISIBLE
                            binding.adFlyCoin3.visibility = View.VISIBLE
                            binding.adFlyCoin4.visibility = View.VISIBLE

                            // Coins start 41 dp above adRewardCoinStart; endX is that point moved
                            // 16 dp left. All four coins share one translation.
                            val startX = binding.adRewardCoinStart.x
                            val startY = binding.adRewardCoinStart.y - DensityUtil.dpToPx(41f)

                            val endX = startX - DensityUtil.dpToPx(16f)
                            val endY = startY

                            var endXx = binding.topCashIcon.x
                            var endYy = binding.topCashIcon.y

                            val animationSet = AnimationSet(true)
                            // ABSOLUTE deltas are pixels from each coin's own position, and the
                            // distance to topCashIcon is doubled. Example: with endX at 452 px and
                            // topCashIcon at x 100 px, a coin moves -704 px across while shrinking
                            // to half size around its centre over 350 ms.
                            val translateAnimation = TranslateAnimation(
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endXx - endX) * 2f,
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endYy - endY) * 2f
                            )
                            translateAnimation.duration = 350
                            // With fillAfter false, each coin goes back to its start position when
                            // its animation ends.
                            translateAnimation.fillAfter = false
                            val scaleAnimation = ScaleAnimation(1.0f,0.5f,1.0f,0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            scaleAnimation.duration = 350
                            scaleAnimation.fillAfter = false
                            animationSet.addAnimation(translateAnimation)
                            animationSet.addAnimation(scaleAnimation)

                            val animationSet1 = AnimationSet(true)
                            val translateAnimation1 = TranslateAnimation(
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endXx - endX) * 2f,
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endYy - endY) * 2f
                            )
                            translateAnimation1.duration = 350
                            translateAnimation1.fillAfter = false

                            val scaleAnimation1 = ScaleAnimation(1.0f,0.5f,1.0f,0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            scaleAnimation1.duration = 350
                            scaleAnimation1.fillAfter = false
                            animationSet1.addAnimation(translateAnimation1)
                            animationSet1.addAnimation(scaleAnimation1)

                            val animationSet2 = AnimationSet(true)
                            val translateAnimation2 = TranslateAnimation(
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endXx - endX) * 2f,
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endYy - endY) * 2f
                            )
                            translateAnimation2.duration = 350
                            translateAnimation2.fillAfter = false
                            val scaleAnimation2 = ScaleAnimation(1.0f,0.5f,1.0f,0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            scaleAnimation2.duration = 350
                            scaleAnimation2.fillAfter = false
                            animationSet2.addAnimation(translateAnimation2)
                            animationSet2.addAnimation(scaleAnimation2)

                            val animationSet3= AnimationSet(true)
                            val translateAnimation3 = TranslateAnimation(
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endXx - endX) * 2f,
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endYy - endY) * 2f
                            )
                            translateAnimation3.duration = 350
                            translateAnimation3.fillAfter = false
                            val scaleAnimation3 = ScaleAnimation(1.0f,0.5f,1.0f,0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            scaleAnimation3.duration = 350
                            scaleAnimation3.fillAfter = false
                            animationSet3.addAnimation(translateAnimation3)
                            animationSet3.addAnimation(scaleAnimation3)

                            binding.adFlyCoin1.startAnimation(animationSet)
                            // Coins 2, 3 and 4 start 150, 250 and 400 ms after the first, which
                            // staggers them into a trail.
                            myHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    binding.adFlyCoin2.startAnimation(animationSet1)
                                }
                            },150L)

                            myHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    binding.adFlyCoin3.startAnimation(animationSet2)
                                }
                            },250L)

                            myHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    binding.adFlyCoin4.startAnimation(animationSet3)
                                }
                            },400L)

                            // 650 ms after the first coin starts, the coins, amount, frame and
                            // background are hidden, and only the packet scales out.
                            myHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    binding.adFlyCoin1.visibility = View.GONE
                                    binding.adFlyCoin2.visibility = View.GONE
                                    binding.adFlyCoin3.visibility = View.GONE
                                    binding.adFlyCoin4.visibility = View.GONE
                                    binding.adRewardCashTv.visibility = View.GONE
                                    binding.adRewardFrame.visibility = View.INVISIBLE
                                    binding.adRewardBg.visibility = View.GONE
                                    val scaleXAnimRed = ObjectAnimator.ofFloat(binding.adRewardRed, "scaleX", 1f, 0f)
                                    val scaleYAnimRed =  ObjectAnimator.ofFloat(binding.adRewardRed, "scaleY", 1f, 0f)
                                    val animatorSet = AnimatorSet()
                                    animatorSet.playTogether( scaleXAnimRed, scaleYAnimRed)
                                    animatorSet.setDuration(200)
                                    animatorSet.start()
                                    var isStart = true
                                    scaleXAnimRed.addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            super.onAnimationEnd(animation)
                                            if (isStart) {
                                                isStart = false
                                                binding.adRewardBg.clearAnimation()
                                                binding.adRewardFrame.clearAnimation()
                                                binding.adRewardRed.clearAnimation()
                                                binding.adRewardCashTv.clearAnimation()
                                                binding.adFlyCoin1.clearAnimation()
                                                binding.adFlyCoin2.clearAnimation()
                                                binding.adFlyCoin3.clearAnimation()
                                                binding.adFlyCoin4.clearAnimation()

                                                binding.adRewardRed.clearAnimation()
                                                binding.adRewardFrame.visibility = View.GONE
                                                binding.adRewardRed.visibility = View.GONE
                                                // MSG_AdReward is then re-evaluated with canShowAd
                                                // false, so it goes straight to auto-scroll unless
                                                // firstShowNineDialog stops it in a non-shop build.
                                                canShowAd = false
                                                setTopCurCashTv()

                                                myHandler.removeMessages(MSG_AdReward)
                                                myHandler.sendEmptyMessage(MSG_AdReward)
                                            }
                                        }
                                    })
                                }
                            },650L)
                        }
                    },550L)
                }
            }
        })
    }

    /**
     * Shows the cash earned by an answer. With AppConfig.enabled it shows nothing and, after a
     * right answer, queues an auto-scroll 700 ms later. Cash of 0 or less does nothing, and under
     * isShop the method only restarts MSG_AdReward. Otherwise a streak of 2 or more splits 20% of
     * the cash off into a bonus shown in a second group.
     */
    private fun startAskAnim(adCash:Double){
        if(AppConfig.enabled){
            if(this.isCurrentRight){
                val msg = Message.obtain()
                msg.what = MSG_STATE_AUTO
                msg.obj = mLastPosition
                myHandler.sendMessageDelayed(msg,700L)
            }
            return;
        }
        if(adCash <= 0){
            return;
        }
        if(isShop()){
            myHandler.removeMessages(MSG_AdReward)
            myHandler.sendEmptyMessage(MSG_AdReward)
            return;
        }
        playMusic("coin_s.m4a")
        var bonusCash = 0.0
        var hasBonus = false
        var adRewardCash = adCash
        if(continueRightCount > 1){
            // Example: 0.33 gives a bonus of round(6.6)/100 = 0.07 and a base of 0.26. Small
            // rewards still show at least 0.01 as bonus: 0.02 gives a bonus of 0.01 and a base of
            // 0.01.
            bonusCash =  Math.round(0.2 * adRewardCash * 100.0) / 100.0
            if(bonusCash < 0.01){
                bonusCash = 0.01
            }
            adRewardCash =  Math.round((adRewardCash-bonusCash) * 100.0) / 100.0
            hasBonus = true
        }
        showAskGroupView(View.VISIBLE)
        //等级2以上
        if(hasBonus){
            // The light behind the amount is 210 dp when a bonus shows and 158 dp when it does
            // not.
            val params: ViewGroup.MarginLayoutParams = binding.askLight.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtil.dpToPx(210f)
            params.width = DensityUtil.dpToPx(210f)
            binding.askLight.layoutParams = params
            showAskConGroupView(View.VISIBLE)
        } else {
            val params: ViewGroup.MarginLayoutParams = binding.askLight.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtil.dpToPx(158f)
            params.width = DensityUtil.dpToPx(158f)
            binding.askLight.layoutParams = params
            showAskConGroupView(View.GONE)
        }
        binding.askCashTv.text = StringUtils.newBuilder("+").append(String.format("%.2f", adRewardCash)).append("元").toString()
        binding.askConCashTv.text = StringUtils.newBuilder("+").append(String.format("%.2f", bonusCash)).append("元").toString()
        // Created on this thread so AskRedEndListener can be attached below. The other animators
        // are built in the background task and joined with this one into a single set.
        val xAnimatorProgressRed1 = ObjectAnimator.ofFloat(binding.askRedIcon, "scaleX", 0f, 1f)

        // The animator set is built on a background executor and started on the UI thread.
        Task.call( object : Callable<AnimatorSet> {
            override fun call(): AnimatorSet {
                val yAnimatorProgressRed1 = ObjectAnimator.ofFloat(binding.askRedIcon, "scaleY", 0f, 1f)

                val xAnimator = ObjectAnimator.ofFloat(binding.askCashTv, "scaleX", 0f, 1f)
                val yAnimator = ObjectAnimator.ofFloat(binding.askCashTv, "scaleY", 0f, 1f)

                val xAnimator1 = ObjectAnimator.ofFloat(binding.askConCashTv, "scaleX", 0f, 1f)
                val yAnimator1 = ObjectAnimator.ofFloat(binding.askConCashTv, "scaleY", 0f, 1f)

                val xAnimator2 = ObjectAnimator.ofFloat(binding.askConBg, "scaleX", 0f, 1f)
                val yAnimator2 = ObjectAnimator.ofFloat(binding.askConBg, "scaleY", 0f, 1f)

                val xAnimator3 = ObjectAnimator.ofFloat(binding.askConIcon, "scaleX", 0f, 1f)
                val yAnimator3 = ObjectAnimator.ofFloat(binding.askConIcon, "scaleY", 0f, 1f)

                val xAnimator4 = ObjectAnimator.ofFloat(binding.askLight, "scaleX", 0f, 1f)
                val yAnimator4 = ObjectAnimator.ofFloat(binding.askLight, "scaleY", 0f, 1f)

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(xAnimatorProgressRed1, yAnimatorProgressRed1,xAnimator, yAnimator, xAnimator1, yAnimator1, xAnimator2, yAnimator2, xAnimator3, yAnimator3, xAnimator4, yAnimator4)
                animatorSet.setDuration(200)
                return animatorSet
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(object : Continuation<AnimatorSet, Void?> {
            override fun then(task: Task<AnimatorSet>?): Void? {
                if (task == null) {
                    return null
                }
                // A task that ended with an error has no result, so nothing is started.
                val animatorSet = task.result
                animatorSet?.start()
                return null
            }
        }, Task.UI_THREAD_EXECUTOR)
        // A one-element array gives AskRedEndListener a flag it can change. The listener also gets
        // hasBonus and this fragment.
        var isStart = booleanArrayOf(true)
        xAnimatorProgressRed1.addListener(AskRedEndListener(this, isStart, hasBonus))
    }

    private fun startDayBgAnim() {
        // Returns before onCreateView has set binding, or when the daily Lottie view is absent.
        if (!::binding.isInitialized || null == binding.dayCashLottie) {
            return
        }
        if (null == binding.dayCashStateTv) {
            return
        }
        var askState = binding.dayCashStateTv.text
        // The Lottie view replaces the static icon only for the exact state text shown. It is
        // started only when isAnimating is false.
        if ("可提现" == askState) {
            binding.dayCashLottie.visibility = View.VISIBLE
            binding.dayCashIcon.visibility = View.GONE
            if (!binding.dayCashLottie.isAnimating) {
                binding.dayCashLottie.playAnimation()
            }
        }
    }

    /**
     * Bobs both views 10 px down and back every 700 ms, linearly and without end. The set lives in
     * the shared animatorSet field, created on first use, and refreshRightTask cancels it.
     */
    private fun startDayGetCashAnim(backGroud_1:View,backGroud_2:View) {
        if( animatorSet == null){
            animatorSet = AnimatorSet()
        }
        var YAnim = ObjectAnimator.ofFloat(backGroud_1, "translationY", 0f, 10f,0f)
        var YAnim2 = ObjectAnimator.ofFloat(backGroud_2, "translationY", 0f, 10f,0f)
        YAnim.repeatCount = ValueAnimator.INFINITE
        YAnim.duration = 700
        YAnim.interpolator = LinearInterpolator()
        YAnim2.reverse()
        YAnim2.repeatCount = ValueAnimator.INFINITE
        YAnim2.duration = 700
        YAnim2.reverse()
        YAnim2.interpolator = LinearInterpolator()
        animatorSet?.playTogether(YAnim,YAnim2)
        animatorSet!!.start()
    }

    /**
     * When AppConfig.enabled is set, hides the user info, level, daily-cash and withdrawal views
     * and rewinds the daily Lottie to frame 0. Otherwise nothing changes.
     */
    private fun userStateViewHint() {
        if (AppConfig.enabled) {
            binding.userInfoLayout.visibility = View.GONE
            binding.userLevelView.visibility = View.GONE
            binding.dayCashLottie.visibility = View.GONE
            binding.dayCashIcon.visibility = View.GONE
            binding.dayCashStateTv.visibility = View.INVISIBLE
            binding.userCashTv.visibility = View.INVISIBLE
            binding.dayCashTipView.visibility = View.GONE
            binding.userWithdrawView.visibility = View.GONE
            binding.dayCashLottie.cancelAnimation()
            binding.dayCashLottie.progress = 0f
        }
    }

    /**
     * Scrolls only when an item exists after mLastPosition, and pauses the current video before
     * the smooth scroll.
     */
    private fun videoRecyclerViewScrollPosition(){
        if (null != mRecyclerView && null != mAdapter && mAdapter!!.itemCount > mLastPosition + 1) {
            activityVideoViewPause()
            mRecyclerView?.smoothScrollToPosition(mLastPosition + 1)
        }
    }
    /**
     * Drops calls within 500 ms of the last accepted one. A positive adRewardCash stored by
     * AdRewardEvent plays through MSG_STATE_AD_REWARD, which clears it. Otherwise MSG_AdReward is
     * re-evaluated at once.
     */
    fun AdClose(event: AdCloseEvent) {
        val time = System.currentTimeMillis()
        if(time-closeTime<500) return
        closeTime=time
        if(adRewardCash > 0){
            val msg = Message.obtain()
            msg.what = MSG_STATE_AD_REWARD
            msg.obj = adRewardCash
            myHandler.sendMessage(msg)
        } else {
            myHandler.removeMessages(MSG_AdReward)
            myHandler.sendEmptyMessage(MSG_AdReward)
        }
    }
    /**
     * Records an ad result, with its own 500 ms debounce. A status other than 2 that carries an
     * ecpm stores isExplain and the reward cash for the later AdClose; such a status without an
     * ecpm stores and queues nothing. Status 2 or a null event restarts MSG_AdReward. Every
     * accepted call clears canShowAd.
     */
    fun AdRewardEvent(event: AdRewardResultEvent?) {
        val time = System.currentTimeMillis()
        if(time-adRewardEventTime<500) return
        adRewardEventTime=time

        refreshRightTask()
        canShowAd = false
        if (event != null && 2 != event.adStatus) {
            event.ecpm?.let {
                isExplain = (1 == it.isExplain)
                adRewardCash = it.rewordCash
            }
        } else {
            myHandler.removeMessages(MSG_AdReward)
            myHandler.sendEmptyMessage(MSG_AdReward)
        }
    }

     fun activityVideoViewPause() {
        if (mCurrentVideoView != null) {
            mCurrentVideoView!!.onPause()
            TTVideoEngineLog.d("momomoney",
                "activityVideoViewPause->  mCurrentVideoView.onPause();")
        }
    }

    /**
     * Only pauses; this method does not mute the audio.
     */
    fun activityVideoViewPauseMute() {
        activityVideoViewPause()
    }


    /**
     * Runs only when position > 0. After a 300 ms delay it closes the nine and circle reward
     * dialogs, then picks a follow-up dialog by result.type: 3 delayed withdrawal, 1 luck draw, 2
     * open then withdrawal. Any other type shows nothing.
     */
    fun afterNineReward(position: Int) {
        val now = System.currentTimeMillis()
        // Ignore calls arriving within 500 ms of the previous one
        if (now - nineRewardTime < 500) {
            return
        }
        nineRewardTime = now
        // Refreshes the task panel at once, before the 300 ms delay below.
        if (binding != null && binding!!.footerText != null && binding!!.overlayLabel != null) {
            refreshRightTask()
        }

        // MainActivity.withdrawTipIsShow runs for every accepted call, whatever the position.
        if (activity !=null){
            (activity as MainActivity).withdrawTipIsShow()
        }

        if (position > 0) {
            myHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (dialogNineReward != null && dialogNineReward!!.isShowing && isAdded) {
                        dialogNineReward!!.dismiss()
                    }
                    if (dialogCircleReward != null && dialogCircleReward!!.isShowing && isAdded) {
                        dialogCircleReward!!.dismiss()
                    }
                    // Reads the reply last stored by fragmentLuckDrawResult.
                    val result: ResultDTO? = vLuckWithdrawal?.result
                    if (result != null) {
                        var hasRewardUserWithdraw = false
                        val rewardUserWithdraws = result.rewardUserWithdraw
                        // Rewarded withdrawals replace MainActivity.forwardDelayList and are saved
                        // to UserDataStore. Their presence turns on showProgress or autoStart in
                        // the follow-up dialog.
                        if (rewardUserWithdraws != null && rewardUserWithdraws.isNotEmpty()) {
                            MainActivity.forwardDelayList = rewardUserWithdraws
                            UserDataStore.saveForwardDelayList(rewardUserWithdraws)
                            hasRewardUserWithdraw = true
                        }
                        val userWithdraws = result.userWithdraw
                        when (result.type) {
                            3 -> {
                                // Type 3 needs the first withdrawal entry to be type 3 with
                                // positive cash and expiry. The dialog here hides its countdown,
                                // unlike the one in circleNineReward.
                                if (activity != null && userWithdraws != null && userWithdraws.isNotEmpty() && userWithdraws[0] != null) {
                                    val userWithdrawDTO = userWithdraws[0]
                                    if (userWithdrawDTO.type == 3) {
                                        if (userWithdrawDTO.withdrawCash > 0 && userWithdrawDTO.expireTime > 0) {
                                            val delayedBuilder =
                                                DelayedWithdrawalDialog.DelayedWithdrawalBuilder(
                                                    activity!!
                                                )
                                            delayedBuilder.setSurplusTime(userWithdrawDTO.expireTime)
                                            val params = delayedBuilder.params
                                            params.price = userWithdrawDTO.withdrawCash
                                            params.showProgress = hasRewardUserWithdraw
                                            params.showCountdown = false
                                            delayedBuilder.setListener(object :
                                                DelayedWithdrawalDialog.DelayedWithdrawalListener() {
                                                override fun onClose() {
                                                    super.onClose()
                                                    // When the result carries merge cards, a card dialog
                                                    // comes first and the delayed-withdrawal list
                                                    // follows when it closes. Otherwise the list is
                                                    // shown directly, unless one is already showing.
                                                    if (activity != null && result.mergeCardNum > 0) {
                                                        val builder: MargeCardDialog.Builder =
                                                            MargeCardDialog.Builder()
                                                        builder.context = this@SmallVideoFragment.activity
                                                        builder.listener = object : MargeCardDialog.CloseListener() {

                                                            override fun onClose() {
                                                                super.onClose()
                                                                if (dialogWithdrawalHasDelay == null || !dialogWithdrawalHasDelay!!
                                                                        .isShowing()
                                                                ) {
                                                                    val forwardDelayList = MainActivity.forwardDelayList
                                                                    if (activity != null && forwardDelayList != null && !(forwardDelayList.isEmpty())) {
                                                                        val delayBuilder =
                                                                            WithdrawDelayDialog.Builder(activity!!)
                                                                        delayBuilder.withWithdrawList(forwardDelayList)
                                                                        dialogWithdrawalHasDelay = delayBuilder.build()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        val cardDialog = MargeCardDialog(builder.getActivity()!!)
                                                        cardDialog.builder = builder
                                                        // The card scales in from 0 over 400 ms on a path
                                                        // interpolator, and a MargeCardDismissRunnable is
                                                        // posted to the dialog's handler 1400 ms later. The
                                                        // dialog shows only when the builder's activity is
                                                        // not finishing.
                                                        val scaleX = ObjectAnimator.ofFloat(
                                                            cardDialog.getBinding().contentView,
                                                            "scaleX",
                                                            0f,
                                                            1f
                                                        )
                                                        val scaleY = ObjectAnimator.ofFloat(
                                                            cardDialog.getBinding().contentView,
                                                            "scaleY",
                                                            0f,
                                                            1f
                                                        )
                                                        scaleX.cancel()
                                                        scaleY.cancel()
                                                        val animatorSet = AnimatorSet()
                                                        cardDialog.animator = animatorSet
                                                        animatorSet.interpolator =
                                                            PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f)
                                                        animatorSet.duration = 400
                                                        animatorSet.playTogether(scaleX, scaleY)
                                                        animatorSet.start()
                                                        cardDialog.handler.postDelayed(
                                                            MargeCardDismissRunnable(cardDialog),
                                                            1400
                                                        )
                                                        val cardContext = builder.getActivity()
                                                        if (cardContext is Activity) {
                                                            if (!cardContext.isFinishing) {
                                                                cardDialog.show()
                                                            }
                                                        }
                                                    } else {
                                                        // A delayed-withdrawal dialog is already on screen
                                                        if (dialogWithdrawalHasDelay != null && dialogWithdrawalHasDelay!!
                                                                .isShowing()
                                                        ) {
                                                            return
                                                        }
                                                        val forwardDelayList = MainActivity.forwardDelayList
                                                        if (activity != null && forwardDelayList != null && !(forwardDelayList.isEmpty())) {
                                                            val delayBuilder =
                                                                WithdrawDelayDialog.Builder(activity!!)
                                                            delayBuilder.withWithdrawList(forwardDelayList)
                                                            dialogWithdrawalHasDelay = delayBuilder.build()
                                                        }
                                                    }
                                                }

                                                override fun onFind() {
                                                    super.onFind()
                                                    // onFind passes binding.diamondText to this
                                                    // fragment's onClick.
                                                    onClick(binding!!.diamondText)
                                                }
                                            })
                                            dialogDelayedWithdrawal = delayedBuilder.create()
                                        }
                                    }
                                }
                            }
                            1 -> {
                                // Type 1 needs positive reward cash. Closing or loading the dialog
                                // zeroes the stored reward cash and refreshes the three panels
                                // before the delayed list is offered.
                                if (result.rewardCash > 0) {
                                    if (activity != null) {
                                        if (dialogLuckDrawWithdrawal == null || !dialogLuckDrawWithdrawal!!.isShowing) {
                                            val luckBuilder =
                                                LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(
                                                    activity!!
                                                )
                                            luckBuilder.params.bonus = UserDataStore.getBonus()
                                            val params = luckBuilder.params
                                            params.amount = result.rewardCash
                                            params.autoStart = hasRewardUserWithdraw
                                            luckBuilder.setListener(object :
                                                LuckDrawWithdrawalDialog.WithdrawalListener() {
                                                override fun onClose() {
                                                    super.onClose()
                                                    UserDataStore.setRewardCash(0.0)
                                                    refreshRightTask()
                                                    setTopCurCashTv()
                                                    refreshRightDayCash()
                                                    if (dialogWithdrawalHasDelay != null && dialogWithdrawalHasDelay!!
                                                            .isShowing()
                                                    ) {
                                                        return
                                                    }

                                                    val forwardDelayList = MainActivity.forwardDelayList
                                                    if (activity != null && forwardDelayList != null && !(forwardDelayList.isEmpty())) {
                                                        val delayBuilder =
                                                            WithdrawDelayDialog.Builder(activity!!)
                                                        delayBuilder.withWithdrawList(forwardDelayList)
                                                        dialogWithdrawalHasDelay = delayBuilder.build()
                                                    }
                                                }

                                                override fun onWithdrawalLoad() {
                                                    super.onWithdrawalLoad()
                                                    UserDataStore.setRewardCash(0.0)
                                                    refreshRightTask()
                                                    setTopCurCashTv()
                                                    refreshRightDayCash()

                                                    if (dialogWithdrawalHasDelay != null && dialogWithdrawalHasDelay!!
                                                            .isShowing()
                                                    ) {
                                                        return
                                                    }

                                                    val forwardDelayList = MainActivity.forwardDelayList
                                                    if (activity != null && forwardDelayList != null && !(forwardDelayList.isEmpty())) {
                                                        val delayBuilder =
                                                            WithdrawDelayDialog.Builder(activity!!)
                                                        delayBuilder.withWithdrawList(forwardDelayList)
                                                        dialogWithdrawalHasDelay = delayBuilder.build()
                                                    }
                                                }
                                            })
                                            dialogLuckDrawWithdrawal = luckBuilder.build()
                                        }
                                    }
                                }
                            }
                            2 -> {
                                // Type 2 uses the first withdrawal entry when its expiry is
                                // positive. Its fields are copied into finals for the nested
                                // callbacks.
                                if (userWithdraws != null && userWithdraws.size > 0) {
                                    val withdrawDTO = userWithdraws[0]
                                    if (withdrawDTO.expireTime > 0) {
                                        val finalIsExplain = withdrawDTO.isExplain
                                        val finalWithdrawCash = withdrawDTO.withdrawCash
                                        val finalExpire = withdrawDTO.expireTime
                                        val finalHasRewardUserWithdraw = hasRewardUserWithdraw
                                        val finalWithdrawId = withdrawDTO.id
                                        if (activity != null) {
                                            if (dialogRedOpen == null || !dialogRedOpen!!.isShowing) {
                                                val fragmentActivity = activity
                                                val builder = OpenDialog.OpenDialogBuilder()
                                                if (fragmentActivity != null) {
                                                    builder.context = fragmentActivity
                                                }
                                                builder.listener = object : OpenDialog.OpenDialogListener() {
                                                    // Closing the open dialog dismisses and forgets both
                                                    // lottery dialogs, then opens WithdrawalDialog
                                                    // unless one is showing. That dialog's load callback
                                                    // calls goToWithdrawal with the entry's id.
                                                    override fun onClose() {
                                                        super.onClose()
                                                        if (dialogNineReward != null && dialogNineReward!!
                                                                .isShowing()
                                                        ) {
                                                            dialogNineReward!!.dismiss()
                                                            dialogNineReward = null
                                                        }
                                                        if (dialogCircleReward != null && dialogCircleReward!!
                                                                .isShowing()
                                                        ) {
                                                            dialogCircleReward!!.dismiss()
                                                            dialogCircleReward = null
                                                        }
                                                        if (activity != null && (dialogWithdrawal == null || !dialogWithdrawal!!
                                                                .isShowing())
                                                        ) {
                                                            val withdrawalBuilder =
                                                                WithdrawalDialog.WithdrawalBuilder(
                                                                    activity!!
                                                                )
                                                            withdrawalBuilder.setDuration(finalExpire)
                                                            withdrawalBuilder.params.type = finalIsExplain
                                                            val params = withdrawalBuilder.params
                                                            params.amount = finalWithdrawCash
                                                            params.autoStart = finalHasRewardUserWithdraw
                                                            withdrawalBuilder.setListener(object :
                                                                WithdrawalDialog.WithdrawalCallback() {
                                                                override fun onClose() {
                                                                    super.onClose()
                                                                    refreshRightTask()
                                                                }

                                                                override fun onWithdrawalLoad() {
                                                                    super.onWithdrawalLoad()
                                                                    refreshRightTask()
                                                                    goToWithdrawal(
                                                                        finalWithdrawId
                                                                    )
                                                                }
                                                            })
                                                            dialogWithdrawal = withdrawalBuilder.build()
                                                        }
                                                    }
                                                }
                                                val openDialog = OpenDialog(builder.activity!!)
                                                // Background and content fade in over 200 ms. The
                                                // fade-in listener, OpenDialogAnimationChain,
                                                // receives the two sets, a 500 ms rise of 40 dp, a
                                                // 500 ms fade-out and a 500 ms drop of 40 dp.
                                                val fadeIn = AlphaAnimation(0f, 1f)
                                                fadeIn.duration = 200
                                                fadeIn.fillAfter = false
                                                val firstSet = AnimationSet(true)
                                                val secondSet = AnimationSet(true)
                                                val moveUpDistance = DensityUtil.dpToPx(-40f)
                                                val moveUp = TranslateAnimation(0f, 0f, 0f, moveUpDistance.toFloat())
                                                val moveDownDistance = DensityUtil.dpToPx(40f)
                                                val moveDown = TranslateAnimation(0f, 0f, 0f, moveDownDistance.toFloat())
                                                moveUp.duration = 500
                                                moveUp.fillAfter = false
                                                moveDown.duration = 500
                                                moveDown.fillAfter = false
                                                val fadeOut = AlphaAnimation(1f, 0f)
                                                fadeOut.duration = 500
                                                fadeOut.fillAfter = false
                                                openDialog.binding.backgroundView.startAnimation(fadeIn)
                                                openDialog.binding.contentView.startAnimation(fadeIn)
                                                fadeIn.setAnimationListener(
                                                    OpenDialogAnimationChain(
                                                        firstSet,
                                                        moveUp,
                                                        fadeOut,
                                                        secondSet,
                                                        moveDown,
                                                        openDialog,
                                                        builder
                                                    )
                                                )
                                                val openContext = builder.activity
                                                if (openContext is Activity) {
                                                    if (!openContext.isFinishing) {
                                                        openDialog.show()
                                                    }
                                                }
                                                dialogRedOpen = openDialog
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }, 300)
        }
    }

    fun appOpenTimeService(event: TimeEvent) {
    }

    /**
     * Same 500 ms drop window as afterNineReward, with its own timestamp. Runs only when position > 0. A
     * stored positive reward cash takes priority; otherwise the first entry of circleResultDto may
     * yield a delayed withdrawal dialog.
     */
    fun circleNineReward(position: Int) {
        val now = System.currentTimeMillis()
        // Ignore calls arriving within 500 ms of the previous one
        if (now - cirlceRewardTime < 500) {
            return
        }
        cirlceRewardTime = now
        if (position > 0) {
            myHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (dialogNineReward != null && dialogNineReward!!.isShowing()) {
                        dialogNineReward!!.dismiss()
                    }
                    if (dialogCircleReward != null && dialogCircleReward!!.isShowing()) {
                        dialogCircleReward!!.dismiss()
                    }
                    val result: ResultDTO? = circleResultDto
                    // Positive reward cash, which fragmentCircleLuckDrawResult stores for a type 1
                    // reply, wins here. The dialog's load callback zeroes it.
                    if (activity != null && UserDataStore.getRewardCash() > 0) {
                        if (dialogLuckDrawWithdrawal == null || !dialogLuckDrawWithdrawal!!.isShowing) {
                            val luckBuilder =
                                LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(activity!!)
                            luckBuilder.params.bonus = UserDataStore.getBonus()
                            luckBuilder.params.amount = UserDataStore.getRewardCash()
                            luckBuilder.setListener(object : LuckDrawWithdrawalDialog.WithdrawalListener() {
                                override fun onWithdrawalLoad() {
                                    super.onWithdrawalLoad()
                                    UserDataStore.setRewardCash(0.0)
                                    refreshRightDayCash()
                                }
                            })
                            dialogLuckDrawWithdrawal = luckBuilder.build()
                        }
                    } else if (activity != null && result != null && result.userWithdraw != null && result.userWithdraw.size > 0 && result.userWithdraw
                            .get(0) != null
                    ) {
                        // A delayed withdrawal applies only to a type 3 entry with positive cash,
                        // and this dialog shows its countdown.
                        val withdrawDTO: UserWithdrawDTO = result.userWithdraw.get(0)
                        if (withdrawDTO.type == 3) {
                            if (withdrawDTO.withdrawCash > 0) {
                                val countdownTime = result.expire
                                val delayedBuilder =
                                    DelayedWithdrawalDialog.DelayedWithdrawalBuilder(activity!!)
                                delayedBuilder.setSurplusTime(withdrawDTO.expireTime)
                                val params = delayedBuilder.params
                                params.price = withdrawDTO.withdrawCash
                                params.showCountdown = true
                                delayedBuilder.setListener(object : DelayedWithdrawalDialog.DelayedWithdrawalListener() {
                                    override fun onClose() {
                                        super.onClose()
                                    }

                                    override fun onFind() {
                                        super.onFind()
                                        onClick(binding!!.diamondText)
                                    }
                                })
                                dialogDelayedWithdrawal = delayedBuilder.create()
                            }
                        }
                    }
                }
            }, 300)
        }
    }

    /**
     * A dialog field is cleared only when its dialog was showing, so a built but hidden dialog
     * stays referenced.
     */
    fun dismissLuckDialog() {
        if (dialogNineReward != null && dialogNineReward!!.isShowing) {
            dialogNineReward!!.dismiss()
            dialogNineReward = null
        }
        if (dialogCircleReward != null && dialogCircleReward!!.isShowing) {
            dialogCircleReward!!.dismiss()
            dialogCircleReward = null
        }
    }


    /**
     * 圆形转圈 抽奖结果
     * @param event LuckDrewResultEvent
     */
    fun fragmentCircleLuckDrawResult(event: LuckDrewResultEvent) {
        // Turns a circle lottery reply into a stop position for dialogCircleReward. The cash and
        // the result for circleNineReward are stored first. A type 1 reply with positive reward
        // picks position 0 or 3 at random, and a type 3 reply maps the first amount it recognises.
        // No position is the failure path: both dialogs close, a toast shows and the daily flag
        // resets. Every accepted call then reloads user info.
        val currentTime = System.currentTimeMillis()
        if (currentTime - circleLuckResultTime < 500) {
            return
        }
        circleLuckResultTime = currentTime
        val vLuckWithdrawal = event.luckDraw
        var position = -1

        if (vLuckWithdrawal != null) {
            val resultDto = vLuckWithdrawal.result
            if (resultDto != null) {
                this.circleResultDto = resultDto

                UserDataStore.setCash(resultDto.cash)

                val rewardCash = resultDto.rewardCash
                val resultDtoType = resultDto.type
                if (1 == resultDtoType && rewardCash > 0) {
                    UserDataStore.setRewardCash(rewardCash)
                    position = circleRedPos[Random().nextInt(circleRedPos.size)]
                    UserDataStore.setWithdrawDay(0)
                } else if (3 == resultDtoType) { //每日提现
                    if (resultDto.userWithdraw != null && !resultDto.userWithdraw.isEmpty()) {
                        UserDataStore.setWithdrawDay(0)
                        for (userWithdraw in resultDto.userWithdraw) {
                            val withdrawCash = userWithdraw.withdrawCash
                            // Amounts are compared by exact double equality: 0.5 gives 1, 0.36
                            // gives 2, 0.3 gives 5 and 1.0 gives 7. Any other amount is skipped,
                            // and if none match the position stays -1.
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

            if (position > -1) {
                // Without a circle dialog the position is dropped.
                if (dialogCircleReward != null) {
                    dialogCircleReward?.position = position
                    // The started flag keeps the spin from being launched twice. The dialog's own
                    // animation is cancelled and a CircleRewardStarter is posted to its
                    // contentView 100 ms later.
                    if (!dialogCircleReward!!.started) {
                        dialogCircleReward!!.started = true
                        dialogCircleReward!!.animation?.cancel()
                        dialogCircleReward!!.contentView.postDelayed(CircleRewardStarter(dialogCircleReward!!), 100)
                    }
                }
            } else {
                // Failure path for a result with no usable position: both lottery dialogs are
                // closed and forgotten, the toast shows, and the daily flag and panel reset.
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

        // The server's state is applied afterwards: both withdraw flags are copied and, on this
        // circle path only, dayLucks go to MainActivity and UserDataStore, then both panels
        // refresh.
        UserApi.getInstance().getUserInfo(UserDataStore.getUserId(),
            object : UserInfoCallback {
                override fun onSuccess(user: VUserInfo?) {
                    if (user != null) {
                        UserDataStore.setWithdraw(user.isWithdraw)
                        UserDataStore.setWithdrawDay(user.isWithdrawDay)
                        if (user.dayLucks != null) {
                            MainActivity.setDayLucks(user.dayLucks)
                            UserDataStore.setDayLucks(LuckDataConverter.toJson(user.dayLucks))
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
        // Turns a nine-grid reply into a stop position for NineLuckView, on the UI thread with a
        // 500 ms debounce. The position starts at 3. Type 1 with positive reward gives 1; type 2
        // maps the first type-1 withdrawal (0.3 gives 0, 0.36 gives 5, 0.5 gives 2, 1.0 gives 7,
        // 5.0 gives 6, anything else -1); type 3 keeps 3; any other case gives -1, the failure
        // path. User info is then reloaded.
        if (isShop()) {
            return
        }

        activity?.runOnUiThread {
            val currentTime = System.currentTimeMillis()
            if (currentTime - luckResultTime < 500) {
                return@runOnUiThread
            }
            luckResultTime = currentTime
            val vLuckWithdrawal = event.luckDraw
            var position = 3
            if (vLuckWithdrawal != null) {
                this.vLuckWithdrawal = vLuckWithdrawal
                if (this.vLuckWithdrawal != null && vLuckWithdrawal.result != null) {
                    val resultDto = vLuckWithdrawal.result

                    UserDataStore.setCash(resultDto.cash)
                    val rewardCash = resultDto.rewardCash
                    // Example: type 1 with rewardCash 0 skips this branch and the type 2 branch,
                    // then matches 3 != type and ends at -1.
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
                    // Only a type 2 result sets MainActivity's withdraw red flag.
                    if (vLuckWithdrawal?.result?.type == 2) {
                        MainActivity.setShowWithdrawRed(true)
                    }
                    if (dialogNineReward != null) {
                        val nineDialog = dialogNineReward!!
                        // When the dialog has no NineLuckView, it is dismissed instead of being
                        // given a position.
                        if (nineDialog.getBinding().nineLuckView != null) {
                            val nineLuckView: NineLuckView? = nineDialog.getBinding().nineLuckView
                            nineLuckView?.setPosition(position)
                        } else {
                            nineDialog.dismiss()
                        }
                    }
                } else {
                    // Failure path: both lottery dialogs close and are forgotten, the toast shows,
                    // the withdraw flag resets and the task panel refreshes.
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

            // Same sync as in fragmentCircleLuckDrawResult, except that dayLucks are not copied
            // here.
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
        // Applies the server's reply to an answer, with a 500 ms debounce. A positive num replaces
        // the local right count. On the first answered question, while GET_USER_INFO is unset, the
        // user info dialog is built, and its close or submit sends message 1003 in place of the
        // direct send below. Then the level, overlays, node bar, diamond count and panels refresh,
        // and canShowAd is set.
        val currentTime = System.currentTimeMillis()
        if (currentTime - afterAnswerEventTime < 500) {
            return
        }
        afterAnswerEventTime = currentTime
        if (null != afterAnswerEvent && afterAnswerEvent.model != null) {
            if (afterAnswerEvent.model != null && afterAnswerEvent.model.num > 0) {
                mQuestionRightNum = afterAnswerEvent.model.num
            }

            var isFirLogin = false
            if (activity != null) {
                if (!PreferenceCache.getInstance().getBoolean("GET_USER_INFO", false)
                    && 1 == UserDataStore.getQuestionNum()
                ) {

                    if (!isShop()) {
                        val dialogBuilder: UserInfoDialog.Builder =
                            UserInfoDialog.Builder(requireActivity()) //修改用户信息
                        dialogBuilder.params.numberText = String.format("%.2f", afterAnswerEvent.model!!.rewardCash)
                        dialogBuilder.params.listener = object : UserInfoDialog.Listener() {
                            override fun onClose() {
                                super.onClose()

                                val message = Message.obtain()
                                message.what = 1003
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
                    // Set even under isShop, where no dialog is built, so the first-answer path
                    // runs once per stored flag and no message 1003 follows it there.
                    PreferenceCache.getInstance().put("GET_USER_INFO", true)
                    isFirLogin = true
                }
            }

            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).refreshLevel(UserDataStore.getLevelNum())
            }

            refreshView()

            if (::binding.isInitialized) {
                if (afterAnswerEvent.model != null && afterAnswerEvent.model.rewardCash > 0) {
                    // The node bar moves only when the answer earned cash.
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
                // The task panel is not refreshed when the stored right count is a positive
                // multiple of 4.
                if (getQuestionNumSurplus(false) != 0) {
                    refreshRightTask()
                }
                refreshRightDayCash()
            }

        }
    }

    /**
     * Uses diamondView's on-screen rectangle as its visibility test. When the view is visible,
     * isUserVisibleHint is set and a paused video resumes; when it is not, the flag is cleared.
     */
    fun fragmentWXLoginVideoPlay() {
        if (!::binding.isInitialized) {
            return
        }
        if (binding.diamondView == null || !isAdded) {
            return
        }
        val rect = Rect()
        if (binding.diamondView!!.getLocalVisibleRect(rect)) {
            isUserVisibleHint = true
            if (mCurrentVideoView!= null && mCurrentVideoView!!.isPause) {
                mCurrentVideoView!!.play()
            }
        } else {
            isUserVisibleHint = false
        }
    }

    /**
     * Creates the adapter over an empty list, which the 3001 branch fills. onCreate calls it so
     * onViewCreated can attach the adapter.
     */
    fun initAdapter() {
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

                // Under isShop the question views are hidden and like and unlike are shown. Each
                // records its choice in answerState (1 for like, 2 for unlike) and disables both
                // buttons, so the item counts as answered for auto-scroll.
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
                            like.setEnabled(false)
                            unlike.setEnabled(false)
                            unlike.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                resources.getDrawable(R.drawable.home_unlike_select),
                                null,
                                null
                            )
                            item.answerState = 2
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
                            item.answerState = 1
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
                // bottom_mask consumes every touch, so views beneath it receive none.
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
                // Playback errors skip to the next item through the 1300 ms throttle in
                // mainEventVideoErrorRecyclerScrollPostion.
                videoView.setOnErrorListener { mainEventVideoErrorRecyclerScrollPostion() }
                // 以下为自定义选项
                videoView.setDisplayMode(4)
                videoView.addLayer(CoverLayer())
                videoView.addLayer(SmallToolbarLayer())
                videoView.addLayer(LoadingLayer())
                videoView.refreshLayers()
                // The first bound holder selects itself once per fragment instance. Later
                // selections arrive through the listener that onViewCreated sets on
                // PagerLayoutManager.
                if (!mSelectFirst) {
                    mSelectFirst = true
                    onPageSelected(position, holder.itemView)
                }
                val options = arrayOf<String?>("", "")
                if (null != item && !isShop()) {
                    bindAnswerOption(
                        bottomAnswerOneTv,
                        true,
                        options,
                        item.answerOne.trim()
                    )
                    bindAnswerOption(
                        bottomAnswerTwoTv,
                        false,
                        options,
                        item.answerTwo.trim()
                    )
                    // Prefixes the trimmed question with #. A blank question leaves the text the
                    // holder already had.
                    if (!TextUtils.isEmpty(item.question.trim())) {
                        questionTv.text = StringUtils.newBuilder("#").append(item.question.trim()).toString()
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

            override fun getItemViewType(position: Int): Int {
                // Each position gets its own view type, so RecyclerView reuses a holder only for
                // the same position.
                return position
            }

            override fun getLayoutId(position: Int): Int {
                return R.layout.list_item_small_video
            }
        }
    }


    /**
     * 视频出错时滚动列表位置，1300毫秒内只处理一次
     */
    fun mainEventVideoErrorRecyclerScrollPostion() {
        // The timestamp is updated on every call, so errors that keep arriving suppress each
        // other. Example: after a quiet period, errors at 0, 1000 and 2000 ms scroll only on the
        // first.
        val videoErrorTime = System.currentTimeMillis()
        val timeDifference = videoErrorTime-oldEventVideoErrorTime
        oldEventVideoErrorTime = videoErrorTime
        if(timeDifference>1300L){
            videoRecyclerViewScrollPosition()
        }

    }


    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        // Handles the panel clicks registered in onViewCreated. The daily box and the task panel
        // each have their own 500 ms debounce.
        Tracker.onClick(view)
        when (view.id) {
            R.id.top_withdrawal_btn -> {
                // blockSealDialog swallows the click. showSealDialog shows the seal notice instead
                // of switching tabs. Otherwise MainActivity switches to fragment 1 with a black
                // status bar.
                if (AppConfig.blockSealDialog) return

                if (activity != null && AppConfig.showSealDialog) {
                    //显示封号提醒弹窗
                    val builder = UserSealDialog.SealParams()
                    builder.activity = activity
                    builder.description = AppContext.context.getString(R.string.string_dialog_seal_hint)
                    builder.highlighted = false
                    val sealDialog = UserSealDialog(builder.activity!!)
                    sealDialog.binding.confirmBtn.setOnClickListener(UserSealAgreeListener(sealDialog, builder))
                    sealDialog.binding.descTv.text = builder.description
                    if (builder.highlighted == true) {
                        sealDialog.binding.contentLayout.setBackgroundResource(R.drawable.launch_icon_bg)
                    }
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
                            AppContext.context.resources.getColor(R.color.black)
                        )
                    }
                }
            }

            R.id.top_dan_iv -> {
                // dan_visible defaults to true. Each click flips it, swaps the icon and stops or
                // starts the barrage view to match.
                if (PreferenceCache.getInstance()
                        .getBoolean("dan_visible", true)
                ) {
                    PreferenceCache.getInstance().put("dan_visible", false)
                    top_dan_iv?.setImageResource(R.drawable.dan_disable_icon)
                    val danView = binding.adView.danView
                    if (danView != null) {
                        danView.stop()
                    }
                    binding.adView.visibility = View.GONE
                } else {
                    PreferenceCache.getInstance().put("dan_visible", true)
                    top_dan_iv?.setImageResource(R.drawable.top_left_dan)
                    val danView = binding.adView.danView
                    if (danView != null) {
                        danView.start()
                    }
                    binding.adView.visibility = View.VISIBLE
                }
            }

            R.id.day_box, R.id.day_box_img, R.id.day_right_cash_num -> {
                val click = System.currentTimeMillis()
                if (click - everyClick < 500) return
                everyClick = click

                //接下来获取每日奖励数据
                var treeSet: TreeSet<Int> = TreeSet()
                // MainActivity.dayLucks is used first. When it is empty, the list is parsed from
                // the EVERY_DAY_LUCK_STUTAS preference, and a parse failure leaves it as it was.
                var dayLucks: List<VAnswer.DayLuck>? = MainActivity.dayLucks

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
                if(dayLucks!=null&&dayLucks.isNotEmpty()){
                    // Each entry's num joins the sorted threshold set. Its isLuck (1 or 2,
                    // anything else 0) becomes the state of the tier whose num is exactly 100,
                    // 200, 300 or 400; other nums set no tier. Any isLuck of 1 marks a claimable
                    // reward.
                    for (d in dayLucks) {
                        val islick = d.isLuck
                        treeSet.add(d.num)
                        if (islick == 1) {
                            cashOldState = 1
                        }
                        val state = if (islick == 1) {
                            1
                        } else if (islick == 2) {
                            2
                        } else {
                            0
                        }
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
                    val currentPoint = UserDataStore.getQuestionRightNum()

                    // The dialog gets the stored right count as its score, the four tier states
                    // and the threshold set. Choosing the lottery opens CircleRewardDialog unless
                    // one is showing. Its animation end goes to circleNineReward and its server
                    // reply to fragmentCircleLuckDrawResult.
                    val b: EveryDayTaskDialog.EveryDayTaskBuilder =
                        EveryDayTaskDialog.EveryDayTaskBuilder(activity!!)
                    b.params.score = currentPoint
                    b.params.oneState = oneState
                    b.params.twoState = twoState
                    b.params.threeListState = threeState
                    b.params.fourListState = fourState
                    b.params.thresholds = treeSet
                    b.params.listener = object : EveryDayTaskDialog.EveryDayTaskListener() {
                            override fun onGoLuckDraw(score: Int) {
                                super.onGoLuckDraw(score)
                                if (dialogCircleReward == null || !dialogCircleReward!!.isShowing) {
                                    val circleBuilder =
                                        CircleRewardDialog.Builder(activity)
                                    circleBuilder.params.score = score
                                    dialogCircleReward = circleBuilder.build()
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
                                            override fun circleRequestFinish(event: LuckDrewResultEvent) {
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
                if (click - taskClick < 500) return
                taskClick = click

                // Three outcomes, in priority order: task state 1 opens the nine-grid dialog,
                // positive withdrawable cash opens the luck withdrawal dialog, and otherwise the
                // overlay shows how many questions remain.
                val stage = UserDataStore.getTaskState()

                if (stage == 1) {
                    if (activity != null) {
                        if (dialogNineReward != null && dialogNineReward!!.isShowing) {
                            return
                        }
                        // Cleared before the nine-grid opens, so afterNineReward can refill it
                        // only from the new reply's rewarded withdrawals.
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
                        if (dialogLuckDrawWithdrawal != null && dialogLuckDrawWithdrawal!!.isShowing) {
                            return
                        }
                        val b: LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder =
                            LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(activity!!)
                        // bonus here is the cash balance, not UserDataStore.getBonus as in the
                        // lottery flows. Closing or loading the dialog zeroes the withdrawable
                        // cash.
                        b.params.bonus = UserDataStore.getCashBalance()
                        b.params.amount = UserDataStore.getWithdrawableCash()
                        b.setListener(object : LuckDrawWithdrawalDialog.WithdrawalListener() {
                                override fun onClose() {
                                    super.onClose()
                                    UserDataStore.setWithdrawableCash(0.0)
                                    setTopCurCashTv()
                                    refreshRightTask()
                                    refreshRightDayCash()
                                }

                                override fun onWithdrawalLoad() {
                                    super.onWithdrawalLoad()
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

                UserDataStore.setTaskProgress(0)
                //还需要答多少道题
                val answerCount = UserDataStore.getQuestionRightNum()
                val targetAnswer = UserDataStore.getTotalQuestionCount()
                // Example: a target of 30 with 12 answered shows 18. A target of 10 with 12
                // answered goes negative and shows 10. A negative target shows 20.
                var overMount = targetAnswer - answerCount
                if (overMount < 0) {
                    if (targetAnswer < 0) {
                        overMount = 20
                    } else {
                        overMount = targetAnswer
                    }
                }
                val spanString: String = AppContext.context.resources.getString(
                    R.string.con_answer_get_cash, overMount.toString()
                )
                val numberSpan = SpannableStringBuilder(spanString)
                val fixColor = Color.parseColor("#FFDA3F")

                val foregroundColorSpan = ForegroundColorSpan(fixColor)
                //需要变色的语言部分
                val keyFlag = "题"
                // The color runs from index 2 up to the first occurrence of the key character, so
                // the con_answer_get_cash text must place that character after index 2.
                val endIndex = spanString.indexOf(keyFlag)
                //变色
                numberSpan.setSpan(foregroundColorSpan, 2, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.overlayLabel.text = numberSpan
                binding.overlayIcon.visibility = View.VISIBLE
                binding.overlayAnimation.visibility = View.INVISIBLE
                binding.overlayAnimation.cancelAnimation()
            }
        }
    }

    /**
     * Order matters here. contentDataPage must be loaded before onViewCreated calls questData, and
     * the adapter must exist before onViewCreated attaches it. Registration is skipped when
     * already registered, because EventBus throws on a second register.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sqlHelper = SqlOrmLiteSqliteOpenHelper(AppContext.context)
        //开始时间
        startTime = System.currentTimeMillis()
        contentDataPage = UserDataStore.getContentPage()
        initTTVideoEngine()
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        initAdapter()
        mQuestionRightNum = UserDataStore.getQuestionRightNum()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. binding is lateinit, so code that may run before this point
        // checks ::binding.isInitialized.
        binding = FragmentSmallVideoBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        Tracker.onPause(this@SmallVideoFragment)
        super.onPause()
        isUserVisibleHint = false
        if (mCurrentVideoView != null) {
            val deltaTime = System.currentTimeMillis() - startTime
            // The first item keeps playing through a pause that comes within 8 s of onCreate.
            // Example: pausing at 5 s on position 0 keeps it playing; at 9 s, or on any later
            // position, it pauses.
            if (mLastPosition != 0 || deltaTime >= 8000) {
                mCurrentVideoView?.onPause()
                TTVideoEngineLog.d("momomoney", "onPause->mCurrentVideoView.onPause()")
            }
            TTVideoEngineLog.d("momomoney", "onPause->mCurrentVideoView.onPause()")
        }

        // The delayed-withdrawal dialog closes on pause, and onResume reopens it through
        // tryShowDelayDialog.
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
        isUserVisibleHint = true
        if (mCurrentVideoView != null) {
            mCurrentVideoView!!.onResume()
            TTVideoEngineLog.d("momomoney", "onStart->  mCurrentVideoView.onResume();")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        top_dan_iv = view.findViewById<ImageView>(R.id.top_dan_iv)
        top_withdrawal_btn = view.findViewById<TextView>(R.id.top_withdrawal_btn)

        top_withdrawal_btn?.setOnClickListener(this)
        top_dan_iv?.setOnClickListener(this)

        view.findViewById<View>(R.id.day_right_cash_num)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.task_lottie)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.task_right_cash_num)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.day_box_img)!!.setOnClickListener(this)

        view.findViewById<View>(R.id.day_box)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.task_right_cash_env_iv)!!.setOnClickListener(this)


        // PagerLayoutManager reports page changes to this fragment, which receives them in
        // onPageSelected.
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

        val isOpenAutoScroll = PreferenceCache.getInstance().getBoolean("auto_scroll", true)
        // The switch is wired only outside isShop. Turning it off saves auto_scroll as false and
        // plays a tip animation that hides itself when it ends.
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

                        if (!binding!!.autoScrollTipLottie.isAnimating()) {
                            binding!!.autoScrollTipLottie.playAnimation()
                        }
                    }
                }
            })
        }

        questData()


        // touchBlockView consumes every touch.
        binding!!.touchBlockView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                return true
            }
        })


        // Called directly with null here. The same method also runs for each HomeTopMoneyEvent.
        refreshTopCashView(null)


        // 右侧按钮
        refreshRightDayCash()

        setTopNodeView(false)

        userStateViewHint()

        isFromShop()
    }


    /**
     * Plays an asset by file name on a background thread with a fresh MediaPlayer. The player is
     * prepared asynchronously, started when ready and released when playback completes.
     */
    fun playMusic(rawId: String) {
        Task.callInBackground(object : Callable<Void?> {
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
                val assets: AssetManager = AppContext.context.resources.assets
                var afd: AssetFileDescriptor? = null
                try {
                    afd = assets.openFd(rawId)
                    player.setDataSource(
                        afd.fileDescriptor, afd.startOffset, afd.length
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The descriptor is closed right after setDataSource, in both the success and
                    // the failure case.
                    afd?.close()
                }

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


    // 右侧 时间 问答
    fun refreshRightDayCash() {
        // Updates the daily-cash panel. The computation runs on a background thread and the view
        // changes are posted to the UI thread. With no claimable luck and no day cash, it shows
        // right count / current tier; otherwise it shows the claimable label and calls
        // startDayBgAnim.
        if (isShop()) {
            return
        }
        if (!isAdded) {
            return
        }

        Task.call(object : Callable<Void?> {
            override fun call(): Void? {
                val totalSize = UserDataStore.getQuestionRightNum()
                var hasLuck = false


                var remoteDayLucks: List<VAnswer.DayLuck?>? = MainActivity.dayLucks

                // Falls back to the stored JSON with spaces removed. A parse failure leaves the
                // list empty.
                if (remoteDayLucks == null || remoteDayLucks.isEmpty()) {
                    var everyDayLuckSttus: String =
                        PreferenceCache.getInstance().getString("EVERY_DAY_LUCK_STUTAS", "")

                    if (everyDayLuckSttus.length != 0 && everyDayLuckSttus.contains(" ")) {
                        everyDayLuckSttus = everyDayLuckSttus.replace(" ", "")
                    }
                    try {
                        val listType =
                            object : TypeToken<List<VAnswer.DayLuck>>() {
                            }.getType()

                        remoteDayLucks =
                            LuckDataConverter.fromJson(everyDayLuckSttus, listType) as List<VAnswer.DayLuck?>?
                    } catch (e: Exception) {
                    }
                }

                val list = TreeSet<Int?>()
                if (remoteDayLucks != null && remoteDayLucks.size > 0) {
                    // The scan stops at the first entry with isLuck 1, so thresholds after it are
                    // not collected; that case takes the label path, which does not use them.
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
                // Tiers default to 100, 200, 300 and 400. They are replaced by positive nums only
                // when exactly four distinct nums were collected, in ascending TreeSet order.
                // Example: {50, 150, 300, 600} with 120 right shows 120/150.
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


                if (!hasLuck && !(UserDataStore.getDayCash() > 0.0)) {
                    val finalTotalSize = totalSize
                    val finalOneMaxNum = oneMaxNum
                    val finalTwoMaxNum = twoMaxNum
                    val finalThreeMaxNum = threeMaxNum
                    val finalFourMaxNum = fourMaxNum

                    Task.call(object : Callable<Void?> {
                        override fun call(): Void? {
                            // A running daily Lottie is stopped, rewound and swapped for the idle
                            // view before the progress text is set.
                            if (binding != null && binding!!.dayLottie != null) {
                                if (binding!!.dayLottie!!.isAnimating()) {
                                    binding!!.dayLottie!!.setVisibility(View.INVISIBLE)
                                    if (binding!!.dayIdleView != null) {
                                        binding!!.dayIdleView!!.setVisibility(View.VISIBLE)
                                    }
                                    binding!!.dayLottie!!.cancelAnimation()
                                    binding!!.dayLottie!!.setProgress(0f)
                                }
                            }

                            if (binding != null && binding!!.dayCashTipTv != null) {
                                // Example with the default tiers: 250 right shows 250/300. 450,
                                // past the last tier, shows 450/400.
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
                    }, Task.UI_THREAD_EXECUTOR)
                } else {
                    if (binding != null && binding!!.dayCashTipTv != null) {
                        Task.call(object : Callable<Void?> {
                            override fun call(): Void? {
                                // The label, its 12 dp icon and 3 px padding are set only when the
                                // text differs, so repeated refreshes skip setText.
                                if ("可提现" != binding!!.dayCashTipTv!!.getText()) {
                                    binding!!.dayCashTipTv!!.setText("可提现")
                                    binding!!.dayCashTipTv!!.setCompoundDrawablePadding(3)
                                    val drawableLeft = AppContext.context
                                        .getResources().getDrawable(R.drawable.day_tip_icon)
                                    drawableLeft.setBounds(
                                        0,
                                        0,
                                        DensityUtil.dpToPx(12.0f),
                                        DensityUtil.dpToPx(12.0f)
                                    )
                                    binding!!.dayCashTipTv!!.setCompoundDrawables(drawableLeft, null, null, null)
                                }
                                // startDayBgAnim makes its own check against the dayCashStateTv
                                // text before it plays.
                                startDayBgAnim()
                                return null
                            }
                        }, Task.UI_THREAD_EXECUTOR)
                    }
                }

                return null
            }
        }, Task.BACKGROUND_EXECUTOR)
    }

    // 答题可提现
    fun refreshRightTask() {
        // Updates the answer-task panel. State is read on a background thread and the view changes
        // are posted to the UI thread. Task state 1 or positive task cash shows the claimable
        // label, the bobbing animation and the Lottie, unless taskRefreshDisabled is set.
        // Otherwise task state goes back to 0, the bobbing stops and the remaining question count
        // is shown.
        if (isShop()) {
            return
        }
        if (!isAdded) {
            return
        }


        Task.call(object : Callable<Void?> {
            override fun call(): Void? {
                val currentQuestionNum = UserDataStore.getQuestionNum()
                val totalNum = UserDataStore.getTotalQuestionCount()

                if (UserDataStore.getTaskState() == 1 || UserDataStore.getTaskCash() > 0.0) {
                    if (AppConfig.taskRefreshDisabled) {
                        return null
                    }
                    if (binding != null && binding!!.taskCashTipTv != null && binding!!.taskCashEnvView != null) {
                        if (binding!!.taskLottie != null) {
                            if (binding!!.taskIdleView != null) {
                                // Returns when the Lottie is already visible, so the bobbing
                                // animation is not started again on top of the running one.
                                if (binding!!.taskLottie!!.getVisibility() == View.VISIBLE) return null

                                Task.call(object : Callable<Void?> {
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
                                }, Task.UI_THREAD_EXECUTOR)
                            }
                        }
                    }
                } else {
                    Task.call(object : Callable<Void?> {
                        override fun call(): Void? {
                            var html: String

                            // Stops the bobbing that the claimable branch started.
                            animatorSet?.cancel()
                            UserDataStore.setTaskState(0)
                            // 剩余题数为负时沿用总数，总数也为负时显示 20
                            if (totalNum - currentQuestionNum >= 0) {
                                html = (totalNum - currentQuestionNum).toString()
                            } else {
                                html = if (totalNum < 0) "20" else totalNum.toString()
                            }

                            if (binding?.taskCashTipTv != null && binding?.taskLottie != null && binding?.taskIdleView != null) {
                                val tipText = binding?.taskCashTipTv?.text.toString()
                                // Skips the update when the current text already contains the
                                // number, so repeated refreshes leave the view alone.
                                if (!TextUtils.isEmpty(tipText) && tipText.contains(html)) return null

                                val tempText = AppContext.context
                                    .getResources().getString(R.string.con_answer_get_cash, html)
                                val builder = SpannableStringBuilder(tempText)
                                // The number, from index 2 up to the first key character, is sized
                                // to 13 sp in pixels with rounding, for example 13 × 3 + 0.5 gives
                                // 39 px at scaledDensity 3, and then coloured.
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
                                binding?.taskLottie?.cancelAnimation()
                            }
                            return null
                        }
                    }, Task.UI_THREAD_EXECUTOR)
                }
                return null
            }
        }, Task.BACKGROUND_EXECUTOR)
    }


    fun refreshTimeFinishEvent(event: RefreshDownTickEvent?) {
        Task.callInBackground(object : Callable<Void?> {
            override fun call(): Void? {
                return null
            }
        })
    }


    /**
     * Subscribed on the main thread, and also called directly from onViewCreated. Refreshes the
     * top cash and task panel, the diamond question count and the daily panel, each only when its
     * views exist.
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


    /**
     * Becoming visible unmutes and resumes the current video, plays it if paused and, outside
     * isShop, restarts the daily animation and the cash text. Becoming hidden pauses, mutes and
     * stops the daily animation.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this@SmallVideoFragment, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisibleHint = isVisibleToUser
        isFragmentShow = isVisibleToUser
        // The pager sets the hint before the page's view exists.
        if (!::binding.isInitialized) return


        if (isVisibleToUser) {
            //恢复播放
            videoViewAudioMute(false)
            if (mCurrentVideoView != null) {
                mCurrentVideoView!!.onResume()
                if (mCurrentVideoView!!.isPause()) {
                    mCurrentVideoView!!.play()
                }
                TTVideoEngineLog.d(
                    "momomoney", "setUserVisibleHint->mCurrentVideoView.onResume()" +
                            " isVisibleToUser:" + isVisibleToUser
                )
            }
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
            // Muted after the pause, so a later resume must unmute, which the visible branch does.
            videoViewAudioMute(true)
            TTVideoEngineLog.d(
                "momomoney",
                "setUserVisibleHint->videoViewAudioMute" + " isVisibleToUser:" + isVisibleToUser
            )
            cancelDayBgAnim()
        }
    }


    override fun onInitComplete() {}

    override fun onPageSelected(position: Int, view: View) {
        // The layout manager may report the page already showing again.
        if (position == mLastPosition) return
        // The previous view is muted, paused and released before the new page's view is taken.
        cleanUp()
        mLastPosition = position
        mCurrentVContentItem = mAdapter!!.getItem(position)
        mCurrentVideoView = view.findViewById(R.id.video_view)
        if (!isShop()) answerViewVisi(position, view)
        // Saved as questContentListData reads them: the item's server page and its index in that page
        val batch = contentBatches.last { it[0] <= position }
        // Needs a batch that starts at or before position; last with a predicate throws when none
        // matches. Example: batches [0, 1, 5] and [15, 2, 0] with position 17 pick the second
        // batch and save index 2 on page 2.
        PreferenceCache.getInstance().put("APP_CONTENT_DATA_INDEX", batch[2] + position - batch[0])
        PreferenceCache.getInstance().put("APP_CONTENT_DATA_PAGE", batch[1])
        // Prefetches when within two items of the end. Example: 10 items at position 8 request the
        // next page. isRequestDataState keeps repeated selections from sending duplicate requests.
        if (position + 2 >= mAdapter!!.itemCount) questContentListData(true)
        setFragmentVisiHintVideoPlay(mCurrentVideoView!!)
    }

    /**
     * Shows the finger hint unless isShop is true, the hint is already visible or no item is
     * selected. The top margin is 6 dp when option one is right and 65 dp otherwise, and the
     * Lottie starts only if it is not already running.
     */
    fun showFingerView() {
        if (isShop()){
            return
        }
        if (binding.rewardAnimation == null) {
            return
        }
        if (binding.rewardAnimation.visibility == View.VISIBLE) {
            return
        }
        val vContentItem = mCurrentVContentItem ?: return
        var dp = 65f
        val answerOneRight = vContentItem.isAnswerOneRight
        binding.rewardAnimation.visibility = View.VISIBLE
        if (answerOneRight) dp = 6f
        val topMargin = DensityUtil.dpToPx(dp).toInt()
        var params =
            binding.rewardAnimation.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topMargin
        binding.rewardAnimation.layoutParams = params
        if (!binding.rewardAnimation.isAnimating()) {
            binding.rewardAnimation.playAnimation()
        }
    }

    /**
     * Runs 200 ms after the call. The list comes from MainActivity.forwardDelayList or, when that
     * is empty, from the PERCENT_DELAY_ID preference. The dialog shows only for an attached, shown
     * fragment with none showing, when needShowNotifyPer is false and both storage permissions are
     * held. When the list is empty or needShowNotifyPer is true, the flag is cleared so a later
     * call can show the dialog.
     */
    fun tryShowDelayDialog() {
        myHandler.postDelayed({
            if (!isAdded || activity == null || !isFragmentShow || dialogWithdrawalHasDelay?.isShowing == true) return@postDelayed
            var delayList: List<*>? = MainActivity.forwardDelayList
            if (delayList == null || delayList.isEmpty()) {

                val infoStr: String = PreferenceCache.getInstance().getString("PERCENT_DELAY_ID", "")
                var list: ArrayList<*>? = null
                if (!TextUtils.isEmpty(infoStr)) {
                    val type = DelayListTypeToken().type
                    list = LuckDataConverter.fromJson(infoStr, type) as ArrayList<*>?
                }
                if (list == null) {
                    list = ArrayList<Any?>()
                }
                if(list.isNotEmpty()){
                    delayList = list
                }
            }
            if (delayList != null && delayList.isNotEmpty() && !MainActivity.needShowNotifyPer) {
                if (AppContext.hasPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) && AppContext.hasPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    dialogWithdrawalHasDelay = WithdrawDelayDialog.Builder(requireActivity()).apply {
                                withWithdrawList(delayList as List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>)
                            }.build()

                }
            } else {
                MainActivity.needShowNotifyPer = false
            }
        }, 200)
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    fun videoFinish(videoFinishEvent: VideoFinishEvent?) {
        if (videoFinishEvent == null){
            return
        }
        val finishVid = videoFinishEvent.vid
        val curVContentItem   = mCurrentVContentItem?:return
        val curVid = curVContentItem.vid
        if (AppContext.isEmptyString(finishVid) ||AppContext.isEmptyString(curVid) ){
            return
        }
        if (finishVid != curVid){
        }
    }

    /**
     * Does nothing until a page has been selected.
     */
    fun videoViewAudioMute(isMute:Boolean){
        mCurrentVideoView?.let{
            it.mute(isMute)
            TTVideoEngineLog.d("momomoney","videoViewAudioMute->mCurrentVideoView.mute()  ")
        }

    }

    fun widthToNext(){
        mAdapter?.let {
            val all = it.all
            if(all!= null && all.size > 0){
                if (mLastPosition >= 0 && mLastPosition < all.size){
                    val item = all[mLastPosition]
                    item?.let { model->
                        val answerState = model.answerState
                        if (answerState == 1 || answerState == 1){
                            // SCROLL_NEXT has the same value as MSG_STATE_AUTO, so this removes
                            // pending auto-scrolls, and the message goes through that branch's 500
                            // ms throttle and auto_scroll check.
                            myHandler.removeMessages(SCROLL_NEXT)
                            val message = Message.obtain()
                            message.what = SCROLL_NEXT
                            message.obj = mLastPosition
                            myHandler.sendMessage(message)
                        }
                    }
                }
            }
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    /**
     * Ignores the event's payload. Any withdrawal result refreshes the top cash, task and daily
     * panels.
     */
    fun withDrawalResult(result:WithDrawalResultEvent?){
        setTopCurCashTv()
        refreshRightTask()
        refreshRightDayCash()
    }

}
