/*
 * Shows the pending-withdrawal card built from the shared MainActivity.delayWithdrawalData: cash
 * to two decimals, a progress bar for the share of stage time left, and a formatted countdown
 * label. onCreate copies both stage times into the activity's fields, then either draws progress
 * and starts a StayWithdrawalCountDownTimer given this activity, or shows the ended state when
 * either time is not positive. onDestroy cancels the stored timer. openSplash reports a click
 * under the same label as the view report and launches SplashActivity with an OutModel of type
 * 1103.
 */
package com.activity.vitro.time

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.base.util.time.TimeFormatter
import app.click.vitro.time.StayWithdrawalCloseClickListener
import app.click.vitro.time.StayWithdrawalGoMoneyClickListener
import app.click.vitro.time.StayWithdrawalGoMoneyTwoClickListener
import app.stat.Analytics
import app.ui.vitro.time.StayWithdrawalCountDownTimer
import app.user.data.UserDataStore
import com.activity.vitro.VitroBaseActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.home.SplashActivity
import com.torteren.stepcount.databinding.VitroActivityDelayedStayWithdrawalBinding
import com.yd.make.mi.model.OutModel

class VitroDelayedStayWithdrawalActivity : VitroBaseActivity(){
    companion object{
        const val defaultValue: Int = 0
    }

    lateinit var binding: VitroActivityDelayedStayWithdrawalBinding

    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var expiryTime = 0L
    @JvmField
    var stageExpireTime = 0L

    /**
     * Progress is remaining over total times 100, truncated: 45 of 60 seconds gives 75. The time
     * label is built from the remaining seconds times 1000.
     */
    fun updateProgress(expiry: Long, limit: Long){
        binding.progressBar?.max = 100
        binding.progressBar?.progress = (expiry*100.0/limit).toInt()
        binding.progressTitle?.text = TimeFormatter.format(expiry*1000, 3)
    }

    /**
     * Sets an empty bar and the ended text; used when either stage time is zero or negative.
     */
    fun showCountdownEnd(){
        binding.progressBar?.max = 100
        binding.progressBar?.progress = 0
        binding.progressTitle?.text = "倒计时结束"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VitroActivityDelayedStayWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 校验延时卡片数据是否为空
        if (MainActivity.delayWithdrawalData == null) {
            // onCreate keeps running after finish(), so the button listeners and the view report
            // below still happen on an empty page.
            finish() // 数据为空则关闭页面
        }

        // 拿到 DelayWithdrawal 对象
        MainActivity.delayWithdrawalData?.run {
            // Unqualified names resolve against the data object first because it is the run
            // receiver, which is why the assignments below qualify the activity with this@.
            val stageLimitTime = stageExpireTime
            val stageExpiryTime = expiryTime
            val money = cash

            // 绑定 UI：将 money 赋值到 TextView
            binding.money.text = String.format("%.2f", money) + "元"

            // 记录剩余时间和阶段总时长（秒）
            this@VitroDelayedStayWithdrawalActivity.expiryTime = stageExpiryTime
            this@VitroDelayedStayWithdrawalActivity.stageExpireTime = stageLimitTime

            // Both checks are needed: limit must be positive for the division in updateProgress,
            // and a non-positive remaining time has nothing to count down.
            if(stageExpiryTime > 0 && stageLimitTime > 0){
                updateProgress(stageExpiryTime, stageLimitTime)
                // expiryTime（秒）转换为毫秒后减 1，作为倒计时时长
                countDownTimer = StayWithdrawalCountDownTimer(this@VitroDelayedStayWithdrawalActivity, expiryTime * 1000 - 1).start()
            } else {
                showCountdownEnd()
            }
        }


        binding.closeButton.setOnClickListener(
            StayWithdrawalCloseClickListener(this)
        )

        binding.goMoney.setOnClickListener(
            StayWithdrawalGoMoneyClickListener(this)
        )

        binding.goMoneyTwo.setOnClickListener(
            StayWithdrawalGoMoneyTwoClickListener(this)
        )

        // 记录当前时间
        UserDataStore.setLastOpenTime(System.currentTimeMillis())
        // Uses the same label as the click report in openSplash, so view and click share one page
        // name.
        Analytics.reportView(this, "待提现", VitroBaseActivity.pageSource.toString())
    }

    fun openSplash() {

        Analytics.reportClick(this, "待提现", VitroBaseActivity.pageSource.toString())

        val outModel = OutModel()
        // Same type the withdrawal page sends; the compose page uses 1104.
        outModel.outType = 1103
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("JUMP_INTENT_STATE_KEY", outModel) //传入数据
        // The current activity is left open beneath SplashActivity.
        startActivity(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消倒计时
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
