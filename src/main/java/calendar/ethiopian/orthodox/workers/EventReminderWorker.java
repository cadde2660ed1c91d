/*
 * Posts a reminder notification for one stored event when a delayed WorkManager job fires.
 * scheduleEventReminderWork builds the job and puts only the event id in its input data. doWork
 * passes that data to sendNotification, which builds the notification with createNotification,
 * registers a high-importance channel on Android O and later, and posts it under the event id.
 * createNotification reads the event from the reminder database, converts its remind date from
 * Gregorian to Ethiopian, and packs that day's details into a tap intent for DayDetailsActivity.
 * If the event no longer exists, nothing is posted.
 */
package calendar.ethiopian.orthodox.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import calendar.ethiopian.orthodox.AppEthiopianOrthodoxCalendar;
import calendar.ethiopian.orthodox.DayDetailsActivity;
import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.calendar.CalendarUtils;
import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.calendar.EthiopianMonth;
import calendar.ethiopian.orthodox.calendar.GregorianDate;
import calendar.ethiopian.orthodox.calendar.Holiday;
import calendar.ethiopian.orthodox.db.EventReminderDbOpenHelper;
import calendar.ethiopian.orthodox.models.Event;
import calendar.ethiopian.orthodox.utils.AppConfig;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

public class EventReminderWorker extends Worker {

    public static final String EVENT_TAG = "event_reminder_job_tag";
    public static final String TAG = "EventReminderWorker";

    /**
     * Set from the constructor, but the notification code below takes its context from
     * AppEthiopianOrthodoxCalendar instead.
     */
    public Context mContext;

