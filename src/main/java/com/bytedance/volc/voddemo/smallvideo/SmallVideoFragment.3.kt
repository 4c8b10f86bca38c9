package com.bytedance.volc.voddemo.smallvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.meme.R
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.yd.make.mi.event.AdCloseEvent
import com.yd.make.mi.event.AdRewardResultEvent
import com.yd.make.mi.model.VContentItem
import app.click.config.global.AppConfig
import app.click.base.app.core.AppContext
import app.click.ui.util.display.DensityUtil
import app.click.text.util.common.StringUtils
import tasks.TaskContinuation
import tasks.TaskExecutor
import java.util.concurrent.Callable

class SmallVideoFragment : Fragment(),RecyclerViewPagerListener,View.OnClickListener {
    companion object {
        /**
         * This count is a companion property, so it is shared by every instance of this fragment.
         */
        var continueRightCount = 0

        /**
         * Message what codes handled by myHandler. They must stay distinct.
         */
        const val MSG_AdReward = 3007
        const val MSG_STATE_AUTO = 3002
        const val MSG_STATE_AD_REWARD = 1002
    }

    lateinit var binding: FragmentSmallVideoBinding

    private var mAdapter: BaseAdapter<VContentItem>? = null
    private var mCurrentVideoView: VOLCVideoView? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * -1 means no page has been selected yet.
     */
    private var mLastPosition = -1
    private var isCurrentRight = false

    private var canShowAd = false
    private var isExplain = false

    /**
     * Requires binding to be set. A remaining count of -1 shows 0 nodes, 0 shows 4, and any other
     * value is shown as is.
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
     * Only the first view's visibility is checked. The group is assumed to change together, so
     * setting one member separately can make a later call return early.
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
     * Same rule as the other group helpers: askConBg stands for the whole group.
     */
    private fun showAskConGroupView(visible:Int){
        if(binding.askConBg.visibility == visible){
            return;
        }
        binding.askConBg.visibility = visible
        binding.askConCashTv.visibility = visible
        binding.askConIcon.visibility = visible
    }

    fun showAskConRedView(visible:Int){
        if(binding.askConRedBg.visibility == visible){
            return;
        }
        binding.askConRedBg.visibility = visible
        binding.askConRedLight.visibility = visible
        binding.askConRedPacket.visibility = visible
        binding.askConRedText.visibility = visible
    }

    private fun showAskGroupView(visible:Int){
        if(binding.askCashTv.visibility == visible){
            return;
        }
        binding.askCashTv.visibility = visible
        binding.askRedIcon.visibility = visible
        binding.askLight.visibility = visible
    }

    fun showAskRedView(visible:Int){
        if(binding.askRedBg.visibility == visible){
            return;
        }
        binding.askRedBg.visibility = visible
        binding.askRedLight.visibility = visible
        binding.askRedPacket.visibility = visible
        binding.askRedText.visibility = visible
    }

