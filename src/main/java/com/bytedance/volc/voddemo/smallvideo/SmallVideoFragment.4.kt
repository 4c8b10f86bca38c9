package com.bytedance.volc.voddemo.smallvideo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.Fragment
import app.dialog.CircleRewardDialog
import app.dialog.DelayedWithdrawalDialog
import app.dialog.LuckDrawWithdrawalDialog
import app.dialog.MargeCardDialog
import app.dialog.MargeCardDismissRunnable
import app.dialog.NineRewardDialog
import app.dialog.OpenDialog
import app.dialog.OpenDialogAnimationChain
import app.dialog.WithdrawDelayDialog
import app.dialog.WithdrawalDialog
import app.user.data.UserDataStore
import app.util.DensityUtil
import com.app.application.VodApp
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.yd.make.mi.event.TimeEvent
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VLuckWithdrawal.ResultDTO
import com.yd.make.mi.model.VLuckWithdrawal.ResultDTO.UserWithdrawDTO

/**
 * Hosts the reward and withdrawal dialog flows. Each dialog field keeps the last instance built so
 * a flow can check isShowing and avoid stacking a second copy of the same dialog.
 */
class SmallVideoFragment : Fragment(), RecyclerViewPagerListener, View.OnClickListener {
    var binding: FragmentSmallVideoBinding? = null
    private var dialogDelayedWithdrawal: DelayedWithdrawalDialog? = null
    private var dialogWithdrawalHasDelay: WithdrawDelayDialog? = null
    private var dialogNineReward: NineRewardDialog? = null
    private var dialogRedOpen: OpenDialog? = null
    private var dialogWithdrawal: WithdrawalDialog? = null
    private var dialogLuckDrawWithdrawal: LuckDrawWithdrawalDialog? = null
    private var dialogCircleReward: CircleRewardDialog? = null
    private var vLuckWithdrawal: VLuckWithdrawal? = null
    private var isExplain = false
    private var nineRewardTime: Long = 0
    private var cirlceRewardTime: Long = 0
    private var circleResultDto: ResultDTO? = null

