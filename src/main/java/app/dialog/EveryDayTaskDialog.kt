/*
 * Builds and shows a full-width dialog anchored to the bottom, with four reward tiers. The builder
 * copies targets, a score and per-tier states from its params object into the bound views, then
 * wires the close and tier clicks. Each tier's state picks a button image through
 * updateButtonState, which may call highlightForScore to reveal and play one Lottie view. State 1
 * also starts an endless scale pulse, kept in that tier's animator set field. The dialog is shown
 * only when the builder's context is an Activity that is not finishing.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogEveryDayTaskBinding

class EveryDayTaskDialog(context: Context) : Dialog(context, R.style.theme_dialog_dark) {
    /**
     * Each of the four sets holds one tier button's scale pulse. Build creates it on first use,
     * and it keeps running until something cancels it, because stopAnimations does not touch these
     * sets.
     */
    var oneAnimSet: AnimatorSet? = null
    var twoAnimSet: AnimatorSet? = null
    var threeAnimSet: AnimatorSet? = null
    var fourAnimSet: AnimatorSet? = null
    /**
     * Bound in init from the inflated layout, so it is ready as soon as the constructor returns;
     * the builder reaches every view through it.
     */
    lateinit var binding: DialogEveryDayTaskBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        // Order matters: setCancelable(false) comes last, so the dialog starts out not cancelable
        // by back press or outside touch until showIfActive changes that.
        setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_every_day_task, null)
        binding = DialogEveryDayTaskBinding.bind(view)  // 创建视图绑定类
        setContentView(binding.root)
        //设置window属性
        val lp: WindowManager.LayoutParams
        val dialogWindow = window
        // When the dialog has no window, the fullscreen flag, full width, bottom gravity and
        // window animation are all skipped.
        if (dialogWindow != null) {
            //全屏
            dialogWindow.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The attributes object is edited and then assigned back so the window picks up the
            // full width and bottom gravity.
            lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
            dialogWindow.setWindowAnimations(R.style.dialog_every_day_style)
        }
    }

    /**
     * 根据 buttonState 更新按钮图片（0: 去答题 / 1: 去抽奖 / 2: 已抽奖）
     */
    fun updateButtonState(iconView: ImageView, buttonState: Int?, score: Int?) {
        // Only 0, 1 and 2 are handled. Null or any other value keeps the layout's image and plays
        // no Lottie, and state 2 changes the image without any highlight.
        when (buttonState) {
            0 -> {
                iconView.setImageResource(R.drawable.go_answer_btn)
                // 根据分数播放对应档位的 Lottie 动画
                highlightForScore(score)
            }
            1 -> {
                iconView.setImageResource(R.drawable.day_to_luck)
                highlightForScore(score)
            }
            2 -> {
                iconView.setImageResource(R.drawable.day_lucked)
            }
        }
    }

    /**
     * 停止所有底部 Lottie 動畫
     */
    fun stopAnimations() {
        // Only the four Lottie views are cancelled; their visibility is not reset, and the scale
        // pulses in the animator set fields keep running.
        binding.animLottieOne?.cancelAnimation()
        binding.animLottieTwo?.cancelAnimation()
        binding.animLottieThree?.cancelAnimation()
        binding.animLottieFour?.cancelAnimation()
    }

    /**
     * 按分数所在区间选出对应档位的按钮并播放其 Lottie 动画
     */
    fun highlightForScore(score: Int?) {
        // 分数为空或超出各区间时播放第四档
        when {
            // The first matching branch wins, so 200 falls in the second range and 300 in the
            // third. The bounds are fixed and ignore the builder's thresholds. A null, negative or
            // above-400 score plays the fourth tier. Example: score 250 plays the third Lottie.
            score in 0..100 -> playLottieForView(binding.oneBtn)
            score in 101..200 -> playLottieForView(binding.twoBtn)
            score in 200..300 -> playLottieForView(binding.threeBtn)
            score in 300..400 -> playLottieForView(binding.fourBtn)
            else -> {
                playLottieForView(binding.fourBtn)
            }
        }
    }

    fun playLottieForView(view: ImageView) {
        // Matches by identity against the four tier buttons, so any other view does nothing; the
        // safe calls skip a Lottie view that is null in the binding.
        if (view == binding.oneBtn) {
            binding.animLottieOne?.visibility = View.VISIBLE
            binding.animLottieOne?.playAnimation()
        } else if (view == binding.twoBtn) {
            binding.animLottieTwo?.visibility = View.VISIBLE
            binding.animLottieTwo?.playAnimation()
        } else if (view == binding.threeBtn) {
            binding.animLottieThree?.visibility = View.VISIBLE
            binding.animLottieThree?.playAnimation()
        } else if (view == binding.fourBtn) {
            binding.animLottieFour?.visibility = View.VISIBLE
            binding.animLottieFour?.playAnimation()
        }
    }

    /* ======= 建造者模式实现类 ======= */
    class EveryDayTaskParams {
        /**
         * 各档位按钮的状态（0: 去答题 / 1: 去抽奖 / 2: 已抽奖）
         */
         @JvmField var oneState: Int? = null
         @JvmField var twoState: Int? = null
         @JvmField var threeListState: Int? = null
         @JvmField var fourListState: Int? = null
         /**
          * When null, the progress bars and their labels keep their layout values, and
          * highlightForScore falls through to the fourth tier.
          */
         var score: Int? = null
         /**
          * Used only when it holds exactly four values, taken in the set's iteration order as the
          * four tier targets; any other size keeps 100, 200, 300 and 400.
          */
         var thresholds: Set<Int>? = null
        /**
         * Declared lateinit, so any read before it is assigned throws.
         */
        lateinit var listener: EveryDayTaskListener
        var context: Context? = null

        /**
         * Returns the same context under another name; the builder reads it both to construct the
         * dialog and to decide whether to show it.
         */
        val activity: Context?
            get() = context
    }

    class EveryDayTaskBuilder(activity: Context) {
        /**
         * Callers fill this object before build, which reads it once to set up the views; the same
         * object is then handed to every click handler.
         */
        var params: EveryDayTaskParams = EveryDayTaskParams()

        init {
            params.context = activity
        }

        fun build(): EveryDayTaskDialog {
            // The constructor always stores a non-null context, but the !! throws if params or its
            // context has been replaced with null before build.
            val dialog = EveryDayTaskDialog(params.activity!!)
            // 使用 dialog.binding 访问视图（不要简单去 dialog.findViewById 返回 null）
            val score = params.score
            // 先计算/修正档位
            var t1 = 100
            var t2 = 200
            var t3 = 300
            var t4 = 400
            // Example: a set whose iteration yields 10, 20, 30, 40 gives t1 to t4 = 10, 20, 30,
            // 40, while a three-element set leaves all four defaults.
            params.thresholds?.let {
                if (it.isNotEmpty()) {
                    if (it.size == 4) {
                        var i = 0
                        for (value in it) {
                            when(i) {
                                0 -> t1 = value
                                1 -> t2 = value
                                2 -> t3 = value
                                3 -> t4 = value
                            }
                            i += 1
                        }
                    }
                }
            }

            // The target titles are written even when no score is given.
            dialog.binding.oneTitleNumber.text = "答对${t1}题"
            dialog.binding.twoTitleNumber.text = "答对${t2}题"
            dialog.binding.threeTitleNumber.text = "答对${t3}题"
            dialog.binding.fourTitleNumber.text = "答对${t4}题"

            // With a null score the four bars and their count labels are left untouched.
            if (score != null) {
                var p1 = score
                var p2 = score
                var p3 = score
                var p4 = score
                // 进度不足 3% 时给每条进度条一个最小进度
                if (t1 > 0 && p1 > 0 && (p1.toFloat() / t1.toFloat()) < 0.03) {
                    p1 = 3
                }
                if (t2 > 0 && p2 > 0 && (p2.toFloat() / t2.toFloat()) < 0.03) {
                    p2 = 6
                }
                if (t3 > 0 && p3 > 0 && (p3.toFloat() / t3.toFloat()) < 0.03) {
                    p3 = 9
                }
                if (t4 > 0 && p4 > 0 && (p4.toFloat() / t4.toFloat()) < 0.03) {
                    p4 = 12
                }
                dialog.binding.onePb.progress = p1  // 第一条进度
                dialog.binding.twoPb.progress = p2  // 第二条进度
                dialog.binding.threePb.progress = p3  // 第三条进度
                dialog.binding.fourPb.progress = p4  // 第四条进度
                // Each label caps the shown count at its target: score 150 reads 100/100 on the
                // first bar and 150/200 on the second.
                dialog.binding.onePbTitle.text = "${if (score <= t1) score else t1}/$t1"
                dialog.binding.twoPbTitle.text = "${if (score <= t2) score else t2}/$t2"
                dialog.binding.threePbTitle.text = "${if (score <= t3) score else t3}/$t3"
                dialog.binding.fourPbTitle.text = "${if (score <= t4) score else t4}/$t4"
            }

            // 应用列表 0 的状态
            val one = params.oneState
            // Every tier passes the same score, so states 0 and 1 on several tiers call
            // highlightForScore repeatedly, but each call picks the same Lottie view from the
            // score alone.
            dialog.updateButtonState(dialog.binding.oneBtn, one, score)
            if(one == 1) {
                dialog.binding.oneBtn.clearAnimation()
                // The set is created on first use and cancelled before the new animators are added
                // to it.
                if (dialog.oneAnimSet == null) {
                    dialog.oneAnimSet = AnimatorSet()
                }
                dialog.oneAnimSet?.cancel()
                val viewScaleXAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.oneBtn, "scaleX", 1f, 1.1f, 1f)
                val viewScaleYAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.oneBtn, "scaleY", 1f, 1.1f, 1f)
                // reverse() starts each fresh animator from its end value; the set then plays both
                // together with its own 1000 ms duration and linear interpolator.
                viewScaleXAnimator?.cancel()
                viewScaleYAnimator?.cancel()
                // The pulse 1 → 1.1 → 1 repeats until cancelled.
                viewScaleXAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleYAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleXAnimator?.reverse()
                viewScaleYAnimator?.reverse()
                dialog.oneAnimSet?.playTogether(viewScaleXAnimator, viewScaleYAnimator)
                dialog.oneAnimSet?.duration = 1000
                dialog.oneAnimSet?.interpolator = LinearInterpolator()
                dialog.oneAnimSet?.start()
            }

            // The second tier repeats the first tier's steps on twoBtn and twoAnimSet.
            val two = params.twoState
            dialog.updateButtonState(dialog.binding.twoBtn, two, score)
            if(two == 1) {
                dialog.binding.twoBtn.clearAnimation()
                if (dialog.twoAnimSet == null) {
                    dialog.twoAnimSet = AnimatorSet()
                }
                dialog.twoAnimSet?.cancel()
                val viewScaleXAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.twoBtn, "scaleX", 1f, 1.1f, 1f)
                val viewScaleYAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.twoBtn, "scaleY", 1f, 1.1f, 1f)
                viewScaleXAnimator?.cancel()
                viewScaleYAnimator?.cancel()
                viewScaleXAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleYAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleXAnimator?.reverse()
                viewScaleYAnimator?.reverse()
                dialog.twoAnimSet?.playTogether(viewScaleXAnimator, viewScaleYAnimator)
                dialog.twoAnimSet?.duration = 1000
                dialog.twoAnimSet?.interpolator = LinearInterpolator()
                dialog.twoAnimSet?.start()
            }

            // The third tier reads threeListState and repeats the same steps on threeBtn and
            // threeAnimSet.
            val three = params.threeListState
            dialog.updateButtonState(dialog.binding.threeBtn, three, score)
            if(three == 1) {
                dialog.binding.threeBtn.clearAnimation()
                if (dialog.threeAnimSet == null) {
                    dialog.threeAnimSet = AnimatorSet()
                }
                dialog.threeAnimSet?.cancel()
                val viewScaleXAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.threeBtn, "scaleX", 1f, 1.1f, 1f)
                val viewScaleYAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.threeBtn, "scaleY", 1f, 1.1f, 1f)
                viewScaleXAnimator?.cancel()
                viewScaleYAnimator?.cancel()
                viewScaleXAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleYAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleXAnimator?.reverse()
                viewScaleYAnimator?.reverse()
                dialog.threeAnimSet?.playTogether(viewScaleXAnimator, viewScaleYAnimator)
                dialog.threeAnimSet?.duration = 1000
                dialog.threeAnimSet?.interpolator = LinearInterpolator()
                dialog.threeAnimSet?.start()
            }

            // The fourth tier reads fourListState and repeats the same steps on fourBtn and
            // fourAnimSet.
            val four = params.fourListState
            dialog.updateButtonState(dialog.binding.fourBtn, four, score)
            if(four == 1) {
                dialog.binding.fourBtn.clearAnimation()
                if (dialog.fourAnimSet == null) {
                    dialog.fourAnimSet = AnimatorSet()
                }
                dialog.fourAnimSet?.cancel()
                val viewScaleXAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.fourBtn, "scaleX", 1f, 1.1f, 1f)
                val viewScaleYAnimator: ObjectAnimator? =
                    ObjectAnimator.ofFloat(dialog.binding.fourBtn, "scaleY", 1f, 1.1f, 1f)
                viewScaleXAnimator?.cancel()
                viewScaleYAnimator?.cancel()
                viewScaleXAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleYAnimator?.repeatCount = ValueAnimator.INFINITE
                viewScaleXAnimator?.reverse()
                viewScaleYAnimator?.reverse()
                dialog.fourAnimSet?.playTogether(viewScaleXAnimator, viewScaleYAnimator)
                dialog.fourAnimSet?.duration = 1000
                dialog.fourAnimSet?.interpolator = LinearInterpolator()
                dialog.fourAnimSet?.start()
            }

            // 关闭按钮
            dialog.binding.close.setOnClickListener(
                QuizCloseClick(dialog, params)
            )

            // 不同答题领取奖励点击逻辑
            dialog.binding.oneBtn.setOnClickListener(
                QuizLuckDraw100Click(params, dialog)
            )
            // Like the close and first-tier handlers, these receive the same params object and
            // dialog, so whatever they read from params is what the caller set before build.
            dialog.binding.twoBtn.setOnClickListener(
                QuizLuckDraw200Click(params, dialog)
            )
            dialog.binding.threeBtn.setOnClickListener(
                QuizLuckDraw300Click(params, dialog)
            )
            dialog.binding.fourBtn.setOnClickListener(
                QuizLuckDraw400Click(params, dialog)
            )

            // Showing comes last, after every view is filled and every click handler is set; the
            // dialog is returned whether or not it was shown.
            showIfActive(dialog)
            return dialog
        }

        private fun showIfActive(dialog: EveryDayTaskDialog) {
            // A context that is not an Activity never shows the dialog, and a finishing Activity
            // is skipped.
            if (params.activity is Activity) {
                if (!(params.activity as Activity).isFinishing) {
                    dialog.show()
                    // Because setCanceledOnTouchOutside(true) also makes a dialog cancelable, this
                    // call undoes the setCancelable(false) from init once the dialog is shown.
                    dialog.setCanceledOnTouchOutside(true)
                }
            }
        }
    }

    /**
     * Every callback has an empty default body, so a subclass overrides only the ones it needs.
     */
    abstract class EveryDayTaskListener {
        /**
         * 点击答题领取对应奖励时回调
         */
        open fun onGoLuckDraw(listId: Int) {}

        /**
         * 点击关闭回调
         */
        open fun onClose() {}

        /**
         * 去答题
         */
        open fun onGoAnswer() {}
    }

}
