/*
 * Posts an ongoing notification showing the user's cash balance, the questions left and the
 * withdrawals left, or opens notification settings when the app's notifications are off. The
 * notification opens SplashActivity through a PendingIntent, shows a custom RemoteViews filled
 * from UserDataStore, and uses the first channel id in NotificationHelper. Channel settings are
 * then applied: by reflection above API 26, or at API 26 and below by copying a ChannelHelper
 * channel's sound, vibration, priority and lights onto the notification. It is posted under a
 * fixed id only if no channel step failed, so a later click replaces the earlier notification.
 */
package app.click;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.TestActivity;
import com.calrolin.meme.R;
import com.bytedance.applog.tracker.Tracker;
import com.bytedance.volc.voddemo.home.SplashActivity;
import com.step.common.notification.NotificationChannelCompat;
import com.step.common.notification.NotificationChannelGroupCompat;

import java.lang.reflect.Field;
import java.util.Random;

import app.click.context.AppContext;
import app.notify.channel.compat.ChannelHelper;
import app.user.data.UserDataStore;
import app.user.notification.NotificationHelper;
import app.click.utils.common.ui.StringUtils;

public final class ShowNotificationClickListener implements View.OnClickListener {

    /**
     * The activity supplies the context for the intent, the RemoteViews package, the permission
     * check and the system services.
     */
    public final TestActivity activity;