    /**
     * Runs only when rewardCash > 0. After a 300 ms delay it closes the nine and circle reward
     * dialogs, then picks a follow-up dialog by result.type: 3 delayed withdrawal, 1 luck draw, 2
     * open then withdrawal. Any other type shows nothing.
     */
    fun afterNineReward(rewardCash: Int) {
        val now = System.currentTimeMillis()
        // Ignore calls arriving within 500 ms of the previous one
        if (now - nineRewardTime < 500) {
            return
        }
        // Only accepted calls move the timestamp. With calls at 0, 400 and 800 ms, the one at 400
        // is dropped and the one at 800 runs, because 800 - 0 >= 500.
        nineRewardTime = now
        // refreshRightTask runs only while the binding and both of these views are present.
        if (binding != null && binding!!.footerText != null && binding!!.overlayLabel != null) {
            refreshRightTask()
        }

        if (activity !=null){
            (activity as MainActivity).withdrawTipIsShow()
        }

        if (rewardCash > 0) {
            // The follow-up runs 300 ms later, when the fragment may no longer be added, so
            // isAdded is checked again before dismissing.
            myHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (dialogNineReward != null && dialogNineReward!!.isShowing && isAdded) {
                        dialogNineReward!!.dismiss()
                    }
                    if (dialogCircleReward != null && dialogCircleReward!!.isShowing && isAdded) {
                        dialogCircleReward!!.dismiss()
                    }
                    // vLuckWithdrawal is read when the runnable fires, not when afterNineReward
                    // was called. A null result ends the flow after the dismissals.
                    val result: ResultDTO? = vLuckWithdrawal?.result
                    if (result != null) {
                        var hasRewardUserWithdraw = false
                        val rewardUserWithdraws = result.rewardUserWithdraw
                        // A non-empty rewardUserWithdraw list replaces the shared forwardDelayList
                        // and is persisted. An empty or null list leaves the earlier shared list
                        // in place, and later withdraw-delay dialogs read that list. The flag then
                        // drives showProgress and autoStart.
                        if (rewardUserWithdraws != null && rewardUserWithdraws.isNotEmpty()) {
                            MainActivity.forwardDelayList = rewardUserWithdraws
                            UserDataStore.saveForwardDelayList(rewardUserWithdraws)
                            hasRewardUserWithdraw = true
                        }
                        val userWithdraws = result.userWithdraw
                        when (result.type) {
                            3 -> {
                                // Only the first userWithdraw entry counts. It must itself have
                                // type 3 with positive withdrawCash and expireTime, or no dialog
                                // is built.
                                if (activity != null && userWithdraws != null && userWithdraws.isNotEmpty() && userWithdraws[0] != null) {
                                    val userWithdrawDTO = userWithdraws[0]
                                    if (userWithdrawDTO.type == 3) {
                                        if (userWithdrawDTO.withdrawCash > 0 && userWithdrawDTO.expireTime > 0) {
                                            val delayedBuilder =
                                                DelayedWithdrawalDialog.DelayedWithdrawalBuilder(
                                                    activity
                                                )
                                            delayedBuilder.setSurplusTime(userWithdrawDTO.expireTime)
                                            val params = delayedBuilder.params
                                            params.price = userWithdrawDTO.withdrawCash
                                            params.showProgress = hasRewardUserWithdraw
                                            // This path hides the countdown; circleNineReward
                                            // shows it for the same dialog.
                                            params.showCountdown = false
                                            delayedBuilder.setListener(object :
                                                DelayedWithdrawalDialog.DelayedWithdrawalListener() {
                                                override fun onClose() {
                                                    super.onClose()
                                                    // With merge cards pending, the merge-card dialog
                                                    // comes first and the withdraw-delay dialog is built
                                                    // only after it closes. Otherwise the withdraw-delay
                                                    // dialog is built directly.
                                                    if (activity != null && result.mergeCardNum > 0) {
                                                        val builder: MargeCardDialog.Builder =
                                                            MargeCardDialog.Builder()
                                                        builder.activity = this@SmallVideoFragment.activity
                                                        builder.onEventListener = object : MargeCardDialog.CloseListener() {

                                                            override fun onClose() {
                                                                super.onClose()
                                                                // Skip building when a withdraw-delay dialog is
                                                                // already on screen, so two are never stacked.
                                                                if (dialogWithdrawalHasDelay == null || !dialogWithdrawalHasDelay!!
                                                                        .isShowing()
                                                                ) {
                                                                    val forwardDelayList = MainActivity.forwardDelayList
                                                                    if (activity != null && forwardDelayList != null && !(forwardDelayList.isEmpty())) {
                                                                        val delayBuilder =
                                                                            WithdrawDelayDialog.Builder(activity)
                                                                        delayBuilder.withWithdrawList(forwardDelayList)
                                                                        // The instance is kept so the isShowing checks in
                                                                        // the other close paths can see it.
                                                                        dialogWithdrawalHasDelay = delayBuilder.build()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // builder.activity is non-null here because it was
                                                        // copied from the activity checked just above.
                                                        val cardDialog = MargeCardDialog(builder.activity!!)
                                                        cardDialog.builder = builder
                                                        val scaleX = ObjectAnimator.ofFloat(
                                                            cardDialog.binding.contentView,
                                                            "scaleX",
                                                            0f,
                                                            1f
                                                        )
                                                        val scaleY = ObjectAnimator.ofFloat(
                                                            cardDialog.binding.contentView,
                                                            "scaleY",
                                                            0f,
                                                            1f
                                                        )
                                                        scaleX.cancel()
                                                        scaleY.cancel()
                                                        val animatorSet = AnimatorSet()
                                                        cardDialog.animatorSet = animatorSet
                                                        // Pop-in from scale 0 to 1 over 400 ms on an
                                                        // ease-out curve with control points (0.32, 0.94)
                                                        // and (0.6, 1).
                                                        animatorSet.interpolator =
                                                            PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f)
                                                        animatorSet.duration = 400
                                                        animatorSet.playTogether(scaleX, scaleY)
                                                        animatorSet.start()
                                                        // The dismiss runnable fires 1400 ms after start, so
                                                        // the card stays fully scaled for about 1400 - 400 =
                                                        // 1000 ms. It is queued before the finishing check
                                                        // below, so it is posted even when show() is
                                                        // skipped.
                                                        cardDialog.handler.postDelayed(
                                                            MargeCardDismissRunnable(cardDialog),
                                                            1400
                                                        )
                                                        val cardContext = builder.activity
                                                        // Showing a dialog window on a finishing Activity
                                                        // throws a bad-token error, so show() is called only
                                                        // for a live Activity.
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
                                                                WithdrawDelayDialog.Builder(activity)
                                                            delayBuilder.withWithdrawList(forwardDelayList)
                                                            dialogWithdrawalHasDelay = delayBuilder.build()
                                                        }
                                                    }
                                                }

                                                override fun onFind() {
                                                    super.onFind()
                                                    // "Find" goes through the same path as tapping
                                                    // diamondText. binding must still be set when this
                                                    // callback fires.
                                                    onClick(binding!!.diamondText)
                                                }
                                            })
                                            dialogDelayedWithdrawal = delayedBuilder.create()
                                        }
                                    }
                                }
                            }
                            // Type 1 uses result.rewardCash. The dialog starts automatically only
                            // when this result carried rewardUserWithdraw entries.
                            1 -> {
                                if (result.rewardCash > 0) {
                                    if (activity != null) {
                                        if (dialogLuckDrawWithdrawal == null || !dialogLuckDrawWithdrawal!!.isShowing) {
                                            val luckBuilder =
                                                LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(
                                                    activity
                                                )
                                            luckBuilder.params.bonus = UserDataStore.getBonus()
                                            val params = luckBuilder.params
                                            params.amount = result.rewardCash
                                            params.autoStart = hasRewardUserWithdraw
                                            luckBuilder.setListener(object :
                                                LuckDrawWithdrawalDialog.WithdrawalListener() {
                                                override fun onClose() {
                                                    super.onClose()
                                                    // Closing and loading the withdrawal both zero the
                                                    // stored reward cash and refresh the task, top cash
                                                    // and day cash views before the withdraw-delay
                                                    // dialog is considered.
                                                    UserDataStore.resetRewardCash(0.0)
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
                                                            WithdrawDelayDialog.Builder(activity)
                                                        delayBuilder.withWithdrawList(forwardDelayList)
                                                        dialogWithdrawalHasDelay = delayBuilder.build()
                                                    }
                                                }

                                                override fun onWithdrawalLoad() {
                                                    super.onWithdrawalLoad()
                                                    UserDataStore.resetRewardCash(0.0)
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
                                                            WithdrawDelayDialog.Builder(activity)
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
                            // Type 2 needs a first entry with expireTime > 0. Its fields are
                            // copied into locals so the nested listeners below use the values from
                            // this moment.
                            2 -> {
                                if (userWithdraws != null && userWithdraws.size > 0) {
                                    val withdrawDTO = userWithdraws[0]
                                    if (withdrawDTO.expireTime > 0) {
                                        val finalIsExplain = withdrawDTO.isExplain
                                        val finalWithdrawCash = withdrawDTO.withdrawCash
                                        val finalExpire = withdrawDTO.expireTime
                                        val finalHasRewardUserWithdraw = hasRewardUserWithdraw
                                        val finalWithdrawId = withdrawDTO.id
                                        if (activity != null) {
                                            // A new open dialog is built only when none is
                                            // showing.
                                            if (dialogRedOpen == null || !dialogRedOpen!!.isShowing) {
                                                val fragmentActivity = activity
                                                val builder = OpenDialog.OpenDialogBuilder()
                                                if (fragmentActivity != null) {
                                                    builder.activity = fragmentActivity
                                                }
                                                builder.onEventListener = object : OpenDialog.OpenDialogListener() {
                                                    // Closing the open dialog clears any reward dialogs
                                                    // and drops their references, then opens the
                                                    // withdrawal dialog unless one is already showing.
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
                                                                    activity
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
                                                                    // The withdrawal screen is opened with the id
                                                                    // captured from the first userWithdraw entry.
                                                                    goToWithdrawal(
                                                                        finalWithdrawId
                                                                    )
                                                                }
                                                            })
                                                            dialogWithdrawal = withdrawalBuilder.build()
                                                        }
                                                    }
                                                }
                                                // builder.activity is non-null here because it was
                                                // set from fragmentActivity above.
                                                val openDialog = OpenDialog(builder.activity!!)
                                                // The same fadeIn instance runs on the background
                                                // and the content, 200 ms each. When it ends,
                                                // OpenDialogAnimationChain runs the 500 ms move and
                                                // fade steps.
                                                val fadeIn = AlphaAnimation(0f, 1f)
                                                fadeIn.duration = 200
                                                fadeIn.fillAfter = false
                                                val firstSet = AnimationSet(true)
                                                val secondSet = AnimationSet(true)
                                                // The negative distance moves the view up by 40 dp.
                                                // moveDown below moves it down by the same amount.
                                                val moveUpDistance = DensityUtil.dp2px(-40f)
                                                val moveUp = TranslateAnimation(0f, 0f, 0f, moveUpDistance)
                                                val moveDownDistance = DensityUtil.dp2px(40f)
                                                val moveDown = TranslateAnimation(0f, 0f, 0f, moveDownDistance)
                                                moveUp.duration = 500
                                                moveUp.fillAfter = false
                                                moveDown.duration = 500
                                                moveDown.fillAfter = false
                                                val fadeOut = AlphaAnimation(1f, 0f)
                                                fadeOut.duration = 500
                                                fadeOut.fillAfter = false
                                                openDialog.binding.backgroundView.startAnimation(fadeIn)
                                                openDialog.binding.contentView.startAnimation(fadeIn)
                                                // The listener is attached before show(), and no
                                                // animation callbacks fire until the dialog is
                                                // drawn.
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
                                                // The reference is kept even when show() was
                                                // skipped, and its isShowing then stays false.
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
        val openTime = VodApp.openTime
    }

    /**
     * Same 500 ms drop window as afterNineReward, with its own timestamp. Runs only when ts > 0. A
     * stored positive reward cash takes priority; otherwise the first entry of circleResultDto may
     * yield a delayed withdrawal dialog.
     */
    fun circleNineReward(ts: Int) {
        val now = System.currentTimeMillis()
        // Ignore calls arriving within 500 ms of the previous one
        if (now - cirlceRewardTime < 500) {
            return
        }
        cirlceRewardTime = now
        if (ts > 0) {
            myHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (dialogNineReward != null && dialogNineReward!!.isShowing()) {
                        dialogNineReward!!.dismiss()
                    }
                    if (dialogCircleReward != null && dialogCircleReward!!.isShowing()) {
                        dialogCircleReward!!.dismiss()
                    }
                    // circleResultDto is read when the runnable fires, 300 ms after the call.
                    val result: ResultDTO? = circleResultDto
                    if (activity != null && UserDataStore.getRewardCash() > 0) {
                        if (dialogLuckDrawWithdrawal == null || !dialogLuckDrawWithdrawal!!.isShowing) {
                            val luckBuilder =
                                LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(activity)
                            luckBuilder.params.bonus = UserDataStore.getBonus()
                            // The amount comes from UserDataStore here, not from a server result.
                            luckBuilder.params.amount = UserDataStore.getRewardCash()
                            luckBuilder.setListener(object : LuckDrawWithdrawalDialog.WithdrawalListener() {
                                override fun onWithdrawalLoad() {
                                    super.onWithdrawalLoad()
                                    // This path resets through resetCash and refreshes only the
                                    // day cash view, unlike the type 1 path in afterNineReward.
                                    UserDataStore.resetCash(0.0)
                                    refreshRightDayCash()
                                }
                            })
                            dialogLuckDrawWithdrawal = luckBuilder.build()
                        }
                    } else if (activity != null && result != null && result.userWithdraw != null && result.userWithdraw.size > 0 && result.userWithdraw
                            .get(0) != null
                    ) {
                        val withdrawDTO: UserWithdrawDTO = result.userWithdraw.get(0)
                        if (withdrawDTO.type == 3) {
                            if (withdrawDTO.withdrawCash > 0) {
                                val countdownTime = result.expire
                                val delayedBuilder =
                                    DelayedWithdrawalDialog.DelayedWithdrawalBuilder(activity)
                                // Unlike the type 3 path in afterNineReward, expireTime is not
                                // required to be positive here, and the countdown is shown.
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
     * Only dialogs that are showing are dismissed and released. A built but hidden dialog keeps
     * its reference.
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
}
