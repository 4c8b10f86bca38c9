/*
 * Shows a full-screen dialog that cannot be cancelled. It displays up to three delayed-withdrawal
 * cards and then collects them one at a time toward the getCash view. Builder fills the card texts
 * from the withdrawal list, queues the cards in cardsToGather and, 300 ms later, calls
 * startShowAnimation for each card. When a show animation ends, it starts a one-second MSG_TICK
 * chain on the handler that counts down on the card at the head of the queue. When the count runs
 * out, playShrinkAnimation shrinks that card and posts MSG_END, which flies the card away and
 * attaches CardQueueAnimListener. dismiss stops the handler, cancels the four stored animator sets
 * and clears the stored delay list.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.animation.PathInterpolatorCompat
import app.util.DensityUtil
import app.base.util.time.TimeFormatter
import app.user.data.UserDataStore
import com.calrolin.meme.R
import com.bytedance.volc.voddemo.home.MainActivity
import com.torteren.stepcount.databinding.DialogWithdrawalHasDelayBinding
import com.yd.make.mi.model.VLuckWithdrawal
import bolts.Task

/**
 * 提现延迟 弹窗
 */
class WithdrawDelayDialog(context: Context) : Dialog(context, R.style.theme_full_dialog_dark) {
    companion object {
        const val INITIAL_STATE = 0
    }

    // 动画效果集合
    var cardAnimatorSet: AnimatorSet? = null
    /**
     * Each animator field holds only the most recently built set of its kind, because every method
     * that builds one assigns it anew; dismiss cancels whatever each field holds at that moment.
     */
    var viewAnimatorSet: AnimatorSet? = null
    var onAnimatorSet: AnimatorSet? = null
    var flyAwayAnimatorSet: AnimatorSet? = null

    /**
     * Released in dismiss when non-null; no code in this class assigns it.
     */
    var mediaPlayer: MediaPlayer? = null

    // 消息定义
    val MSG_TICK = 2101
    /**
     * Each MSG_TICK decrements this before it is checked. Starting from 5, the ticks show 4, 3, 2,
     * 1 and 0, and the sixth tick reaches -1 and triggers the shrink, about six seconds after a
     * show animation ends.
     */
    var countdownSeconds = 5 // 初始倒计时5秒
    /**
     * Posted by playShrinkAnimation 260 ms after the shrink starts, which is after its 233 ms
     * scale animation has finished.
     */
    val MSG_END = 2102

    // 动画配置
    val stepDelay = 300L
    /**
     * An HTML fragment appended after each formatted expiry duration; Html.fromHtml renders the
     * word inside the font tag in that colour.
     */
    val hintText = "内<font color = '#C86A24'>合成</font>可提现"
    /**
     * Cards in the order they are collected. Every countdown, shrink and fly-away step in this
     * class reads index 0.
     */
    val cardsToGather = ArrayList<View>()
    /**
     * Filled by build with multiples of stepDelay: one entry per card when there are two or three
     * cards, and none when there is one.
     */
    val delays = ArrayList<Long>()