    public EventReminderWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        mContext = appContext;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "doWork.");
        sendNotification(getInputData());
        // Success is returned even when no notification was posted, so WorkManager never retries a
        // reminder whose event was deleted.
        return ListenableWorker.Result.success();
    }

    /**
     * Schedule a EventReminderWorker to run at a specific time once
     *
     * @param delayMillis delayed millisecond for event reminder notification
     * @param eventId event id
     */
    public static OneTimeWorkRequest scheduleEventReminderWork(long delayMillis, long eventId) {

        // The key "_id" must match the one sendNotification reads. Only the id travels with the
        // job, so title, description and date come from whatever the database holds when the job
        // fires.
        Data data = new Data.Builder()
                .putLong("_id", eventId)
                .build();

        // The request is only built here; the caller must enqueue it for the delay to start.
        return new OneTimeWorkRequest.Builder(EventReminderWorker.class)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build();
    }

    private void sendNotification(Data inputData) {

        // A missing key gives 0, and the database lookup then decides whether anything is shown.
        long eventId = inputData.getLong("_id", 0);

        NotificationManager notificationManager = (NotificationManager) AppEthiopianOrthodoxCalendar.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // The event id doubles as the notification id, so a second reminder for the same event
        // replaces the first one on screen. Ids above the int range are truncated by the cast.
        int notificationId = (int) eventId;
        String channelId = "event_task_reminder_id";
        Notification notification = EventReminderWorker.createNotification((int) eventId,channelId);
        if (notification != null) {
            notification.defaults |= Notification.DEFAULT_SOUND;
            // Auto-cancel removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        // Channels exist only from API 26. On later runs the system keeps an existing channel's
        // settings, so calling this on every run has no effect after the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "EventTaskReminder Channel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Android reads the values as alternating wait and vibrate durations in milliseconds,
            // starting with a 100 ms wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

        if (notification != null) {
            NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(AppEthiopianOrthodoxCalendar.getContext());
            notificationCompat.notify(notificationId, notification);
        }

    }

    /**
     * Returns null when the event is not in the database. Otherwise builds a notification whose
     * tap opens the event's remind day in Ethiopian form.
     */
    private static Notification createNotification(int eventId, String channelId) {

        Context context = AppEthiopianOrthodoxCalendar.getContext();
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);

        int colorPrimary = ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null);

        EventReminderDbOpenHelper db = new EventReminderDbOpenHelper(context);

        Event event = db.getEvent(eventId);

        if (event == null) {
            return null;
        }

        String title = event.getTitle().trim();
        String description = event.getDescription().trim();
        String remindDateTime = event.getRemindDateTime().trim();
        // Only the date part before the first space is kept. For example, "2016-09-11 08:30"
        // becomes "2016-09-11" and then year 2016, month 9, day 11.
        remindDateTime = remindDateTime.split(" ")[0].trim();
        String[] splittedDate = remindDateTime.split("-");

        String yearString = splittedDate[0].trim();
        String monthString = splittedDate[1].trim();
        String dayString = splittedDate[2].trim();

        // The LocalDate from GregorianDate holds Ethiopian year, month and day values. They are
        // rewrapped as an EthiopianDate to get month names and a conversion back to Gregorian.
        LocalDate remindDate = new GregorianDate(Integer.valueOf(yearString), Integer.valueOf(monthString), Integer.valueOf(dayString)).getEthiopianLocalDate();
        EthiopianDate etDate = new EthiopianDate(remindDate.getYear(), remindDate.getMonthOfYear(), remindDate.getDayOfMonth());

        Bundle bundle = new Bundle();
        // The launch uses the same extra keys as the app widget, so DayDetailsActivity receives
        // the day in the form it already reads.
        bundle.putString(AppConfig.EXTRAS_FROM_APP_WIDGET, "FROM_APP_WIDGET");
        bundle.putString(AppConfig.EXTRAS_DAY, "" + etDate.getEthiopianLocalDate().getDayOfMonth());
        // The label is the Ethiopian month name, a space, the Ethiopian year and a fixed suffix.
        bundle.putString(AppConfig.EXTRAS_MONTH_YEAR, etDate.getEthiopianMonthName() + " " + etDate.getEthiopianLocalDate().getYear() + " ዓ.ም");
        bundle.putString(AppConfig.EXTRAS_NAME_OF_DAY, "" + CalendarUtils.getDayOfMonthName(etDate.getEthiopianLocalDate().getDayOfWeek()));
        // Joda formats this in US English and the result is uppercased, for example "SEP 11 2016".
        bundle.putString(AppConfig.EXTRAS_GREGORIAN_DATE, etDate.getGregorianLocalDate().toString("MMM dd YYYY", Locale.US).toUpperCase(Locale.US));

        EthiopianMonth etMonth = new EthiopianMonth(etDate.getEthiopianLocalDate().getYear(), etDate.getEthiopianLocalDate().getMonthOfYear());
        List<Holiday> holidaysList = etMonth.getHolidays();

        // Each match overwrites the extra, so if several holidays fall on the day, only the last
        // one's title is kept.
        for (Holiday holiday : holidaysList) {
            if (holiday.getEthiopianDate().getEthiopianLocalDate().isEqual(etDate.getEthiopianLocalDate())) {
                bundle.putString(AppConfig.EXTRAS_HOLIDAYS, holiday.getTitle());
            }
        }

        LocalDate gd = etDate.getGregorianLocalDate();
        // The Gregorian date is also sent as separate ints, alongside the formatted string above.
        bundle.putInt(AppConfig.EXTRAS_GREGORIAN_DAY, gd.getDayOfMonth());
        bundle.putInt(AppConfig.EXTRAS_GREGORIAN_MONTH, gd.getMonthOfYear());
        bundle.putInt(AppConfig.EXTRAS_GREGORIAN_YEAR, gd.getYear());

        Intent intent = new Intent(context, DayDetailsActivity.class);
        intent.putExtra("_id", eventId);
        intent.putExtras(bundle);

        // The event id as request code gives each event its own pending intent, so
        // FLAG_UPDATE_CURRENT only refreshes that event's extras and an older notification's tap
        // still opens its own day.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pIntent = PendingIntent.getActivity(context, eventId, intent, flag);

        // Vibration, lights and sound set here take effect only before Android O. On later
        // versions the channel's settings apply instead.
        Notification notification = new NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(description)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(icon)
            .setTicker(title)
            .setContentTitle(title)
            .setContentIntent(pIntent)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
            .setChannelId(channelId)
            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
            .setLights(colorPrimary, 3000, 3000)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .build();

        return notification;
    }
}