    private fun startAdRedAnim(adRewardCash:Double) {
        if(isShop()) return;
        if(!isAdded) return;
        playMusic("coin_s.m4a")
        // The four reward views are made visible here, but not the fly coins. The coins appear
        // only when the delayed runnable runs, so showAdGroupView is not used.
        binding.adRewardRed.visibility = View.VISIBLE
        binding.adRewardCashTv.visibility = View.VISIBLE
        binding.adRewardFrame.visibility = View.VISIBLE
        binding.adRewardBg.visibility = View.VISIBLE
        // The cash is formatted with two decimals using the default locale.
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
        // One-element array used as a mutable flag captured by the listener, so the end body runs
        // at most once per call of this method.
        var isStrart = booleanArrayOf(true)

        scaleXAnimBigFa.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isStrart[0]) {
                    isStrart[0] = false
                    // The coins fly 550 ms after the background has finished scaling in.
                    myHandler.postDelayed(object : Runnable {
                        override fun run() {
                            binding.adFlyCoin1.visibility = View.VISIBLE
                            binding.adFlyCoin2.visibility = View.VISIBLE
                            binding.adFlyCoin3.visibility = View.VISIBLE
                            binding.adFlyCoin4.visibility = View.VISIBLE

                            val startX = binding.adRewardCoinStart.x
                            // Coin path starts 41dp above the start marker, then is shifted 16dp
                            // left. All of these values are view positions in pixels.
                            val startY = binding.adRewardCoinStart.y - DensityUtil.dp2px(41f)

                            val endX = startX - DensityUtil.dp2px(16f)
                            val endY = startY

                            var endXx = binding.topCashIcon.x
                            var endYy = binding.topCashIcon.y

                            val animationSet = AnimationSet(true)
                            // Each coin moves by twice the offset from (endX, endY) to the top
                            // cash icon. If topCashIcon.x is 100 and endX is 300, the X delta is
                            // -400 px.
                            val translateAnimation = TranslateAnimation(
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endXx - endX) * 2f,
                                Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, (endYy - endY) * 2f
                            )
                            translateAnimation.duration = 350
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

                            // Coins start 0, 150, 250 and 400 ms into this runnable. Each runs 350
                            // ms, so the fourth ends at 750 ms.
                            binding.adFlyCoin1.startAnimation(animationSet)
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

                            // At 650 ms every coin and the reward labels are hidden, and the red
                            // packet shrinks back to zero.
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
                                    var isStrart = booleanArrayOf(true)
                                    scaleXAnimRed.addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            super.onAnimationEnd(animation)
                                            if (isStrart[0]) {
                                                isStrart[0] = false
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
                                                // The ad becomes showable again only after the whole
                                                // reward sequence has finished.
                                                canShowAd = false
                                                setTopCurCashTv()

                                                // Removing before sending keeps at most one
                                                // MSG_AdReward pending on myHandler.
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

    private fun startAskAnim(adCash:Double){
        // With AppConfig.enabled no reward animation plays. After a right answer, the next auto
        // step is posted 700 ms later with the current position.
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
        // In shop mode the animation is skipped and the flow moves straight to MSG_AdReward.
        if(isShop()){
            myHandler.removeMessages(MSG_AdReward)
            myHandler.sendEmptyMessage(MSG_AdReward)
            return;
        }
        playMusic("coin_s.m4a")
        var addPercent = 0.0
        var flasTime = false
        var adRewardCash = adCash
        // With more than one right answer in a row, 20% is split off as a separate bonus, rounded
        // to cents and at least 0.01. For 0.37: bonus round(7.4)/100 = 0.07, shown amount 0.30.
        // For 0.02: 0.004 rounds to 0, so the floor makes the bonus 0.01 and the amount 0.01. For
        // 0.01 the whole amount becomes bonus and the shown amount is 0.00.
        if(continueRightCount > 1){
            addPercent =  Math.round(0.2 * adRewardCash * 100.0) / 100.0
            if(addPercent < 0.01){
                addPercent = 0.01
            }
            adRewardCash =  Math.round((adRewardCash-addPercent) * 100.0) / 100.0
            flasTime = true
        }
        showAskGroupView(View.VISIBLE)
        //等级2以上
        if(flasTime){
            // The cast throws unless askLight sits directly in a ConstraintLayout.
            val params: ViewGroup.MarginLayoutParams = binding.askLight.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtil.dp2px(210f)
            params.width = DensityUtil.dp2px(210f)
            binding.askLight.layoutParams = params
            showAskConGroupView(View.VISIBLE)
        } else {
            val params: ViewGroup.MarginLayoutParams = binding.askLight.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtil.dp2px(158f)
            params.width = DensityUtil.dp2px(158f)
            binding.askLight.layoutParams = params
            showAskConGroupView(View.GONE)
        }
        binding.askCashTv.text = StringUtils.builderOf("+").append(String.format("%.2f", adRewardCash)).append("元").toString()
        binding.askConCashTv.text = StringUtils.builderOf("+").append(String.format("%.2f", addPercent)).append("元").toString()
        // This animator is created outside the background task, so the listener below can be
        // attached to it. It still plays as part of the set started on the UI thread.
        val xAnimatorProgressRed1 = ObjectAnimator.ofFloat(binding.askRedIcon, "scaleX", 0f, 1f)

        // The animator set is built on a background executor and started on the UI thread.
        TaskExecutor.call( object : Callable<AnimatorSet> {
            override fun call(): AnimatorSet {
                Thread.currentThread().name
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
        }, TaskExecutor.background).continueWith(object : TaskContinuation<AnimatorSet, Void?> {
            override fun then(task: TaskExecutor<AnimatorSet>?): Void? {
                // With no task, no animator set is started.
                if (task == null) {
                    return null
                }
                val animatorSet = task.result
                animatorSet?.start()
                return null
            }
        }, TaskExecutor.uiThread)
        var isStrart = booleanArrayOf(true)
        xAnimatorProgressRed1.addListener(AskAnimEndListener(this, isStrart, flasTime))
    }

    private fun startDayBgAnim() {
        if (!::binding.isInitialized || null == binding.dayCashLottie) {
            return
        }
        if (null == binding.dayCashStateTv) {
            return
        }
        var askState = binding.dayCashStateTv.text
        // The Lottie view replaces the static icon only for the exact state text shown. It is
        // started only when h() returns false.
        if ("可提现" == askState) {
            binding.dayCashLottie.visibility = View.VISIBLE
            binding.dayCashIcon.visibility = View.GONE
            if (!binding.dayCashLottie.h()) {
                binding.dayCashLottie.i()
            }
        }
    }

    private fun startDayGetCashAnim(backGroud_1:View,backGroud_2:View) {
        // One AnimatorSet is shared across calls and created on first use. Each call adds two new
        // animators to it.
        if( animatorSet == null){
            animatorSet = AnimatorSet()
        }
        // Views bob 0 to 10 to 0 px every 700 ms and repeat without end.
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

    var animatorSet: AnimatorSet? = null

    /**
     * When AppConfig.enabled, hides the user and cash views and rewinds the Lottie to progress 0.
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
            binding.dayCashLottie.b()
            binding.dayCashLottie.progress = 0f
        }
    }

    private fun videoRecyclerViewScrollPosition(){
        // Scrolls only if a next item exists. The current video is paused first. With
        // mLastPosition at -1 this scrolls to item 0.
        if (null != mRecyclerView && null != mAdapter && mAdapter!!.itemCount > mLastPosition + 1) {
            activityVideoViewPause()
            mRecyclerView?.smoothScrollToPosition(mLastPosition + 1)
        }
    }

    private var closeTime = 0L
    /**
     * Close events within 500 ms of the last one are dropped.
     */
    fun AdClose(event: AdCloseEvent) {
        val time = System.currentTimeMillis()
        if(time-closeTime<500) return
        closeTime=time
        // A positive stored reward is passed on as the message object. Otherwise the flow goes
        // straight to MSG_AdReward. adRewardCash is not reset here.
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

    var adRewardCash :Double = 0.0
    private var adRewardEventTime=0L
    /**
     * Events within 500 ms of the last one are dropped, including any task refresh.
     */
    fun AdRewardEvent(event: AdRewardResultEvent?) {
        val time = System.currentTimeMillis()
        if(time-adRewardEventTime<500) return
        adRewardEventTime=time

        refreshRightTask()
        canShowAd = false
        // A null event or adStatus 2 skips the reward and goes to MSG_AdReward. A null ecpm leaves
        // isExplain and adRewardCash at their previous values.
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

     /**
      * Only pauses; does nothing when no video view is current.
      */
     fun activityVideoViewPause() {
        if (mCurrentVideoView != null) {
            mCurrentVideoView!!.onPause()
            TTVideoEngineLog.d("momomoney",
                "activityVideoViewPause->  mCurrentVideoView.onPause();")
        }
    }

    /**
     * Has the same effect as activityVideoViewPause.
     */
    fun activityVideoViewPauseMute() {
        activityVideoViewPause()
    }
}
