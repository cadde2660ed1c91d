package calendar.ethiopian.orthodox;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import calendar.ethiopian.orthodox.utils.AppConfig;

/**
 * Posts the holiday notification that Reminder.scheduleReminders built into the alarm's intent.
 */
public class HolidayReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the parcelled notification posts nothing.
        Notification notification = intent.getParcelableExtra(AppConfig.NOTIFICATION_KEY);
        if (notification != null) {
            // Each alarm gets an id of its own, so reminders that fire together all stay shown.
            NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), notification);
        }
    }
}
