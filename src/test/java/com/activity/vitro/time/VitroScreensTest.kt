/*
 * Checks three screens that read MainActivity.delayWithdrawalData. The countdown screen must show
 * the remaining time and progress, and the compose screen's button must leave for SplashActivity
 * with code 1104. The answer screen must mark the count in the lock detail text in red.
 */
package com.activity.vitro.time

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.home.SplashActivity
import com.yd.make.mi.model.OutModel
import com.yd.make.mi.model.VMergeCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VitroScreensTest {

    /**
     * JUnit 4 builds a new test instance for each test, so every test starts from this card: cash
     * 1.5, 90 seconds left of a 120-second stage.
     */
    init {
        MainActivity.delayWithdrawalData = VMergeCard().apply {
            cash = 1.5
            expiryTime = 90
            stageExpireTime = 120
        }
    }

    @Test
    fun countDownShowsTheTimeLeft() {
        val screen = Robolectric.buildActivity(VitroDelayedWithdrawalActivity::class.java).setup().get()
        // 1.5 is shown with two decimals, and 90 seconds is shown as 00:01:30.
        assertEquals("1.50元", screen.binding.money.text.toString())
        assertEquals("00:01:30", screen.binding.progressTitle.text.toString())
        // After 10 seconds, 80 seconds remain, shown as 00:01:20; a progress of 66 matches 80 of
        // 120 with the fraction dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("00:01:20", screen.binding.progressTitle.text.toString())
        assertEquals(66, screen.binding.progressBar.progress)
        // 81 more seconds make 91 in all, past the card's 90, so the title switches to the
        // end-of-countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81))
        assertEquals("倒计时结束", screen.binding.progressTitle.text.toString())
    }

    @Test
    fun buttonLeavesToSplashWithTheScreensCode() {
        val screen = Robolectric.buildActivity(VitroDelayedComposeActivity::class.java).setup().get()
        screen.binding.goMoney.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(1104, (next.getSerializableExtra("JUMP_INTENT_STATE_KEY") as OutModel).outType)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun goAnswerScreenMarksTheCountAfterItsFirstAnswerWord() {
        // The red span must cover only the digits 10 in this detail text, not the other
        // characters.
        MainActivity.delayWithdrawalData!!.lockedDetail = "题目：再答10题解锁"
        val screen = Robolectric.buildActivity(VitroDelayedWithdrawalGoAnswerActivity::class.java).setup().get()
        val text = screen.binding.lockedDetailText.text as Spanned
        val red = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("10", text.substring(text.getSpanStart(red), text.getSpanEnd(red)))
    }
}
