/*
 * Shows a delayed cash card from the shared MainActivity.delayWithdrawalData: the cash amount to
 * two decimals, plus a progress bar and time label for what is left of the current stage. When
 * both stage times are positive, onCreate fills the bar through updateProgress and starts a
 * ComposeCountDownTimer given this activity; otherwise showCountdownEnd shows an empty bar. The
 * started timer is kept so onDestroy can cancel it. Three buttons get listeners built with this
 * activity, and openSplash reports a click and opens SplashActivity carrying an OutModel of type
 * 1104.
 */
package com.activity.vitro.time

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.base.util.time.TimeFormatter
import app.click.vitro.time.ComposeCloseClickListener
import app.click.vitro.time.ComposeGoMoneyClickListener
import app.click.vitro.time.ComposeGoMoneyTwoClickListener
import app.stat.Analytics
import app.ui.vitro.time.ComposeCountDownTimer
import app.user.data.UserDataStore
import com.activity.vitro.VitroBaseActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.home.SplashActivity
import com.torteren.stepcount.databinding.VitroActivityDelayedComposeBinding
import com.yd.make.mi.model.OutModel

class VitroDelayedComposeActivity : VitroBaseActivity(){
    companion object{
        const val defaultValue: Int = 0
    }

    lateinit var binding: VitroActivityDelayedComposeBinding

    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var expiryTime = 0L
    @JvmField
    var stageExpireTime = 0L

    /**
     * Percent left is remaining over total, truncated: 90 s left of 360 s gives 25. The label gets
     * the remaining seconds turned into milliseconds. binding must already be set by onCreate.
     */
    fun updateProgress(expiry: Long, limit: Long){
        binding.progressBar?.max = 100
        binding.progressBar?.progress = (expiry*100.0/limit).toInt()
        binding.progressTitle?.text = TimeFormatter.format(expiry*1000, 3)
    }

    fun showCountdownEnd(){
        binding.progressBar?.max = 100
        binding.progressBar?.progress = 0
        binding.progressTitle?.text = "倒计时结束"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VitroActivityDelayedComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 数据为空则关闭页面
        if(MainActivity.delayWithdrawalData == null){
            // finish() does not return from onCreate, so the code below still runs: listeners are
            // set and the view is reported even with no data.
            finish()
        }

        // 拿到 DelayWithdrawal 对象
        MainActivity.delayWithdrawalData?.run {
            // Inside run the data object is the innermost receiver, so unqualified names read its
            // members before the activity's; the writes below use this@ to reach the activity's
            // own fields.
            val stageLimitTime = stageExpireTime
            val stageExpiryTime = expiryTime
            val money = cash

            // 绑定 UI：将 money 赋值到 TextView
            binding.money.text = String.format("%.2f", money) + "元"

            // 记录剩余时间和阶段总时长（秒）
            this@VitroDelayedComposeActivity.expiryTime = stageExpiryTime
            this@VitroDelayedComposeActivity.stageExpireTime = stageLimitTime

            // A zero or negative value in either time goes to the ended state; requiring limit > 0
            // also keeps updateProgress from dividing by zero.
            if(stageExpiryTime > 0 && stageLimitTime > 0){

                // The timer runs for the remaining time less 1 ms, so 90 s gives 89,999 ms.
                updateProgress(stageExpiryTime, stageLimitTime)
                // expiryTime（秒）转换为毫秒后减 1，作为倒计时时长
                countDownTimer = ComposeCountDownTimer(this@VitroDelayedComposeActivity, expiryTime * 1000 - 1).start()
            } else {
                showCountdownEnd()
            }
        }


        binding.closeButton.setOnClickListener(
            ComposeCloseClickListener(this)
        )

        binding.goMoney.setOnClickListener(
            ComposeGoMoneyClickListener(this)
        )

        binding.goMoneyTwo.setOnClickListener(
            ComposeGoMoneyTwoClickListener(this)
        )

        // 记录当前时间
        UserDataStore.setLastOpenTime(System.currentTimeMillis())
        // Uses the same page label as the click report in openSplash.
        Analytics.reportView(this, "去合成", VitroBaseActivity.pageSource.toString())
    }

    fun openSplash() {

        Analytics.reportClick(this, "去合成", VitroBaseActivity.pageSource.toString())

        val outModel = OutModel()
        // This page sends 1104, while the two withdrawal pages send 1103.
        outModel.outType = 1104
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("JUMP_INTENT_STATE_KEY", outModel) //传入数据
        // This activity is not finished here, so it stays under SplashActivity in the back stack.
        startActivity(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消倒计时
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent() calls return this newer intent instead of the one that first
        // launched the activity.
        setIntent(intent)
    }

}