    /**
     * Holds Builder's inputs. withdrawList starts empty, so build fills cards only after
     * withWithdrawList has added entries.
     */
    data class DialogParams(
        var activity: Context? = null,
        var withdrawList: MutableList<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> = ArrayList()
    )

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the dialog. It schedules the tick and end steps, and dismiss clears all of its
     * messages.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                MSG_TICK -> {
                    // 更新倒计时
                    countdownSeconds--
                    if (countdownSeconds >= 0) {
                        // Only the countdown label of the head card is updated. If the head
                        // matches none of the three card roots, no text changes, but the tick is
                        // still rescheduled.
                        val cardToGather = cardsToGather[0]
                        if (cardToGather == binding.card1Root) {
                            binding.autoTime1.text = context?.getString(R.string.auto_get_reward_down, countdownSeconds.toString())
                        } else if (cardToGather == binding.card2Root) {
                            binding.autoTime2.text = context?.getString(R.string.auto_get_reward_down, countdownSeconds.toString())
                        } else if (cardToGather == binding.card3Root) {
                            binding.autoTime3.text = context?.getString(R.string.auto_get_reward_down, countdownSeconds.toString())
                        }
                        // Re-posting itself every 1000 ms keeps a single chain running until the
                        // count drops below zero.
                        sendEmptyMessageDelayed(MSG_TICK, 1000)

                    } else {
                        // 倒计时结束，卡片缩小消失
                        removeMessages(MSG_TICK)
                        // The head card shrinks but stays in the list, so MSG_END 260 ms later
                        // finds the same card at index 0.
                        if (cardsToGather.isNotEmpty()) {
                            val cardToGather = cardsToGather[0]
                            playShrinkAnimation(cardToGather)
                        }
                    }
                }