    public ShowNotificationClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);

        boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (areNotificationsEnabled) {
            Random random = new Random();
            // This random request code, together with the timestamp action set below, gives each
            // click its own PendingIntent, so FLAG_UPDATE_CURRENT does not rewrite the extras of
            // an earlier one.
            int nextInt = random.nextInt();

            // 1. 构建 PendingIntent
            Intent intent = new Intent(activity, SplashActivity.class);
            // This action is replaced by the timestamp action further down, so it does not survive
            // into the PendingIntent.
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER"); // CATEGORY_LAUNCHER
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            
            // Each of these tests checks a non-empty literal, so every branch runs and all three
            // extras are always added.
            if (!TextUtils.isEmpty("INTENT_PUSH_ACTIVITY_NOTIFICATION")) {
                intent.putExtra("INTENT_PUSH_ACTIVITY_KEY", "INTENT_PUSH_ACTIVITY_NOTIFICATION");
            }
            if (!TextUtils.isEmpty("INTENT_PUSH_ACTIVITY_TYPE_NOTICATION")) {
                intent.putExtra("INTENT_PUSH_ACTIVITY_TYPE", "INTENT_PUSH_ACTIVITY_TYPE_NOTICATION");
            }
            if (!TextUtils.isEmpty("INTENT_ACTION_OPEN_NOTICATION_TYPE_VALUE")) {
                intent.putExtra("INTENT_ACTION_OPEN_PROVIDEO_TYPE_KEY", "INTENT_ACTION_OPEN_NOTICATION_TYPE_VALUE");
                intent.putExtra("QX" + Long.toString(System.currentTimeMillis()),
                        StringUtils.newBuilder("QX").append(Long.toString(System.currentTimeMillis())).toString());
            }
            // Setting the action to the current time makes this Intent differ, by
            // Intent.filterEquals, from the Intent of any earlier click.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            
            // FLAG_UPDATE_CURRENT (134217728)
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, nextInt, intent, PendingIntent.FLAG_UPDATE_CURRENT); 

            // 2. 填充自定义 RemoteViews
            RemoteViews remoteViews = new RemoteViews(activity.getPackageName(), R.layout.app_notification_layout);

            // 更新现金余额
            StringBuffer moneyStr = StringUtils.newBuffer("现金余额 ¥");
            double money = UserDataStore.getCashBalance();
            // Formats to two decimals in the default locale; for example, 3.5 gives "3.50", and
            // the text becomes 现金余额 ¥3.50.
            moneyStr.append(String.format("%.2f", new Object[]{Double.valueOf(money)}));
            String title = moneyStr.toString();
            remoteViews.setTextViewText(R.id.money, title);

            // 计算剩余题目数
            int passCount = UserDataStore.getQuestionNum();
            int groupCount = UserDataStore.getQuestionRightNum();
            // count starts as total questions minus answered ones, and each of the four daily
            // thresholds below may lower it.
            int count = UserDataStore.getTotalQuestionCount() - passCount;
            
            String everyDayListNumber = UserDataStore.getEveryDayListNumber();
            // The list must hold exactly four comma-separated numbers; any other count skips the
            // threshold step and keeps the plain remainder.
            String[] arrayOfStrings = everyDayListNumber.split(",");
            if (arrayOfStrings != null && arrayOfStrings.length == 4) {
                for (int i = 0; i < 4; i++) {
                    // Each entry minus the right-answer count is a gap, and the smallest positive
                    // gap below count wins. Example: total 50 with 12 answered gives 38; entries
                    // 10,20,30,40 with 15 right give -5,5,15,25, so count becomes 5.
                    int questionNum = AppContext.parseInt(arrayOfStrings[i]) - groupCount;
                    if (questionNum > 0 && count > questionNum) {
                        count = questionNum;
                    }
                }
            }
            // A remainder of zero or less shows 20 instead; for example, total 30 with 30 answered
            // shows 再答20题.
            int questionLeft = count <= 0 ? 20 : count;
            remoteViews.setTextViewText(R.id.count,
                    StringUtils.newBuffer("再答").append(String.valueOf(questionLeft)).append("题").toString());
            
            // 更新提现次数
            int withdrawTime = UserDataStore.getWithdrawTimeLeft();
            // Clamped to 0..10 to match the progress bar's max of 10: -3 shows 0, 15 shows 10 and
            // 4 shows 4.
            if (withdrawTime < 0) {
                withdrawTime = 0;
            } else if (withdrawTime > 10) {
                withdrawTime = 10;
            }
            String withdrawCount = StringUtils.newBuffer("今日剩余提现: ").append(String.valueOf(withdrawTime))
                    .append("次").toString();
            remoteViews.setTextViewText(R.id.withdrawal_count, withdrawCount);
            remoteViews.setProgressBar(R.id.one_pb, 10, withdrawTime, false);
            
            // 3. 使用 NotificationCompat.Builder 构建 Notification
            // 使用渠道列表的第一个ID
            String[] channelIds = NotificationHelper.channelIds;
            // The channel id is always the first entry of NotificationHelper.channelIds, and it
            // also drives the channel checks in step 5.
            String channelId = channelIds[0]; 
            
            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId);
            
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setCustomContentView(remoteViews);
            builder.setContentTitle(title);
            builder.setContentText(withdrawCount);
            // Ongoing and not auto-cancelled, the notification stays after it is tapped and is not
            // removed by the user swiping it.
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            // On the manual path, when all channel checks pass, this priority is overwritten from
            // the channel's importance.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setDefaults(8);
            
            Notification notification = builder.build();

            // 4. 将 PendingIntent 绑定到布局中的点击事件
            remoteViews.setOnClickPendingIntent(R.id.root_layout, pendingIntent);
            
            // 5. 应用 Channel
            boolean applyChannelSuccess = true;
            if (TextUtils.isEmpty(channelId)) {
                Log.w("ChannelsCompat", "Cannot create notification without channel set!");
                applyChannelSuccess = false;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // 通过反射设置 mChannelId
                if (!channelId.equals(notification.getChannelId())) {
                    try {
                        // The field is looked up on the superclass of the notification's runtime
                        // class; any failure to look it up or set it is caught, and the
                        // notification is then not posted.
                        Field declaredField = notification.getClass().getSuperclass().getDeclaredField("mChannelId");
                        declaredField.setAccessible(true);
                        declaredField.set(notification, channelId);
                    } catch (Exception e) {
                        Log.w("ChannelsCompat", "Must set Notification channel correctly before call to applyChannel");
                        applyChannelSuccess = false;
                    }
                }
            } else {
                // 按渠道设置手动设置声音、振动、优先级、LED 等
                
                NotificationManager systemNotiSer = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                // ChannelHelper supplies the stored channel and group records and a preferences
                // store; the global switch counts as enabled when it is unset.
                ChannelHelper channelHelper = new ChannelHelper(activity, systemNotiSer);
                boolean allEnabled = channelHelper.preferences.getBoolean("channels_all_enabled", true);
                if (!allEnabled) {
                    Log.d("ChannelsCompat", "Notifications are disabled. Showing no notification!");
                    applyChannelSuccess = false;
                } else {
                    // Each check below (unknown channel, disabled or IMPORTANCE_NONE channel,
                    // blocked group) only logs and clears the success flag, so the notification is
                    // built but never posted.
                    NotificationChannelCompat channel = channelHelper.getChannel(channelId); 
                    if (channel == null) { 
                        Log.w("ChannelsCompat", "Cannot create notification with unknown channel \"" + channelId + "\"!");
                        applyChannelSuccess = false;
                    } else if (!channel.isEnabled() || channel.getImportance() == NotificationManager.IMPORTANCE_NONE) { 
                        Log.d("ChannelsCompat", "Channel is disabled. Showing no notification!");
                        applyChannelSuccess = false;
                    } else {
                        NotificationChannelGroupCompat channelGroup;
                        // A channel with no group, or whose group is not found, passes this check;
                        // only a group that is found and blocked stops posting.
                        if (channel.getGroup() != null
                                && (channelGroup = channelHelper.getChannelGroup(channel.getGroup())) != null
                                && channelGroup.isBlocked()) {
                            Log.d("ChannelsCompat", "Group is disabled. Showing no notification!");
                            applyChannelSuccess = false;
                        } else {
                            // Defaults are cleared first so that each += below adds one flag bit
                            // to zero; for example, default vibration (2) plus default lights (4)
                            // gives 6.
                            notification.defaults = 0; // 清除所有默认值
                            // Sound plays only for IMPORTANCE_DEFAULT (3) or higher. A null sound
                            // here also selects the silent high-importance vibration case below.
                            notification.sound = (channel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT) ? channel.getSound() : null;
                            
                            // The channel's audio attributes take precedence; its legacy stream
                            // type is used only when it has none.
                            if (channel.getAudioAttributes() != null) {
                                notification.audioAttributes = channel.getAudioAttributes();
                            } else {
                                notification.audioStreamType = channel.audioStreamType;
                            }
                            
                            // 振动 (VIBRATE)
                            boolean useVibrate = ContextCompat.checkSelfPermission(activity, "android.permission.VIBRATE") == PackageManager.PERMISSION_GRANTED;
                            
                            // A vibrating channel gets its own pattern when it has one and VIBRATE
                            // is granted, and otherwise the default vibration flag. A silent
                            // IMPORTANCE_HIGH channel gets an empty pattern or that flag, and
                            // anything else gets no vibration.
                            if (channel.shouldVibrate()) {
                                if (channel.getVibrationPattern() != null && useVibrate) {
                                    notification.vibrate = channel.getVibrationPattern();
                                } else {
                                    notification.defaults += 2; // DEFAULT_VIBRATE
                                }
                            } else if (channel.getImportance() == NotificationManager.IMPORTANCE_HIGH && notification.sound == null) { // Importance 4 & 无声音
                                if (useVibrate) {
                                    notification.vibrate = new long[0]; // 空振动
                                } else {
                                    notification.defaults += 2;
                                }
                            } else {
                                notification.vibrate = null; // 清除振动
                            }
                            
                            // Maps importance onto the pre-O priority scale: IMPORTANCE_HIGH 4
                            // gives 1, IMPORTANCE_DEFAULT 3 gives 0, IMPORTANCE_LOW 2 gives -1 and
                            // IMPORTANCE_MIN 1 gives -2.
                            notification.priority = channel.getImportance() - 3;
                            notification.visibility = channel.getLockscreenVisibility();
                            
                            // LED
                            if (channel.shouldShowLights()) {
                                notification.ledARGB = channel.getLightColor(); // LED 颜色
                                // With color 0, the default lights flag is added and no on/off
                                // times are set; any other color gets explicit timing.
                                if (notification.ledARGB == 0) {
                                    notification.defaults += 4; // DEFAULT_LIGHTS
                                } else {
                                    // 尝试获取系统默认的 LED 闪烁时间
                                    try {
                                        Resources resources = activity.getResources();
                                        Resources systemResources = Resources.getSystem();
                                        // The system resource ids come from Resources.getSystem()
                                        // and are read through the app's Resources. If either
                                        // lookup throws, the fallback is 500 ms on and 2000 ms
                                        // off.
                                        notification.ledOnMS = resources.getInteger(systemResources.getIdentifier("config_defaultNotificationLedOn", "integer", "android"));
                                        notification.ledOffMS = resources.getInteger(systemResources.getIdentifier("config_defaultNotificationLedOff", "integer", "android"));
                                    } catch (Exception ignored) {
                                        notification.ledOnMS = 500;
                                        notification.ledOffMS = 2000;
                                    }
                                }
                                notification.flags |= 1; // FLAG_SHOW_LIGHTS
                            } else {
                                // Clearing bit 1 keeps lights off when the channel has them
                                // disabled, whatever an earlier setting left in flags.
                                notification.flags &= ~1; // FLAG_SHOW_LIGHTS
                            }
                        }
                    }
                }
            }

            // 6. 发送通知 (notify(id, notification))
            if (applyChannelSuccess) {
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                int notificationId = 873;
                notificationManager.notify(notificationId, notification);
            }
        } else {
            NotificationHelper.openNotificationSettings(activity);
        }
    }
}
