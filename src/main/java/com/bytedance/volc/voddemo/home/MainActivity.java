/*
 * Builds a two-page pager whose order, the feed at 0 and the cash page at 1, is relied on by every
 * later cast of adapter.getFragments()[0] or [1]. onCreate picks the start page, binds
 * AppTimeService with this as the connection and starts the reminder service. When notifications
 * are off, it also shows a dialog that leads to their settings. onResume and onPause keep mainLive
 * true only while the screen is shown, and the service's tick callbacks check it before reaching
 * the feed. The level labels, the head image and the tab's red dot are redrawn from UserDataStore
 * and the shared flags on each resume and after a withdrawal.
 */
package com.bytedance.volc.voddemo.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.bytedance.volc.voddemo.base.BaseActivity;
import com.bytedance.volc.voddemo.smallvideo.GetCashFragment;
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment;
import com.bytedance.volc.voddemo.utils.RightCalculateUtil;
import com.calrolin.meme.R;
import com.service.AppRemindMonitorService;
import com.time.AppTimeService;
import com.torteren.stepcount.databinding.ActivityMainBinding;
import com.yd.make.mi.event.RefreshDownTickEvent;
import com.yd.make.mi.event.TimeEvent;
import com.yd.make.mi.event.WithDrawalResultEvent;
import com.yd.make.mi.model.VAnswer;
import com.yd.make.mi.model.VContentItem;
import com.yd.make.mi.model.VLuckWithdrawal;
import com.yd.make.mi.model.VMergeCard;
import com.yd.make.mi.model.OutModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.api.service.client.ApiClient;
import app.click.context.AppContext;
import app.config.global.AppConfig;
import app.dialog.NotificationDialog;
import app.main.MedalTouchListener;
import app.user.LoginInfoCallback;
import app.user.data.UserDataStore;
import app.widget.glide.transform.border.CircleBorderTransformation;

