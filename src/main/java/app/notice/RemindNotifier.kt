/*
 * Maps a reminder code to a Vitro screen and a message, stores the merge card that the delayed
 * screens read, and posts a notification whose tap opens that screen. show chooses the target.
 * post creates the channels, builds the PendingIntent and posts the notification, and can also be
 * called directly with any intent.
 */
package app.notice

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.user.notification.NotificationHelper
import com.activity.vitro.VitroBaseActivity
import com.activity.vitro.time.VitroDelayedComposeActivity
import com.activity.vitro.time.VitroDelayedStayWithdrawalActivity
import com.activity.vitro.time.VitroDelayedWithdrawalActivity
import com.activity.vitro.time.VitroDelayedWithdrawalGoAnswerActivity
import com.activity.vitro.time.VitroTimeLimitWithdrawalActivity
import com.bytedance.volc.voddemo.home.MainActivity
import com.calrolin.meme.R
import com.yd.make.mi.model.VMergeCard

/** Posts the reminders; a tap on one opens the screen it tells of. Each new reminder replaces the last. */
object RemindNotifier {

    const val NOTIFY_ID = 1100

    /** Codes 1101–1105 open their Vitro screen; source is the page source the screen reports. Other codes post nothing. */
    @JvmStatic
    fun show(context: Context, code: Int, card: VMergeCard?, source: Int) {
        // For example, code 1102 picks VitroDelayedWithdrawalActivity and its string. Code 1200
        // returns before delayWithdrawalData is touched.
        val (screen, text) = when (code) {
            1101 -> VitroTimeLimitWithdrawalActivity::class.java to R.string.remind_time_limit_withdrawal
            1102 -> VitroDelayedWithdrawalActivity::class.java to R.string.remind_delayed_withdrawal
            1103 -> VitroDelayedWithdrawalGoAnswerActivity::class.java to R.string.remind_go_answer
            1104 -> VitroDelayedComposeActivity::class.java to R.string.remind_compose
            1105 -> VitroDelayedStayWithdrawalActivity::class.java to R.string.remind_stay_withdrawal
            else -> return
        }
        // The delayed screens read their card here; 1101's screen reads MainActivity.withdrawalDataList.
        if (card != null) {
            // A null card keeps whatever card an earlier call stored.
            MainActivity.delayWithdrawalData = card
        }
        // The extra carries source. For example, show(ctx, 1102, card, 3) opens the screen with
        // page source 3 under request code 1102.
        post(context, code, context.getString(text), Intent(context, screen).putExtra(VitroBaseActivity.PAGE_SOURCE_KEY, source))
    }

    /** Posts text as the reminder; a tap starts intent. */
    @JvmStatic
    fun post(context: Context, requestCode: Int, text: String, intent: Intent) {
        // Channels must exist before posting on Android 8 and later; the first channel id is used
        // below.
        NotificationHelper.createChannels(context)
        // Needed to start an activity from outside an activity context, as a notification tap
        // does.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // requestCode keeps one PendingIntent per code. FLAG_UPDATE_CURRENT refreshes its extras
        // when the intent is reused, and FLAG_IMMUTABLE is required for apps targeting Android 12.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setAutoCancel removes the reminder once it is tapped.
        val notification = NotificationCompat.Builder(context, NotificationHelper.channelIds[0])
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, notification)
    }
}
