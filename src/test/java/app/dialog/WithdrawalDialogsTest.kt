/*
 * Builds each withdrawal-related dialog from its builder or params, checks the amount text it
 * formats, clicks its buttons and records the listener calls in calls. Several dialogs are wired
 * by hand with their click or dismiss helpers (MargeCardDismissRunnable,
 * OpenDialogDismissListener, BindWxClickListener, UserSealAgreeListener, DelayedRuleClick), and
 * those helpers are invoked directly. Each test ends by comparing the full call list, so a helper
 * that dismisses without calling back leaves no entry.
 */
package app.dialog

import android.app.Activity
import android.os.Looper
import android.view.animation.AlphaAnimation
import app.click.context.AppContext
import app.dialog.common.BindWxClickListener
import app.dialog.common.CloseWxClickListener
import app.dialog.widget.rule.DelayedRuleClick
import app.dialog.widget.rule.DelayedRuleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawalDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = ArrayList<String>()

    init {
        // Sets AppContext once the activity exists and before any dialog is built.
        AppContext.context = activity.application
    }

    @Test
    fun countdownDialogsShowTheAmountAndTheirButtonsCallBack() {
        // 65 seconds reads as 00:01:05, and after two idle seconds it reads 00:01:03; the prefix
        // check tolerates a one-tick difference.
        val delayed = DelayedWithdrawalDialog.DelayedWithdrawalBuilder(activity).setSurplusTime(65)
            .setListener(object : DelayedWithdrawalDialog.DelayedWithdrawalListener() {
                override fun onClose() { calls.add("delayed close") }
            })
        // Set on params before create(). The dialog shows price with two decimals, so 1.5 appears
        // as 1.50.
        delayed.params.price = 1.5
        delayed.params.showCountdown = true
        val dialog = delayed.create()
        assertEquals("1.50", dialog.binding.number.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.binding.surplusTime.text.startsWith("00:01:0"))
        dialog.binding.close.performClick()
        // Closing clears countDownTimer as well as dismissing the dialog.
        assertNull(dialog.countdownTimer!!.countDownTimer)
        assertFalse(dialog.isShowing)

        val withdrawal = WithdrawalDialog.WithdrawalBuilder(activity).setDuration(600)
            .setListener(object : WithdrawalDialog.WithdrawalCallback() {
                override fun onClose() { calls.add("withdrawal close") }
                override fun onWithdrawalLoad() { calls.add("withdrawal load") }
            })
        withdrawal.params.amount = 0.3
        // One builder yields two dialogs: the first reports close and the second reports load.
        val first = withdrawal.build()
        assertEquals("0.30", first.binding.amountText.text.toString())
        first.binding.closeButton.performClick()
        withdrawal.build().binding.withdrawalLoad.performClick()

        val luck = LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(activity)
            .setListener(object : LuckDrawWithdrawalDialog.WithdrawalListener() {
                override fun onWithdrawalLoad() { calls.add("luck load") }
            })
        luck.params.amount = 2.0
        val luckDialog = luck.build()
        assertEquals("2.00", luckDialog.binding.withdrawalText.text.toString())
        // A click on dividerView both reports load and dismisses the dialog.
        luckDialog.binding.dividerView.performClick()
        assertFalse(luckDialog.isShowing)
        assertEquals(listOf("delayed close", "withdrawal close", "withdrawal load", "luck load"), calls)
    }

    @Test
    fun cardOpenAndResultDialogsCloseThroughTheirCallbacks() {
        val marge = MargeCardDialog.Builder().apply {
            context = activity
            listener = object : MargeCardDialog.CloseListener() {
                override fun onClose() { calls.add("marge close") }
            }
        }
        val cardDialog = MargeCardDialog(activity).apply { builder = marge; show() }
        // Posted at 1400 ms, the runnable runs within the 1500 ms idle, dismisses the dialog and
        // reports close.
        cardDialog.handler.postDelayed(MargeCardDismissRunnable(cardDialog), 1400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(cardDialog.isShowing)

        val open = OpenDialog.OpenDialogBuilder().apply {
            context = activity
            listener = object : OpenDialog.OpenDialogListener() {
                override fun onClose() { calls.add("open close") }
            }
        }
        val openDialog = OpenDialog(activity).apply { show() }
        // Any ended animation triggers the dismiss; the listener gets its callback from the
        // builder open, not from the dialog.
        OpenDialogDismissListener(openDialog, open).onAnimationEnd(AlphaAnimation(0f, 1f))
        assertFalse(openDialog.isShowing)

        val success = WithdrawalSuccessDialog.Builder(activity)
        success.params.amount = "0.7"
        success.params.listener = object : WithdrawalSuccessDialog.SubmitListener() {
            override fun onWithdrawalSubmit() { calls.add("success submit") }
        }
        val successDialog = success.build()
        // The amount string is shown as given after the currency sign, without being reformatted
        // to two decimals.
        assertEquals("¥ 0.7", successDialog.binding.moneyNumber.text.toString())
        assertEquals("再答20题继续提现", successDialog.binding.itemTitleTwo.text.toString())
        successDialog.binding.withdrawalSubmit.performClick()

        val result = DelayWithdrawDialog.DelayWithdrawBuilder(activity).show()
        // showResult(true) sets the success text; no listener is given here, so it adds no call.
        result.showResult(true)
        assertEquals("提现成功", result.binding.delayRequestTv.text.toString())
        assertEquals(listOf("marge close", "open close", "success submit"), calls)
    }

    @Test
    fun wxSealAndRuleDialogsReachTheirCallbacks() {
        val args = BindingWxDialog.Args().apply {
            activity = this@WithdrawalDialogsTest.activity
            listener = object : BindingWxDialog.Listener() {
                override fun onClose() { calls.add("wx close") }
                override fun onSubmit() { calls.add("wx submit") }
            }
        }
        // Each pass builds a new dialog. The bind button reports submit and the close button
        // reports close, and both dismiss the dialog.
        for (bind in listOf(true, false)) {
            val wx = BindingWxDialog(activity)
            wx.binding.btnBind.setOnClickListener(BindWxClickListener(wx, args))
            wx.binding.btnClose.setOnClickListener(CloseWxClickListener(args, wx))
            wx.show()
            (if (bind) wx.binding.btnBind else wx.binding.btnClose).performClick()
            assertFalse(wx.isShowing)
        }

        val seal = UserSealDialog(activity).apply { show() }
        // Agreeing with a default SealParams dismisses the dialog and adds no call.
        seal.binding.confirmBtn.setOnClickListener(UserSealAgreeListener(seal, UserSealDialog.SealParams()))
        seal.binding.confirmBtn.performClick()
        assertFalse(seal.isShowing)

        val rule = RuleDialog.Builder(activity).setType(RuleDialog.TYPE_INSTANT).create()
        // The instant type puts instantRules into the content view.
        assertEquals(rule.instantRules, rule.binding.content.text.toString())
        rule.binding.close.performClick()
        assertFalse(rule.isShowing)

        val delayedRule = DelayedRuleDialog(activity).apply { show() }
        // With a fresh DelayedRuleDialog.Builder, confirm dismisses the dialog and adds nothing to
        // calls.
        delayedRule.binding.confirmButton.setOnClickListener(DelayedRuleClick(delayedRule, DelayedRuleDialog.Builder()))
        delayedRule.binding.confirmButton.performClick()
        assertFalse(delayedRule.isShowing)
        assertEquals(listOf("wx submit", "wx close"), calls)
    }
}
