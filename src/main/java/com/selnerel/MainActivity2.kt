/*
 * Hosts a two-page pager with a bottom bar of two tabs plus an avatar badge, and restyles that bar
 * according to whether SmallVideoFragment.isShop() reports shop mode. onCreate builds the pages,
 * sets tab labels and colors, and loads the avatar into one of two badge layouts chosen by medal
 * level. It also binds AppTimeService and may start an update check. onResume redoes the level and
 * avatar work so they reflect changes made while the activity was hidden. onClick switches pages,
 * or shows a seal dialog or starts WeChat authorization instead. The isPaused flag, set by the
 * lifecycle methods, decides whether timer events from the bound service reach page 0.
 */
package com.selnerel

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.click.context.AppContext
import app.config.global.AppConfig
import app.dialog.UserSealAgreeListener
import app.dialog.UserSealDialog
import app.display.core.window.WindowUtils
import app.main.MedalTouchListener
import app.main.RefreshDownTickTask
import app.main.UpdateCheckTask
import bolts.Task
import app.user.prefs.PreferenceCache
import app.user.data.UserDataStore
import app.user.toast.ToastUtil
import app.widget.glide.transform.border.CircleBorderTransformation
import com.calrolin.meme.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.base.BaseActivity
import com.bytedance.volc.voddemo.home.VPAdapter
import com.bytedance.volc.voddemo.smallvideo.SettingFragment
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import com.bytedance.volc.voddemo.utils.RightCalculateUtil
import com.torteren.stepcount.databinding.ActivityMainBinding
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.time.AppTimeService
import com.yd.make.mi.event.RefreshDownTickEvent
import com.yd.make.mi.event.TimeEvent

/**
 * Acts as its own click listener for the tab views and as the ServiceConnection passed to
 * bindService and unbindService.
 */
class MainActivity2:BaseActivity(), View.OnClickListener, ServiceConnection {
    /**
     * Assigned in onCreate before any other use; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Font family names passed to Typeface.create: the selected tab gets the medium one and the
     * other tab gets this one.
     */
    val normalFontFamily = "sans-serifnormal"
    val mediumFontFamily = "sans-serif-medium"
    /**
     * True between onPause and the next onStart or onResume; while true, per-second time events
     * from the service are not forwarded to page 0.
     */
    var isPaused = false
    /**
     * Guards against binding twice and lets onDestroy unbind only when onCreate actually requested
     * a binding.
     */
    var serviceBound = false

    companion object {
        /**
         * Index of the page the pager shows first.
         */
        const val INITIAL_VALUE = 0
        /**
         * Shared by every instance of this activity, because it lives in the companion;
         * mainSmallVideoNoVisi measures its 8000 ms window from this value.
         */
        private var firstTime = 0L
    }

    /**
     * Silences page 0 when the user leaves it, both on onPause and on switching to the settings
     * tab: it closes that page's dialog and pauses and mutes its video.
     */
    fun mainSmallVideoNoVisi() {
        // Does nothing if fewer than 8000 ms have passed since firstTime.
        if (System.currentTimeMillis() - firstTime < 8000) {
            return
        }

        val pagerAdapter = binding.viewPager.adapter

        if (pagerAdapter is VPAdapter) {
            // Only acts when page 0 is a SmallVideoFragment; any other page type at that index
            // skips both calls.
            val smallVideoFragment = pagerAdapter.fragments[0]

            if (smallVideoFragment is SmallVideoFragment) {
                smallVideoFragment.dismissLuckDialog()
                smallVideoFragment.activityVideoViewPauseMute()
            }

        }
    }

