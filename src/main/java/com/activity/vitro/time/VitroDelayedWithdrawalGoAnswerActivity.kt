/*
 * Shows a delayed-withdrawal page with a cash amount, a countdown and a partly highlighted detail
 * text, all read once in onCreate from MainActivity.delayWithdrawalData. onCreate draws the first
 * countdown frame with updateCountdown, then starts a DelayedCountDownTimer that is given this
 * activity, or calls showCountdownEnded when either time is not positive. The three buttons get
 * click listeners that also receive this activity. exitToSplash reports a click and opens
 * SplashActivity with an OutModel extra. onDestroy cancels the timer kept in the timer field.
 */
package com.activity.vitro.time

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.activity.vitro.VitroBaseActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.home.SplashActivity
import com.torteren.stepcount.databinding.VitroActivityDelayedWithdrawalGoAnswerBinding
import com.yd.make.mi.model.OutModel

import app.base.util.time.TimeFormatter
import app.stat.Analytics
import app.click.vitro.time.DelayedFirstClickListener
import app.click.vitro.time.DelayedSecondClickListener
import app.click.vitro.time.DelayedThirdClickListener
import app.ui.vitro.time.DelayedCountDownTimer
import app.user.data.UserDataStore

class VitroDelayedWithdrawalGoAnswerActivity : VitroBaseActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreate before any other member reads it, so all views must be reached only
     * after onCreate.
     */
    lateinit var binding: VitroActivityDelayedWithdrawalGoAnswerBinding


    /**
     * 倒计时剩余秒数
     */
    var countResidueTimeStamp: Long = 0

    /**
     * 倒计时总时长（秒），用于计算进度
     */
    var stageExpireTime: Long = 0

    /**
     * Holds the started timer so that onDestroy can cancel it; it stays null when no countdown was
     * started.
     */
    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VitroActivityDelayedWithdrawalGoAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish() does not return, so with no data the button listeners, the last-open time and
        // the view report below still run.
        if (MainActivity.delayWithdrawalData == null) {
            finish()
        } else {
            MainActivity.delayWithdrawalData?.let { dto ->
                val stageExpireTime = dto.stageExpireTime
                val expiryTime = dto.expiryTime
                // For example, a cash of 3.5 becomes "3.50元".
                val cashString = String.format("%.2f", dto.cash) + "元"
                binding.cashText.text = cashString

                // expiryTime is used as the remaining seconds and the DTO's stageExpireTime as the
                // full stage length.
                countResidueTimeStamp = expiryTime
                this.stageExpireTime = stageExpireTime

                // Requiring stageExpireTime > 0 keeps updateCountdown from dividing by zero.
                if (countResidueTimeStamp > 0 && stageExpireTime > 0) {
                    // 开始倒计时
                    updateCountdown(countResidueTimeStamp, stageExpireTime)
                    // Seconds become milliseconds minus one: 90 seconds gives 89999.
                    val time = countResidueTimeStamp * 1000 - 1
                    timer = DelayedCountDownTimer(this, time).start()
                } else {
                    showCountdownEnded()
                }

                dto.lockedDetail?.let { text ->
                    // The red part runs from after the first 答 to the first 题 behind it.
                    if (text.contains("答") && text.indexOf("题", text.indexOf("答")) > 0) {
                        val ss = SpannableStringBuilder(text)
                        ss.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    "#FF191A"
                                )
                            ),
                            text.indexOf("答") + 1,
                            text.indexOf("题", text.indexOf("答")),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.lockedDetailText.text = ss
                        // Only this branch fills highlightedDetailText; the plain branch leaves it
                        // unchanged.
                        binding.highlightedDetailText.text = ss
                    } else {
                        binding.lockedDetailText.text = text
                    }
                }
            }
        }

        binding.firstButton.setOnClickListener(DelayedFirstClickListener(this))
        binding.secondButton.setOnClickListener(DelayedSecondClickListener(this))
        binding.thirdButton.setOnClickListener(DelayedThirdClickListener(this))

        // 更新最后打开界面的时间
        UserDataStore.setLastOpenTime(System.currentTimeMillis())
        // The page name and the base class's pageSource are reported on every creation, including
        // when the activity is finishing.
        Analytics.reportView(this, "去答题", VitroBaseActivity.pageSource.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks and the finish callback after the activity is gone;
        // clearing the field drops the reference.
        timer?.cancel()
        timer = null
    }

    fun updateCountdown(countResidueTimeStamp: Long, stageExpireTime: Long) {
        binding.progressBar?.max = 100
        // Remaining time as a percent of the stage, truncated: 45 of 600 seconds gives 7.5, shown
        // as 7.
        binding.progressBar?.progress = (countResidueTimeStamp * 100.0 / stageExpireTime).toInt()
        binding.timeText?.text = TimeFormatter.format(
            countResidueTimeStamp * 1000,
            3
        )
    }

    fun showCountdownEnded() {
        binding.progressBar?.max = 100
        binding.progressBar?.progress = 0
        // Empties the bar and replaces the time text with a fixed message.
        binding.timeText?.text = "倒计时结束"
    }

    fun exitToSplash() {
        Analytics.reportClick(this, "去答题", VitroBaseActivity.pageSource.toString())
        val outModel = OutModel()
        outModel.outType = 1103
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("JUMP_INTENT_STATE_KEY", outModel)
        startActivity(intent)
    }
}