/**
 * The non-shop main screen: page 0 the video feed (SmallVideoFragment), page 1 withdrawals
 * (GetCashFragment). The statics are the state its pages, dialogs and the Vitro screens share.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ServiceConnection {

    /**
     * Static lists live as long as the process, not this screen, so a new MainActivity finds
     * whatever an earlier instance or another class left in them.
     */
    public static List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> withdrawalDataList = new ArrayList<>();
    public static List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> forwardDelayList = new ArrayList<>();
    public static List<VContentItem> tempList = new ArrayList<>();
    public static List<VContentItem> contentList = new ArrayList<>();
    /**
     * Null until setDayLucks is called; unlike the lists above, it has no starting list.
     */
    public static List<VAnswer.DayLuck> dayLucks;
    /** The delayed-withdrawal card the Vitro screens show. */
    public static VMergeCard delayWithdrawalData;
    /**
     * Read by withdrawTipIsShow to show or hide the red dot on the cash tab.
     */
    public static boolean showWithdrawRed = false;
    /** Set while the notification request is up, so the feed holds back its delay dialog. */
    public static boolean needShowNotifyPer = false;
    /**
     * Static, so it reflects whichever instance last resumed or paused.
     */
    private static boolean mainLive = false;

    private static final int REQUEST_PERMISSIONS = 1001;
    private static final String NORMAL_FONT = "sans-serifnormal";
    private static final String MEDIUM_FONT = "sans-serif-medium";

    public ActivityMainBinding binding;
    private VPAdapter adapter;
    /**
     * Guards onDestroy, so unbindService runs only once and only after bindService was called.
     */
    private boolean serviceBound = false;

    public static void setDayLucks(List<VAnswer.DayLuck> lucks) {
        dayLucks = lucks;
    }

    public static void setShowWithdrawRed(boolean show) {
        showWithdrawRed = show;
    }

    /** True while this screen is in the foreground. */
    public static boolean isMainLive() {
        return mainLive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        adapter = new VPAdapter(getSupportFragmentManager());
        // Index 0 must stay the feed and index 1 the cash page: onPause, onClick, withDrawalResult
        // and both service callbacks check those positions with instanceof.
        adapter.setFragments(new Fragment[]{new SmallVideoFragment(), new GetCashFragment()});
        binding.viewPager.setAdapter(adapter);
        binding.homeVideo.setText(getString(R.string.string_answer));
        binding.homeSetting.setText(getString(R.string.string_withdrawl));
        binding.homeVideo.setOnClickListener(this);
        binding.homeSetting.setOnClickListener(this);
        binding.medalRoot.setOnTouchListener(MedalTouchListener.INSTANCE);
        // Called even for page 0 because only switchFragment sets the tab bar's dark colours and
        // fonts.
        switchFragment(0);
        // A Vitro screen's button (through SplashActivity) names the page: withdrawal (1101) and merge (1104) the cash
        // page, answer (1103) the feed.
        Serializable out = getIntent().getSerializableExtra("JUMP_INTENT_STATE_KEY");
        // A missing extra, or one that is not an OutModel, fails instanceof and leaves page 0
        // showing.
        if (out instanceof OutModel && (((OutModel) out).getOutType() == 1101 || ((OutModel) out).getOutType() == 1104)) {
            switchFragment(1);
        }

        // The binder arrives later in onServiceConnected, which hooks up the tick callbacks; until
        // then no ticks reach the pages.
        bindService(new Intent(this, AppTimeService.class), this, Context.BIND_AUTO_CREATE);
        serviceBound = true;
        // the unlock reminders of the non-shop app
        startService(new Intent(this, AppRemindMonitorService.class));

        // Worked out once per creation from the system setting, before the dialog is shown.
        needShowNotifyPer = !NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (needShowNotifyPer) {
            NotificationDialog dialog = new NotificationDialog(this);
            // A tap anywhere on the dialog's root closes it and opens this app's notification
            // settings; EXTRA_APP_PACKAGE names the package.
            dialog.binding.getRoot().setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            });
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainLive = true;
        refreshLevel(UserDataStore.getLevelNum());
        refreshAv();
        withdrawTipIsShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainLive = false;
        // Whichever page is showing, the feed at page 0 is paused and muted when the screen leaves
        // the foreground.
        Fragment page = adapter.getFragments()[0];
        if (page instanceof SmallVideoFragment) {
            ((SmallVideoFragment) page).activityVideoViewPauseMute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceBound) {
            serviceBound = false;
            unbindService(this);
        }
    }

    /** Back leaves this screen alive and shows the home screen, as MainActivity2 does. */
    @Override
    public void onBackPressed() {
        // The activity is not finished: it stays in its task, with its pages and bound service,
        // while the launcher comes forward.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // The feed fragment is fetched once for both tabs, since each branch acts on it.
        Fragment page = adapter.getFragments()[0];
        if (v.getId() == R.id.home_video) {
            // The feed gets its chance to show its delay dialog before the pager moves to it.
            if (page instanceof SmallVideoFragment) {
                ((SmallVideoFragment) page).tryShowDelayDialog();
            }
            switchFragment(0);
        } else if (v.getId() == R.id.home_setting) {
            // The red dot is hidden on every tap, even when AppConfig.disableSettingTab then keeps
            // the pager where it is.
            binding.homeWithdrawTip.setVisibility(View.GONE);
            if (AppConfig.disableSettingTab) {
                return;
            }
            // Before page 1 shows, the feed's dismiss step for its luck dialog and its pause-mute
            // step are called.
            if (page instanceof SmallVideoFragment) {
                ((SmallVideoFragment) page).dismissLuckDialog();
                ((SmallVideoFragment) page).activityVideoViewPauseMute();
            }
            switchFragment(1);
        }
    }

    /** Shows page 0 (the feed, dark tab bar) or page 1 (withdrawals, light tab bar). */
    public void switchFragment(int index) {
        binding.viewPager.setCurrentItem(index, false);
        // Any index other than 0 gets the light style. For example, switchFragment(1) gives the
        // white bar, a grey feed tab in the normal font and a dark cash tab in the medium font.
        boolean feed = index == 0;
        binding.navView.setBackgroundResource(feed ? R.drawable.bottom_tab_black : R.drawable.bottom_tab_white);
        binding.homeVideo.setTextColor(getResources().getColor(feed ? R.color.white : R.color.color_616261));
        binding.homeSetting.setTextColor(getResources().getColor(feed ? R.color.white_50 : R.color.color_232323));
        binding.homeVideo.setTypeface(Typeface.create(feed ? MEDIUM_FONT : NORMAL_FONT, Typeface.NORMAL));
        binding.homeSetting.setTypeface(Typeface.create(feed ? NORMAL_FONT : MEDIUM_FONT, Typeface.NORMAL));
    }

    public void withdrawTipIsShow() {
        // Called on resume, after a withdrawal and on every down tick, and each time it reads the
        // static flag afresh.
        binding.homeWithdrawTip.setVisibility(showWithdrawRed ? View.VISIBLE : View.GONE);
    }

    /** The medal of the user's level over the screen; a tap on it closes it (MedalTouchListener). */
    public void showMedalView() {
        // The medal image is chosen by RightCalculateUtil from the medal level stored at the
        // moment of the call.
        binding.medalBorder.setImageResource(RightCalculateUtil.medalByLevel(UserDataStore.getMedalLevel()));
        binding.medalRoot.setVisibility(View.VISIBLE);
    }

    /** Asks for the storage permissions the delay dialogs and saves need, with the reason shown on top. */
    public void initRequestPermissions() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // When both permissions are already granted, nothing is shown or requested.
        if (AppContext.hasPermission(this, permissions[0]) && AppContext.hasPermission(this, permissions[1])) {
            return;
        }
        binding.permissionRela.setVisibility(View.VISIBLE);
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The overlay is hidden whatever the user answered.
            binding.permissionRela.setVisibility(View.GONE);
        }
    }

    public void refreshLevel(int level) {
        // Both labels are set because refreshAv shows only one of the two head layouts, chosen by
        // medal level.
        binding.bottomLevelNum.setText("Lv." + level);
        binding.lowerLevelNum.setText("Lv." + level);
    }

    /** The WeChat head (when signed in) in the frame of the medal level: below 4 plain, from 4 with its border. */
    public void refreshAv() {
        int medalLevel = UserDataStore.getMedalLevel();
        // Without stored bind info, the URL is empty even if a head URL is stored.
        String headUrl = AppContext.isEmptyString(UserDataStore.getWxBindInfo()) ? "" : UserDataStore.getUserHeadUrl();
        RequestOptions options = RequestOptions.circleCropTransform();
        options.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait);
        // For example, medal level 3 uses the lower layout, whose fallback portrait gets a white
        // ring; level 4 uses the bottom layout with that level's medal frame.
        boolean lower = medalLevel < 4;
        binding.lowerLevelAv.setVisibility(lower ? View.VISIBLE : View.GONE);
        binding.bottomAv.setVisibility(lower ? View.GONE : View.VISIBLE);
        // The nested error request runs only when loading headUrl fails, and it shows a cropped
        // default portrait.
        if (lower) {
            Glide.with(this).asDrawable().load(headUrl).apply(options)
                    .error(Glide.with(this).load(R.drawable.user_portrait).apply(new RequestOptions().circleCrop())
                            .transform(new CircleBorderTransformation(3.0f, Color.parseColor("#ffffffff"))))
                    .into(binding.lowerLevelUserAv);
        } else {
            binding.bottomMedalBorder.setImageResource(RightCalculateUtil.medalByLevel(medalLevel));
            Glide.with(this).asDrawable().load(headUrl).apply(options)
                    .error(Glide.with(this).load(R.drawable.user_portrait).apply(new RequestOptions().circleCrop()))
                    .into(binding.bottomUserAv);
        }
    }

    /** After a withdrawal on page 1: the feed's cash views, the tab's red dot, then the server's user info and withdrawal list. */
    public void withDrawalResult(WithDrawalResultEvent result) {
        Fragment page = adapter.getFragments()[0];
        // The feed updates first, then the red dot, and the two server requests go out last.
        if (page instanceof SmallVideoFragment) {
            ((SmallVideoFragment) page).withDrawalResult(result);
        }
        withdrawTipIsShow();
        ApiClient.getInstance().getUserInfo(UserDataStore.getUserId(), new LoginInfoCallback());
        ApiClient.getInstance().getWithdrawalList(UserDataStore.getUserId(), null);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Any binder other than TimeBinder is ignored, and no callback is set.
        if (!(service instanceof AppTimeService.TimeBinder)) {
            return;
        }
        ((AppTimeService.TimeBinder) service).getService().setCallBackTime(new AppTimeService.TimeCallback() {
            @Override
            public void callBackTime(@NonNull TimeEvent second) {
                // Seconds reach the feed only while mainLive is true; ticks that arrive while the
                // screen is away are dropped, not queued.
                Fragment page = adapter.getFragments()[0];
                if (mainLive && page instanceof SmallVideoFragment) {
                    ((SmallVideoFragment) page).appOpenTimeService(second);
                }
            }

            @Override
            public void refreshDownTick(@NonNull RefreshDownTickEvent events) {
                // Posted to the main thread whichever thread calls it, since it touches views.
                // Unlike callBackTime, it runs whether or not the screen is shown.
                runOnUiThread(() -> {
                    Fragment[] pages = adapter.getFragments();
                    if (pages[0] instanceof SmallVideoFragment) {
                        ((SmallVideoFragment) pages[0]).refreshTimeFinishEvent(events);
                    }
                    // Page 1 is updated as well, so the cash page's countdowns keep moving even
                    // while the feed is showing.
                    if (pages[1] instanceof GetCashFragment) {
                        ((GetCashFragment) pages[1]).refreshTimeTickEvent(events);
                    }
                    withdrawTipIsShow();
                });
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