    /**
     * Does not call super, so Back never finishes this activity; it sends the user to the home
     * screen and leaves the activity in place.
     */
    override fun onBackPressed() {

        val i = Intent(Intent.ACTION_MAIN)
        //设置为主屏幕
        i.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is set because the home launcher runs outside this app's task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }

    override fun onClick(v: View?) {
        // Reports the click to the analytics tracker before anything else, so every tap is logged
        // even when a branch returns early.
        Tracker.onClick(v)

        when (v?.id) {
            // Selects page 0. In shop mode page 0 is styled dark on white; otherwise it is styled
            // white on black with the other tab at 50% white.
            R.id.home_video -> {
                //点击首页
                val pagerAdapter=binding.viewPager.adapter
                // Gives page 0 a chance to show its delayed dialog before the page switch.
                if (pagerAdapter is VPAdapter){
                    val smallVideoFragment = pagerAdapter.fragments[0]
                    if (smallVideoFragment is SmallVideoFragment)smallVideoFragment.tryShowDelayDialog()
                }
                if (SmallVideoFragment.isShop()) {
                    binding.navView.setBackgroundResource(R.drawable.bottom_tab_white_shop)
                } else {
                    binding.navView.setBackgroundResource(R.drawable.bottom_tab_black)
                }

                // The false argument switches pages without the scroll animation; the same holds
                // for the switch to page 1 below.
                binding.viewPager.setCurrentItem(0, false)
                if (SmallVideoFragment.isShop()) {
                    binding.homeSetting.setTextColor(resources.getColor(R.color.color_616261))
                    binding.homeVideo.setTextColor(resources.getColor(R.color.color_232323))

                    val tf = Typeface.create(mediumFontFamily, Typeface.NORMAL)
                    binding.homeVideo.setTypeface(tf)

                    val ntf = Typeface.create(normalFontFamily, Typeface.NORMAL)
                    binding.homeSetting.setTypeface(ntf)
                } else {
                    binding.homeVideo.setTextColor(resources.getColor(com.calrolin.meme.R.color.white))
                    binding.homeSetting.setTextColor(resources.getColor(R.color.white_50))

                    val tf = Typeface.create(mediumFontFamily, Typeface.NORMAL)
                    binding.homeVideo.setTypeface(tf)

                    val ntf = Typeface.create(normalFontFamily, Typeface.NORMAL)
                    binding.homeSetting.setTypeface(ntf)
                }

            }

            // Selects page 1. In non-shop mode two AppConfig flags can block the switch:
            // disableSettingTab makes the tap do nothing, and showSealDialog shows the seal dialog
            // instead. Shop mode skips both checks.
            R.id.home_setting -> {

                // The withdraw tip is hidden on every tap of this tab, even when a check below
                // returns before the page changes.
                binding.homeWithdrawTip?.visibility = View.GONE
                //开关AppConfig的boolean的两个变量来选择

                if (SmallVideoFragment.isShop()) {

                } else {
                    if (AppConfig.disableSettingTab) {
                        return
                    }


                    if (AppConfig.showSealDialog) {
                        //弹出封号提示弹窗
                        val params = UserSealDialog.SealParams().apply {

                            this.activity = this@MainActivity2

                            this.description = AppContext.context.getString(R.string.string_dialog_seal_hint)

                            this.highlighted = false

                        }

                        // params.activity was set just above, so the non-null assertion cannot
                        // fail here.
                        val userSealDialog = UserSealDialog( params.activity!! )


                        // The confirm button gets a listener built from both the dialog and its
                        // params.
                        userSealDialog.binding.confirmBtn.setOnClickListener(UserSealAgreeListener(userSealDialog, params))

                        userSealDialog.binding.descTv.setText(params.description)

                        // highlighted is set to false above, so the alternate background is not
                        // applied on this path.
                        if (params.highlighted) {

                            userSealDialog.binding.contentLayout.setBackgroundResource(R.drawable.launch_icon_bg)

                        }


                        // The dialog is shown only while the host activity is not finishing.
                        if (params.activity is Activity){
                            val activity = params.activity as Activity
                            if (!activity.isFinishing)
                                userSealDialog.show()
                        }

                       // Returns without switching pages, so the tab bar keeps its current
                       // styling.
                       return
                    }

                }


                // Pauses page 0's video before page 1 becomes visible.
                mainSmallVideoNoVisi()

                if (SmallVideoFragment.isShop()) {
                    binding.navView.setBackgroundResource(R.drawable.bottom_tab_white_shop)
                } else {
                    binding.navView.setBackgroundResource(R.drawable.bottom_tab_white)
                }

                // The nav bar background is set before the page switch and the tab styling after
                // it; this selected and unselected color pair is used in both modes.
                binding.viewPager.setCurrentItem(1, false)

                binding.homeVideo.setTextColor(resources.getColor(R.color.color_616261))
                binding.homeSetting.setTextColor(resources.getColor(R.color.color_232323))

                val tf = Typeface.create(mediumFontFamily, Typeface.NORMAL)
                binding.homeSetting.setTypeface(tf)

                val ntf = Typeface.create(normalFontFamily, Typeface.NORMAL)
                binding.homeVideo.setTypeface(ntf)

                val pagerAdapter = binding.viewPager.adapter
                if (pagerAdapter is VPAdapter) {
                    val settingFragment = pagerAdapter.fragments[1]
                    if (settingFragment is SettingFragment) {

                        // Passes the current user id to the settings page's adapter, if that
                        // adapter exists, so the page can show it.
                        var userId = UserDataStore.getUserId().toString()
                        if (!TextUtils.isEmpty(userId)){
                            settingFragment.adapter?.setMiNum(userId)
                        }
                    }

                }


            }
            // Taps on either avatar badge start WeChat authorization. This requires a positive
            // user id and non-shop mode, and only runs when no WeChat bind info is stored yet.
            R.id.bottom_av,R.id.lower_level_av ->{
                if (UserDataStore.getUserId() <=0)return
                //调起微信授权

                if (!SmallVideoFragment.isShop()){

                    val logoutUser = UserDataStore.getWxBindInfo()
                    //没登录才调起
                    if (!AppContext.isEmptyString(logoutUser)) {
                        return
                    }
                    val api =
                        WXAPIFactory.createWXAPI(AppContext.context, "YOUR_WECHAT_APP_ID", false)

                    // If WeChat is not installed, a toast is shown and no request is sent.
                    if (api != null && !api.isWXAppInstalled){
                        ToastUtil.showToast(AppContext.context.getString(R.string.string_no_install_wx))
                        return
                    }

                    // A SendAuth request with scope snsapi_userinfo asks WeChat for the user's
                    // profile; the reply goes back through the WeChat SDK, not through this
                    // method.
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    api?.sendReq(req)
                }

            }


        }
    }





    /**
     * Builds the UI in a fixed order: binding, pager pages, tab listeners, mode-specific styling
     * and avatar, then service binding and the update check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // The status bar is first set to transparent, then set again to black further down; the
        // later call is the one that stays.
        val transparentColor = resources.getColor(R.color.transparent)
        WindowUtils.setStatusBarColor(window, transparentColor)

        /* START of APP */
        val addFragment = ImgFragment()
        val settingFragment = SettingFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        val pagerAdapter = VPAdapter(fragmentManager)

        // The page order decides the indexes used elsewhere in this class: index 0 is the first
        // tab's page and index 1 is the SettingFragment.
        pagerAdapter.fragments = arrayOf<Fragment>(
            addFragment,
            settingFragment,
        )

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(INITIAL_VALUE)
        binding.homeVideo.setOnClickListener(this)
        binding.homeSetting.setOnClickListener(this)

        // Shop mode hides both avatar badges and the medal area; other modes show both badges
        // until the level check below keeps only one.
        if (SmallVideoFragment.isShop()) {
            binding.lowerLevelAv.visibility = View.INVISIBLE
            binding.bottomAv.visibility = View.INVISIBLE
            binding.medalRoot.visibility = View.GONE
        } else {
            binding.lowerLevelAv.visibility = View.VISIBLE
            binding.bottomAv.visibility = View.VISIBLE

        }

        val colorID = resources.getColor(com.calrolin.meme.R.color.black)
        WindowUtils.setStatusBarColor(window, colorID)

        if (!SmallVideoFragment.isShop()) {
            binding.navView.setBackgroundResource(R.drawable.bottom_tab_black)
            binding.homeVideo.setText(getString(R.string.string_answer))
            binding.homeSetting.setText(getString(R.string.string_withdrawl))

            val myLevel = UserDataStore.getMedalLevel()

            // The WeChat avatar URL is used only after an account link exists; otherwise the URL
            // is empty, and a failed load falls back to the error request with the local portrait.
            val wxImgUrl: String = if (AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
                ""
            } else {
                UserDataStore.getUserHeadUrl()
            }

            // The medal level picks the badge. For example, level 3 shows the small badge with the
            // portrait in a 3px white circle border, while level 4 shows the large badge framed by
            // RightCalculateUtil.medalByLevel(4).
            if (myLevel < 4) {
                //不满4级
                binding.lowerLevelAv.visibility = View.VISIBLE
                binding.bottomAv.visibility = View.GONE
                val lowerOptions = RequestOptions.circleCropTransform()
                lowerOptions.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait)

                // Error fallback for the remote avatar load: the bundled portrait, circle-cropped
                // and given a white border.
                val portraitRequest = Glide.with(this)
                        .load(R.drawable.user_portrait)
                        .apply(RequestOptions().circleCrop())
                        .transform(CircleBorderTransformation(3.0f, Color.parseColor("#ffffffff")))

                Glide.with(this)
                        .asDrawable()
                        .load(wxImgUrl)
                        .apply(lowerOptions)
                        .error(portraitRequest)
                        .into(binding.lowerLevelUserAv)

            } else {
                //满4级
                binding.lowerLevelAv.visibility = View.GONE
                binding.bottomAv.visibility = View.VISIBLE
                // The frame drawable comes from RightCalculateUtil, chosen by level, and sits
                // around the circular avatar.
                val levelBorder = RightCalculateUtil.medalByLevel(myLevel)
                binding.bottomMedalBorder.setImageResource(levelBorder)

                val options = RequestOptions.circleCropTransform()
                options.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait)

                // In the large badge, the fallback portrait has no extra border, because the medal
                // frame already surrounds it.
                val portraitRequest = Glide.with(this)
                        .load(R.drawable.user_portrait)
                        .apply(RequestOptions().circleCrop())

                Glide.with(this)
                        .asDrawable()
                        .load(wxImgUrl)
                        .apply(options)
                        .error(portraitRequest)
                        .into(binding.bottomUserAv)


            }

        } else {
            // Shop mode uses fixed Chinese tab labels and the same selected-tab styling as a
            // page-0 tap in shop mode.
            binding.navView.setBackgroundResource(R.drawable.bottom_tab_white_shop)
            binding.homeVideo.text = "功能"
            binding.homeSetting.text = "设置"

            binding.homeSetting.setTextColor(resources.getColor(R.color.color_616261))
            binding.homeVideo.setTextColor(resources.getColor(R.color.color_232323))

            val tf = Typeface.create(mediumFontFamily, Typeface.NORMAL)
            binding.homeVideo.setTypeface(tf)

            val ntf = Typeface.create(normalFontFamily, Typeface.NORMAL)
            binding.homeSetting.setTypeface(ntf)
        }
        if (!serviceBound) {
            val intent = Intent(this, AppTimeService::class.java)
            // The flag is set before bindService is called; onDestroy checks it to decide whether
            // to unbind.
            serviceBound = true
            bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
        // The update check runs on a background executor when more than 300000 ms (5 minutes) have
        // passed since the stored time; the default of 0 makes the first launch always check.
        val lastApVersionTime = PreferenceCache.getInstance().getLong("APP_VERSION_UPDATE_TIME", 0L)
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastApVersionTime > 300000) {
            Task.BACKGROUND_EXECUTOR.execute(UpdateCheckTask(this))
        }

        val channel = AppContext.getChannel(this)
        Log.e("channel","channel->"+channel)
        // The medal area's touch handling is delegated to a shared MedalTouchListener instance.
        binding.medalRoot.setOnTouchListener(MedalTouchListener.INSTANCE)

    }



    /**
     * Unbinds only if onCreate bound the service, and clears the flag first so a repeated call
     * does not unbind twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (serviceBound) {
            serviceBound = false
            unbindService(this)
        }
    }

    /**
     * Marks the activity paused before silencing page 0, so time events stop being forwarded from
     * this point.
     */
    override fun onPause() {
        super.onPause()

        isPaused = true
        mainSmallVideoNoVisi()
        TTVideoEngineLog.d("momomoney","MainActivity->onPause-> mainSmallVideoNoVisi")
    }

    /**
     * Refreshes level labels and avatar badges every time the activity comes back, since both may
     * have changed elsewhere. The labels use getLevelNum, while the badge choice uses
     * getMedalLevel.
     */
    override fun onResume() {
        super.onResume()

        val myLevel = UserDataStore.getLevelNum()
        binding.bottomLevelNum.text = "Lv.$myLevel"
        binding.lowerLevelNum.text = "Lv.$myLevel"

        if (!SmallVideoFragment.isShop()) {
            // This local shadows the label level above; the 4-level badge threshold uses the medal
            // level, not the number shown in the labels.
            val myLevel = UserDataStore.getMedalLevel()
            var wxImgUrl = ""
            // When a WeChat link exists, loads the user's head image and lets page 0 resume
            // playback after login, if page 0 is a SmallVideoFragment.
            if (!AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
                wxImgUrl = UserDataStore.getUserHeadUrl()
                val pagerAdapter = binding.viewPager.adapter
                if (pagerAdapter is VPAdapter) {
                    val smallVideoFragment = pagerAdapter.fragments[0]
                    if (smallVideoFragment is SmallVideoFragment) {
                        smallVideoFragment.fragmentWXLoginVideoPlay()
                    }
                }
            }

            if (myLevel < 4) {
                //不满4级
                binding.lowerLevelAv.visibility = View.VISIBLE
                binding.bottomAv.visibility = View.GONE
                val options = RequestOptions.circleCropTransform()
                options.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait)

                val portraitRequest = Glide.with(this)
                        .load(R.drawable.user_portrait)
                        .apply(RequestOptions().circleCrop())
                        .transform(CircleBorderTransformation(3.0f, Color.parseColor("#ffffffff")))

                Glide.with(this)
                        .asDrawable()
                        .load(wxImgUrl)
                        .apply(options)
                        .error(portraitRequest)
                        .into(binding.lowerLevelUserAv)

            } else {
                //满4级
                binding.lowerLevelAv.visibility = View.GONE
                binding.bottomAv.visibility = View.VISIBLE
                val levelBorder = RightCalculateUtil.medalByLevel(myLevel)
                binding.bottomMedalBorder.setImageResource(levelBorder)

                val options = RequestOptions.circleCropTransform()
                options.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait)

                val portraitRequest = Glide.with(this)
                        .load(R.drawable.user_portrait)
                        .apply(RequestOptions().circleCrop())

                Glide.with(this)
                        .asDrawable()
                        .load(wxImgUrl)
                        .apply(options)
                        .error(portraitRequest)
                        .into(binding.bottomUserAv)


            }

        }
        // Clears the pause flag only after the refresh, so forwarding of time events resumes after
        // the UI has been rebuilt.
        isPaused = false

    }

    /**
     * Also clears the pause flag, so forwarding resumes as soon as the activity is visible, before
     * onResume runs.
     */
    override fun onStart() {
        super.onStart()
        isPaused = false
    }

    private fun requestPermissions() {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }

    /**
     * Once bound, registers a callback on the service; the callback reads isPaused and the pager
     * each time it runs.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null && service is AppTimeService.TimeBinder) {
            service.getService().setCallBackTime(object : AppTimeService.TimeCallback {
                override fun callBackTime(second: TimeEvent) {
                    // Per-second time events are dropped while paused and otherwise passed to page
                    // 0, only when that page is a SmallVideoFragment.
                    if (!isPaused) {
                        val pagerAdapter = binding.viewPager.adapter

                        if (pagerAdapter is VPAdapter) {
                            val smallVideoFragment = pagerAdapter.fragments[0]

                            if (smallVideoFragment is SmallVideoFragment)
                                smallVideoFragment.appOpenTimeService(second)
                        }

                    }

                }

                // Countdown refresh events are not filtered by isPaused; each one is posted to the
                // UI thread as a RefreshDownTickTask bound to this activity.
                override fun refreshDownTick(events: RefreshDownTickEvent) {
                    runOnUiThread(
                            RefreshDownTickTask(
                                    this@MainActivity2,
                                    events
                            )
                    )
                }


            })

        }
    }


}
