/*
 * Shows a time-limited withdrawal page whose cash and countdown come from
 * MainActivity.withdrawalDataList, finishing at once when that list is null or empty. The
 * countdown always measures against a fixed 600-second stage. onCreate draws the first frame and
 * starts a TimeLimitCountDownTimer that is given this activity, or shows the ended state. The
 * three buttons get listeners that receive this activity, and exitToSplash reports a click and
 * opens SplashActivity with an OutModel extra. onDestroy cancels the stored timer.
 */
package com.activity.vitro.time

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import com.activity.vitro.VitroBaseActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.home.SplashActivity
import com.torteren.stepcount.databinding.VitroActivityTimeLimitWithdrawalBinding
import com.yd.make.mi.model.OutModel

import app.stat.Analytics
import app.click.vitro.time.TimeLimitFirstClickListener
import app.click.vitro.time.TimeLimitSecondClickListener
import app.click.vitro.time.TimeLimitThirdClickListener
import app.ui.vitro.time.TimeLimitCountDownTimer
import app.base.util.time.TimeFormatter
import app.user.data.UserDataStore

class VitroTimeLimitWithdrawalActivity : VitroBaseActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: VitroActivityTimeLimitWithdrawalBinding

    /**
     * 倒计时剩余秒数
     */
    var countResidueTimeStamp: Long = 0


    /**
     * 倒计时总时长（秒），用于计算进度
     */
    var stageExpireTime: Long = 0

    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VitroActivityTimeLimitWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val withdrawalDataList = MainActivity.withdrawalDataList
        if (!withdrawalDataList.isNullOrEmpty()) {
            var cashString = ""
            var expiryTime: Long = 0
            // Every entry is visited, so the last one wins both values.
            withdrawalDataList.forEach { dto ->
                if (dto.expireTime in 1..600) {
                    expiryTime = dto.expireTime
                }
                // Taken from each entry regardless of its expireTime.
                cashString = String.format("%.2f", dto.withdrawCash) + "元"
            }
            countResidueTimeStamp = expiryTime
            // Fixed at 600 seconds, matching the upper bound of the range accepted above.
            this.stageExpireTime = 600L
            if (countResidueTimeStamp > 0) {
                // 开始倒计时
                updateCountdown(countResidueTimeStamp, 600L)
                // 120 seconds remaining starts a 119999 ms timer.
                val time = countResidueTimeStamp * 1000 - 1
                timer = TimeLimitCountDownTimer(this, time).start()
            } else {
                showCountdownEnded()
            }
            binding.cashText.text = cashString
        } else {
            // Nothing else is read from the list here, but the listeners and reports below still
            // run after finish().
            finish()
        }
        binding.firstButton.setOnClickListener(TimeLimitFirstClickListener(this))
        binding.secondButton.setOnClickListener(TimeLimitSecondClickListener(this))
        binding.thirdButton.setOnClickListener(TimeLimitThirdClickListener(this))

        // 更新最后打开界面的时间
        UserDataStore.setLastOpenTime(System.currentTimeMillis())
        Analytics.reportView(this, "倒计时中", VitroBaseActivity.pageSource.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    fun updateCountdown(countResidueTimeStamp: Long, stageExpireTime: Long) {
        binding.progressBar?.max = 100
        // With 300 of 600 seconds left, the bar shows 50.
        binding.progressBar?.progress = (countResidueTimeStamp * 100.0 / stageExpireTime).toInt()
        val list = TimeFormatter.splitDuration(countResidueTimeStamp)
        // Only elements 1 and 2 of the split are joined with a colon; a missing element appears as
        // "null" in the text.
        binding.timeText?.text = "${list.getOrNull(1)}:${list.getOrNull(2)}"
    }

    fun showCountdownEnded() {
        binding.progressBar?.max = 100
        binding.progressBar?.progress = 0
        binding.timeText?.text = "倒计时结束"
    }

    fun exitToSplash() {
        Analytics.reportClick(this, "倒计时中", VitroBaseActivity.pageSource.toString())
        val outModel = OutModel()
        // Same route to SplashActivity as the delayed page, but with outType 1101.
        outModel.outType = 1101
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("JUMP_INTENT_STATE_KEY", outModel)
        startActivity(intent)
    }
}