                MSG_END -> {
                    if (cardsToGather.isNotEmpty()) {
                        val card = cardsToGather[0]
                        // 目标位置
                        val targetX = binding.getCash.x // 目标X坐标
                        val targetY = binding.getCash.y // 目标Y坐标
                        // 目标位置：按比例计算
                        val targetRealX =
                            (binding.hCenterR.x + 3 * (targetX) / 5 - DensityUtil.dpToPx(20f))

                        // Worked example, if hCenterR is at (100, 200), getCash at (500, 900),
                        // dpToPx(20f) returns 60 and dpToPx(60f) returns 180: targetRealX = 100 +
                        // 3·500/5 − 60 = 340 and targetRealY = 900 − 200 + 180 = 880. Both values
                        // are translations, so they are offsets from the card's layout position,
                        // not screen coordinates.
                        val targetRealY =
                            (0.0f + targetY - binding.hCenterR.y + DensityUtil.dpToPx(60f))

                        // 位移动画
                        val moveX = ObjectAnimator.ofFloat(card, "translationX", binding.hCenterR.x, targetRealX)
                        // X starts at hCenterR.x and Y at 0, the values the show animation left on
                        // the card, so the flight begins where the card already sits.
                        val moveY = ObjectAnimator.ofFloat(card, "translationY", 0.0f, targetRealY)

                        // 缩小动画：缩小到0
                        val scaleX = ObjectAnimator.ofFloat(card, "scaleX", 0.3f, 0f)
                        // Scale starts at 0.3, the size playShrinkAnimation ends on, so the card
                        // keeps shrinking without a jump.
                        val scaleY = ObjectAnimator.ofFloat(card, "scaleY", 0.3f, 0f)

                        // 渐隐动画：透明度渐变为0
                        val alpha = ObjectAnimator.ofFloat(card, "alpha", 1f, 0f)
                        // 设置动画时长
                        moveX.duration = 400
                        moveY.duration = 400
                        scaleX.duration = 400
                        scaleY.duration = 400
                        alpha.duration = 400

                        // 组合成套餐（同时执行）
                        flyAwayAnimatorSet = AnimatorSet().apply {
                            playTogether(moveX, moveY, scaleX, scaleY, alpha)
                        }
                        flyAwayAnimatorSet?.start()

                        // The listener is added after start() but still fires, because the end
                        // arrives on a later animation frame. The end of the X move moves the
                        // queue on; the last card closes the dialog.
                        moveX.addListener(CardQueueAnimListener(this@WithdrawDelayDialog))

                    }
                }
            }
        }
    }

    /**
     * Collects the context and the withdrawal list. build creates and fills the dialog, and shows
     * it when the context is an Activity that is not finishing.
     */
    class Builder(context: Context) {
        val params = DialogParams().apply { this.activity = context }

        fun withWithdrawList(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>) = apply {
            params.withdrawList?.addAll(list)
            // Adding a list also empties the shared MainActivity.forwardDelayList; dismiss clears
            // it again and saves null to UserDataStore.
            MainActivity.forwardDelayList.clear()

        }

        fun build(): WithdrawDelayDialog {
            // params.activity!! throws NullPointerException if the builder's context was null.
            // Everything below runs inside apply on the new dialog, so binding, cardsToGather and
            // handler all belong to it.
            return WithdrawDelayDialog(params.activity!!).apply {

                // 安全点击监听
                binding.card1WithdrawalLoad.setOnClickListener(ThrottledClickListener(binding.card1WithdrawalLoad, 800, this))
                // The three cards get three different throttled listener classes, each given its
                // view, 800 and this dialog.
                binding.card2WithdrawalLoad.setOnClickListener(ThrottledTabClickListener(binding.card2WithdrawalLoad, 800, this))
                binding.card3WithdrawalLoad.setOnClickListener(ThrottledCardClickListener(binding.card3WithdrawalLoad, 800, this))

                // 1. 初始化数据
                if (!params.withdrawList.isNullOrEmpty()) {
                    // There are three cards: a list of three or more fills all three with its
                    // first three withdrawals.
                    when (params.withdrawList?.size) {
                        // With one entry, only card1 is queued and no delays are added.
                        1 -> {
                            binding.card1Number.text =
                                String.format("%.2f", params.withdrawList[0].withdrawCash)
                            cardsToGather.add(binding.card1Root)
                            val firstWithdraw = params.withdrawList[0]
                            if (firstWithdraw != null) {
                                val buffer: StringBuffer = StringBuffer()
                                buffer.append(
                                    TimeFormatter.formatDuration(firstWithdraw.expireTime)
                                ).append(
                                    hintText
                                )
                                // The Html.fromHtml overload that takes a mode flag exists from
                                // API 24 (N); older versions use the one-argument form. The same
                                // choice repeats for every card below.
                                binding.card1SurplusTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(buffer.toString())
                                }
                            }
                        }
                        2 -> {
                            binding.card1Number.text =
                                String.format("%.2f", params.withdrawList[0].withdrawCash)
                            binding.card2Number.text =
                                String.format("%.2f", params.withdrawList[1].withdrawCash)

                            val firstWithdraw = params.withdrawList[0]
                            if (firstWithdraw != null) {
                                val buffer: StringBuffer = StringBuffer()
                                buffer.append(
                                    TimeFormatter.formatDuration(firstWithdraw.expireTime)
                                ).append(
                                    hintText
                                )
                                binding.card1SurplusTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(buffer.toString())
                                }
                            }
                            val secondWithdraw = params.withdrawList[1]
                            if (secondWithdraw != null) {
                                val buffer: StringBuffer = StringBuffer()
                                buffer.append(
                                    TimeFormatter.formatDuration(secondWithdraw.expireTime)
                                ).append(
                                    hintText
                                )
                                binding.card2SurplusTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(buffer.toString())
                                }
                            }
                            // The queue order is card1 then card2, so card1 counts down and is
                            // collected first.
                            cardsToGather.add(binding.card1Root)
                            cardsToGather.add(binding.card2Root)
                            // With two cards the delays are 300 and 600 ms.
                            delays.add(stepDelay)
                            delays.add(2 * stepDelay)
                        }
                        else -> {
                            binding.card1Number.text =
                                String.format("%.2f", params.withdrawList[0].withdrawCash)
                            binding.card2Number.text =
                                String.format("%.2f", params.withdrawList[1].withdrawCash)
                            binding.card3Number.text =
                                String.format("%.2f", params.withdrawList[2].withdrawCash)

                            val firstWithdraw = params.withdrawList[0]
                            if (firstWithdraw != null) {
                                val buffer: StringBuffer = StringBuffer()
                                buffer.append(
                                    TimeFormatter.formatDuration(firstWithdraw.expireTime)
                                ).append(
                                    hintText
                                )
                                binding.card1SurplusTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(buffer.toString()) // 废弃方法，兼容低版本
                                }
                            }
                            val secondWithdraw = params.withdrawList[1]
                            if (secondWithdraw != null) {
                                val buffer: StringBuffer = StringBuffer()
                                buffer.append(
                                    TimeFormatter.formatDuration(secondWithdraw.expireTime)
                                ).append(
                                    hintText
                                )
                                binding.card2SurplusTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(buffer.toString()) // 废弃方法，兼容低版本
                                }
                            }
                            val thirdWithdraw = params.withdrawList[2]
                            if (thirdWithdraw != null) {
                                val buffer: StringBuffer = StringBuffer()
                                buffer.append(
                                    TimeFormatter.formatDuration(thirdWithdraw.expireTime)
                                ).append(
                                    hintText
                                )
                                binding.card3SurplusTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(buffer.toString()) // 废弃方法，兼容低版本
                                }
                            }
                            cardsToGather.add(binding.card1Root)
                            cardsToGather.add(binding.card2Root)
                            cardsToGather.add(binding.card3Root)
                            // With three cards the delays are 300, 600 and 900 ms.
                            delays.add(stepDelay)
                            delays.add(2 * stepDelay)
                            delays.add(3 * stepDelay)
                        }
                    }
                }
                // This post runs whether or not show() below is reached. All queued cards start
                // their show animation in the same pass, not one after another.
                handler.postDelayed({
                    // 初始化执行推卡片
                    if (cardsToGather != null && cardsToGather.isNotEmpty()) {
                        // Each call starts its own sound and animator sets and overwrites
                        // onAnimatorSet and viewAnimatorSet, so with three cards those fields end
                        // up holding the third card's sets.
                        for (i in cardsToGather.indices) {
                            val cardToGather = cardsToGather[i]
                            startShowAnimation(cardToGather)
                        }
                    }
                }, 300)

                // The dialog is shown only for an Activity that is not finishing. With any other
                // context it is built and its show animations are still posted, but it is never
                // shown.
                if (params.activity is Activity && !(params.activity as Activity).isFinishing) {
                    // 显示弹框
                    show()
                }
            }
        }
    }

    /**
     * Plays the show sound on a background executor, reveals the card and slides both the title
     * and the card to the right over 267 ms. When the card's slide ends, it starts the countdown
     * on the head card of the queue. build calls this once per card in the same pass.
     */
    fun startShowAnimation(view: View) {
        Task.BACKGROUND_EXECUTOR.execute(
            PlayAudioTask(
                this,
                "delay_show"+".m4a"
            )
        )
        view.visibility = View.VISIBLE
        binding.lottieTitle.playAnimation()

        // 固定时长
        val fixedDuration = 267L
        // 标题位移动画
        val dotTranslationX = ObjectAnimator.ofFloat(binding.lottieTitle, "translationX", 0f, DensityUtil.dpToPx(55f) + binding.hCenterR.x)
        // 标题透明度动画
        val dotAlpha = ObjectAnimator.ofFloat(binding.lottieTitle, "alpha", 0f, 1f)

        dotTranslationX.duration = fixedDuration
        dotAlpha.duration = fixedDuration

        // 贝塞尔曲线插值
        val saberInterpolator =
            PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f)

        // The cubic curve with control points (0.33, 0) and (0.67, 1) eases in and out; setting it
        // on the set applies it to both child animators.
        onAnimatorSet = AnimatorSet().apply {
            playTogether(dotTranslationX, dotAlpha)
            interpolator = saberInterpolator
        }

        onAnimatorSet?.start()

        // 卡片位移与渐显
        val moveX: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, binding.hCenterR.x)
        // The card ends at translationX = hCenterR.x, which MSG_END later uses as the start of the
        // fly-away.
        val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        fadeIn.duration = fixedDuration
        moveX.duration = fixedDuration
        viewAnimatorSet =   AnimatorSet().apply {
            interpolator = saberInterpolator
        }

        viewAnimatorSet?.playTogether(moveX, fadeIn)
        viewAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // One tick chain: a card shown while another ticks restarts it instead of adding one.
                handler.removeMessages(MSG_TICK)
                handler.sendEmptyMessageDelayed(MSG_TICK, 1000)
                // 首个卡片开始倒计时
                if (cardsToGather[0] == binding.card1Root) {
                    // The label is set to 5 to match countdownSeconds' initial value, so the first
                    // tick one second later shows 4. Only the head card's label is set, even when
                    // the animation that ended belongs to another card.
                    binding.autoTime1.text = context?.getString(R.string.auto_get_reward_down, "5")
                } else if (cardsToGather[0] == binding.card2Root) {
                    binding.autoTime2.text = context?.getString(R.string.auto_get_reward_down, "5")
                } else if (cardsToGather[0] == binding.card3Root) {
                    binding.autoTime3.text = context?.getString(R.string.auto_get_reward_down, "5")
                }
            }
        })
        viewAnimatorSet?.start()
    }

    /**
     * 卡片缩小动画
     */
    fun playShrinkAnimation(view: View) {
        // Plays the collect sound in the background, shows getCash, stops pending ticks, scales
        // the card from 1 to 0.3 in 233 ms and then schedules MSG_END.
        Task.BACKGROUND_EXECUTOR.execute(
            PlayAudioTask(
                this,
                "coin_s"+".m4a"
            )
        )

        // getCash becomes visible here, before MSG_END reads its x and y as the flight target.
        binding.getCash.visibility = View.VISIBLE
        val duration = 233L

        // 停止倒计时消息
        handler.removeMessages(MSG_TICK)

        // 缩放动画：1f→0.3f
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f)

        // 组合动画，设置统一时长
        cardAnimatorSet = AnimatorSet().apply {
            // A duration set on the AnimatorSet overrides the durations of its children.
            this.duration = duration
        }

        cardAnimatorSet?.playTogether(scaleX, scaleY)
        cardAnimatorSet?.start()
        // 260 ms leaves 27 ms after the 233 ms shrink before the fly-away begins.
        handler.sendEmptyMessageDelayed(MSG_END, 260L)
    }

    override fun dismiss() {
        // 补充资源释放
        mediaPlayer?.release()
        // Passing null removes every pending callback and message, including the 300 ms show post
        // and any MSG_TICK or MSG_END, so none of them runs after the dialog is gone.
        handler.removeCallbacksAndMessages(null)
        onAnimatorSet?.cancel()
        viewAnimatorSet?.cancel()
        cardAnimatorSet?.cancel()
        flyAwayAnimatorSet?.cancel()
        // Clears the in-memory list, then saves null as the stored one, before the base class
        // closes the window.
        MainActivity.forwardDelayList.clear()
        UserDataStore.saveForwardDelayList(null)
        super.dismiss()
    }

    /**
     * Assigned in init, which runs after the property initializers above. The handler and the
     * builder only touch it once the dialog has been constructed.
     */
    lateinit var binding: DialogWithdrawalHasDelayBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither the back key nor outside touches close the dialog, so it closes only through a
        // dismiss call, such as from the listener attached in MSG_END.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Inflated with no parent, then bound and set as the content view; the window below is
        // stretched to fill the screen.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal_has_delay, null)
        binding = DialogWithdrawalHasDelayBinding.bind(view)
        setContentView(binding.root)
        window?.apply {
            val lp = attributes
            lp.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setWindowAnimations(android.R.style.Animation_Dialog)
            // FLAG_FULLSCREEN is copied only when the host activity's window already has it, so
            // the dialog matches a fullscreen activity.
            if (context is Activity && (context as Activity).window.attributes.flags and
                WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
            ) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // Assigning attributes pushes the edited MATCH_PARENT size to the window.
            attributes = lp
        }
    }

}
