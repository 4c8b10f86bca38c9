/*
 * onCreate sets the label and listener of thirty-one numbered buttons, then gives every other
 * button in the first column a listener that only reports the click. Listeners taken from
 * .instance are shared objects, while those built with this receive the activity;
 * NextPageClickListener, for example, works on page. The bind-dialog button builds its dialog in
 * showBindWx, and two other dialogs are built from builders filled in place.
 */
package com

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.click.BindWechatListener
import app.click.ClaimRewardListener
import app.click.ClearCacheClickListener
import app.click.CreateDatabaseClickListener
import app.click.EnableDebugClickListener
import app.click.FetchBalanceClickListener
import app.click.FetchPageListClickListener
import app.click.FetchPagedListClickListener
import app.click.FetchStatusClickListener
import app.click.LogChannelClickListener
import app.click.LogHeadersClickListener
import app.click.LogMd5ClickListener
import app.click.LogTestClickListener
import app.click.NextPageClickListener
import app.click.OpenOutTestAltClickListener
import app.click.OpenOutTestClickListener
import app.click.OpenOutTestDelayedClickListener
import app.click.PopupListener
import app.click.RequestAdClickListener
import app.click.RequestCountClickListener
import app.click.ResetClickListener
import app.click.RetryDelayClickListener
import app.click.SetChannelClickListener
import app.click.ShowAccountCancellationClickListener
import app.click.ShowDialogClickListener
import app.click.ShowNotificationClickListener
import app.click.ShowRestoreContinueClickListener
import app.click.ShowWebViewClickListener
import app.click.ShowWithdrawalSuccessClickListener
import app.click.StartProgressAnimationClickListener
import app.click.SubmitRecordClickListener
import app.click.TrackingClickListener
import app.dialog.BindingWxDialog
import app.dialog.EveryDayTaskDialog
import app.dialog.LuckDrawWithdrawalDialog
import app.dialog.common.BindWxClickListener
import app.dialog.common.CloseWxClickListener
import app.user.data.UserDataStore
import com.torteren.stepcount.databinding.ActivityTestBinding

/** The developers' test screen: each button runs one check. Nothing in the app opens it. */
class TestActivity : AppCompatActivity() {

    lateinit var binding: ActivityTestBinding

    /** The content page NextPageClickListener asks for. */
    @JvmField
    var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        wire(binding.testButton1, "用户信息", FetchStatusClickListener.instance)
        wire(binding.testButton2, "余额记录", FetchBalanceClickListener.instance)
        wire(binding.testButton3, "提现记录", SubmitRecordClickListener.instance)
        wire(binding.testButton4, "卡片列表", FetchPageListClickListener.instance)
        wire(binding.testButton5, "可合成卡片", RequestCountClickListener.instance)
        wire(binding.testButton6, "限时提现列表", FetchPagedListClickListener.instance)
        // Unlike the shared listeners, this one is built for this activity, because it works on
        // this screen's page field.
        wire(binding.testButton7, "下一页内容", NextPageClickListener(this))
        wire(binding.testButton8, "广告日志上报", RequestAdClickListener.instance)
        wire(binding.testButton9, "余额通知", ShowNotificationClickListener(this))
        wire(binding.testButton10, "打开OutTest 7", OpenOutTestClickListener(this))
        wire(binding.testButton11, "打开OutTest 6", OpenOutTestAltClickListener(this))
        wire(binding.testButton12, "打开OutTest 1", OpenOutTestDelayedClickListener(this))
        wire(binding.testButton13, "定时提现弹窗", ShowDialogClickListener(this))
        wire(binding.testButton14, "提现成功弹窗", ShowWithdrawalSuccessClickListener(this))
        wire(binding.testButton15, "进度条动画", StartProgressAnimationClickListener(this))
        wire(binding.testButton16, "继续恢复弹窗", ShowRestoreContinueClickListener(this))
        wire(binding.testButton17, "账号注销弹窗", ShowAccountCancellationClickListener(this))
        wire(binding.testButton18, "网页弹窗", ShowWebViewClickListener(this))
        wire(binding.testButton19, "绑定微信弹窗", View.OnClickListener { showBindWx() })
        wire(binding.testButton20, "抽奖提现弹窗", View.OnClickListener {
            // The builder gets a ClaimRewardListener bound to this activity before build() makes
            // the dialog.
            LuckDrawWithdrawalDialog.LuckDrawWithdrawalBuilder(this).setListener(ClaimRewardListener(this)).build()
        })
        wire(binding.testButton21, "每日任务弹窗", View.OnClickListener {
            val builder = EveryDayTaskDialog.EveryDayTaskBuilder(this)
            // The score is the count of right answers UserDataStore holds when the button is
            // tapped, not when onCreate ran.
            builder.params.score = UserDataStore.getQuestionRightNum()
            builder.params.listener = PopupListener(this)
            builder.build()
        })
        wire(binding.testButton22, "测试信息", LogTestClickListener(this))
        wire(binding.testButton23, "MD5与渠道号", LogMd5ClickListener(this))
        wire(binding.testButton24, "渠道号日志", LogChannelClickListener.instance)
        wire(binding.testButton25, "请求头日志", LogHeadersClickListener.instance)
        wire(binding.testButton26, "设置渠道10001", SetChannelClickListener.instance)
        wire(binding.testButton27, "延迟刷新请求头", RetryDelayClickListener.instance)
        wire(binding.testButton28, "开启调试", EnableDebugClickListener.instance)
        wire(binding.testButton29, "创建数据库", CreateDatabaseClickListener.instance)
        wire(binding.testButton30, "清除缓存", ClearCacheClickListener.instance)
        wire(binding.testButton31, "重置数据", ResetClickListener.instance)
        // Every other button of the column only reports its click.
        val column = binding.rootView.getChildAt(0) as ViewGroup
        for (i in 0 until column.childCount) {
            val view = column.getChildAt(i)
            // Any button that already has a listener, such as the thirty-one wired above, is left
            // alone; the rest all get the same shared tracking listener and label.
            if (view is Button && !view.hasOnClickListeners()) wire(view, "仅上报点击", TrackingClickListener.instance)
        }
    }

    /**
     * Overwrites the text the layout gave the button and replaces any listener it already had,
     * since a view holds a single click listener.
     */
    private fun wire(button: Button, word: String, listener: View.OnClickListener) {
        button.text = word
        button.setOnClickListener(listener)
    }

    private fun showBindWx() {
        // Both dialog buttons share one Args holding this activity and a BindWechatListener, so
        // what either button does depends on the same object.
        val args = BindingWxDialog.Args()
        args.activity = this
        args.listener = BindWechatListener(this)
        val dialog = BindingWxDialog(this)
        // The bind and close buttons get their listeners here, not in BindingWxDialog, and each is
        // built from the same dialog and args.
        dialog.binding.btnBind.setOnClickListener(BindWxClickListener(dialog, args))
        dialog.binding.btnClose.setOnClickListener(CloseWxClickListener(args, dialog))
        dialog.show()
    }

    companion object {
        const val TAG = "TestActivity"
    }
}
