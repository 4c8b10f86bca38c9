/*
 * Shows the withdrawal card from the shared MainActivity.delayWithdrawalData: the cash amount to
 * two decimals, and a progress bar with a time label for how much of the current stage is left.
 * onCreate stores the data's remaining and total stage seconds in this activity, then starts a
 * WithdrawalCountDownTimer given this activity when both are positive, or shows the ended state
 * when either is not. The timer is held so onDestroy can cancel it. openSplash logs a click and
 * opens SplashActivity with an OutModel of type 1103.
 */
package com.activity.vitro.time

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.base.util.time.TimeFormatter
import app.click.vitro.time.WithdrawalCloseClickListener
import app.click.vitro.time.WithdrawalGoMoneyClickListener
import app.click.vitro.time.WithdrawalGoMoneyTwoClickListener
import app.stat.Analytics
import app.ui.vitro.time.WithdrawalCountDownTimer
import app.user.data.UserDataStore
import com.activity.vitro.VitroBaseActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.home.SplashActivity
import com.torteren.stepcount.databinding.VitroActivityDelayedWithdrawalBinding
import com.yd.make.mi.model.OutModel

class VitroDelayedWithdrawalActivity : VitroBaseActivity(){
    companion object{
        const val defaultValue: Int = 0
    }

    lateinit var binding: VitroActivityDelayedWithdrawalBinding

    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var expiryTime = 0L
    @JvmField
    var stageExpireTime = 0L

    /**
     * Percent is expiry over limit times 100, truncated: 10 of 40 seconds gives 25. Seconds are
     * multiplied by 1000 before formatting the label.
     */
    fun updateProgress(expiry: Long, limit: Long){
        binding.progressBar?.max = 100
        binding.progressBar?.progress = (expiry*100.0/limit).toInt()
        binding.progressTitle?.text = TimeFormatter.format(expiry*1000, 3)
    }

    /**
     * The ended state: empty bar and fixed text, reached when either stage time is not positive.
     */
    fun showCountdownEnd(){
        binding.progressBar?.max = 100
        binding.progressBar?.progress = 0
        binding.progressTitle?.text = "倒计时结束"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VitroActivityDelayedWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 校验延时卡片数据是否为空
        if (MainActivity.delayWithdrawalData == null) {
            // finish() only queues the close, so the listeners and the view report after this
            // still run when the data is missing.
            finish() // 数据为空则关闭页面
        }

        // 拿到 DelayWithdrawal 对象
        MainActivity.delayWithdrawalData?.run {
            // With the data object as run receiver, these names read its members ahead of the
            // activity's fields; the activity's fields are then written through this@.
            val stageLimitTime = stageExpireTime
            val stageExpiryTime = expiryTime
            val money = cash

            // 绑定 UI：将 money 赋值到 TextView
            binding.money.text = String.format("%.2f", money) + "元"

            // 记录剩余时间和阶段总时长（秒）
            this@VitroDelayedWithdrawalActivity.expiryTime = stageExpiryTime
            this@VitroDelayedWithdrawalActivity.stageExpireTime = stageLimitTime

            // Either time at zero or below skips the countdown, and a positive limit keeps
            // updateProgress from dividing by zero.
            if(stageExpiryTime > 0 && stageLimitTime > 0){
                updateProgress(stageExpiryTime, stageLimitTime)
                // expiryTime（秒）转换为毫秒后减 1，作为倒计时时长
                countDownTimer = WithdrawalCountDownTimer(this@VitroDelayedWithdrawalActivity, expiryTime * 1000 - 1).start()
            } else {
                showCountdownEnd()
            }
        }


        binding.closeButton.setOnClickListener(
            WithdrawalCloseClickListener(this)
        )

        binding.goMoney.setOnClickListener(
            WithdrawalGoMoneyClickListener(this)
        )

        binding.goMoneyTwo.setOnClickListener(
            WithdrawalGoMoneyTwoClickListener(this)
        )

        // 记录当前时间
        UserDataStore.setLastOpenTime(System.currentTimeMillis())
        // The label matches the click report in openSplash.
        Analytics.reportView(this, "可提现", VitroBaseActivity.pageSource.toString())
    }

    fun openSplash() {

        Analytics.reportClick(this, "可提现", VitroBaseActivity.pageSource.toString())

        val outModel = OutModel()
        // Same type as the pending-withdrawal page; only the compose page sends 1104.
        outModel.outType = 1103
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("JUMP_INTENT_STATE_KEY", outModel) //传入数据
        // Nothing finishes this activity, so it stays beneath SplashActivity.
        startActivity(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消倒计时
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
