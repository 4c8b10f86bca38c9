/*
 * Checks under Robolectric that three binding classes reach the right views of their layouts. bind
 * wraps a view tree that was inflated separately, while inflate builds the tree itself. Each test
 * matches a field against the view found by id, or against the text the layout gives it. JUnit
 * makes a new test instance for each test, so every test gets its own set-up activity and
 * inflater.
 */
package com.torteren.stepcount.databinding

import android.app.Activity
import android.view.LayoutInflater
import com.calrolin.meme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissingBindingsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun bindFindsTheProtocolDialogViews() {
        val binding = DialogProtocolBinding.bind(inflater.inflate(R.layout.dialog_protocol, null))
        assertEquals(R.id.tv_agree_btn, binding.tvAgreeBtn.id)
        assertEquals("同意", binding.tvAgreeBtn.text.toString())
        assertEquals("不同意", binding.tvDisagreeBtn.text.toString())
    }

    @Test
    fun inflateGivesTheWithdrawalDialogLayout() {
        val binding = DialogWithdrawalBinding.inflate(inflater)
        // root and rootLayout must be the same object, so the field rootLayout names the layout's
        // outermost view.
        assertSame(binding.rootLayout, binding.root)
        assertSame(binding.withdrawalLoad, binding.root.findViewById(R.id.withdrawal_load))
        assertEquals("立即提现", binding.withdrawalLoad.text.toString())
    }

    @Test
    fun inflateGivesTheTimeLimitScreen() {
        val binding = VitroActivityTimeLimitWithdrawalBinding.inflate(inflater)
        assertSame(binding.progressBar, binding.root.findViewById(R.id.progress_bar))
        assertEquals("去提现", binding.secondButton.text.toString())
    }
}
