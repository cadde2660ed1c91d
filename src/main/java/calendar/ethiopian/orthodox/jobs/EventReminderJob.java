/*
 * Schedules and delivers event reminders through the android-job library. scheduleEventReminderJob
 * queues an exact one-off job that carries the event id in its extras. When the job runs, onRunJob
 * posts a notification built by createNotification, which loads the event from the reminder
 * database and converts its reminder date to an Ethiopian date. It also packs display extras for
 * DayDetailsActivity, which opens when the notification is tapped. The event id serves as the
 * notification id and the pending-intent request code, so a later reminder for the same event
 * replaces the earlier notification.
 */
package calendar.ethiopian.orthodox.jobs;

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

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;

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

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.Locale;

import org.joda.time.LocalDate;

public class EventReminderJob extends Job {
    /**
     * EventReminderJobCreator switches on this exact value, so changing it without updating the
     * creator makes create return null for these jobs.
     */
    public static final String TAG = "event_reminder_job_tag";
    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Log.d("EventReminderJob", "onRunJob.");
        // The result is SUCCESS even when no event was found and nothing was shown, so a missing
        // event never triggers a retry.
        sendNotification(params);
        return Result.SUCCESS;
    }

    /**
     * Returns the job id assigned by schedule(); callers must keep it, because
     * cancelEventReminderJob takes that id, not the event id.
     */
    public static int scheduleEventReminderJob(long timeToRemind, long eventId)
    {
        PersistableBundleCompat persistableBundle = new PersistableBundleCompat();
        // The long id is cast to int, so values above Integer.MAX_VALUE wrap; sendNotification
        // reads it back under the same "_id" key.
        persistableBundle.putInt("_id",(int)eventId);
        return new JobRequest.Builder(TAG)
                .setExact(timeToRemind)
                .setExtras(persistableBundle)
                .build()
                .schedule();
    }

    /**
     * requestId must be the value returned by scheduleEventReminderJob.
     */
    public static void cancelEventReminderJob(int requestId)
    {
        JobManager.instance().cancel(requestId);
    }


    private void sendNotification(Params params) {
            // A missing key yields 0, which is then used both as the database lookup id and as the
            // notification id.
            int notificationId = params.getExtras().getInt("_id",0);
            String channelId = "event_task_reminder_id";
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = createNotification(notificationId, channelId);
            // createNotification returns null when the event no longer exists, so the flags are
            // set only on a real notification.
            if (notification != null) {
                notification.defaults |= Notification.DEFAULT_SOUND;
                // Auto-cancel removes the notification once the user taps it and
                // DayDetailsActivity opens.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            // From Android O a notification must name an existing channel, so the channel is
            // created before notify; creating an existing channel id again does not change its
            // importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "EventTaskReminder Channel", importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // The pattern alternates wait and vibrate durations in milliseconds, beginning
                // with a 100 ms wait.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }

        // Nothing is posted when the event was not found.
        if (notification != null){
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
            notificationManagerCompat.notify(notificationId, notification);
        }
    }




    /**
     * Builds the reminder for event eventId, or returns null if the database has no such event.
     */
    private static Notification createNotification(int eventId, String channelId) {
        // The method is static, so it uses the application context instead of the job's context.
        Context context = AppEthiopianOrthodoxCalendar.getContext();
        final Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        int color = ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null);
        EventReminderDbOpenHelper eventReminderDbOpenHelper = new EventReminderDbOpenHelper(context);
        Event event = eventReminderDbOpenHelper.getEvent(eventId);
        if (event !=null)
        {
            String tickerText = event.getTitle().trim();
            String contentTitle = event.getTitle().trim();
            String contentText = event.getDescription().trim();
            // The reminder text is expected to start with a year-month-day token before the first
            // space. A token with fewer than three dash-separated parts throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException
            // from Integer.valueOf.
            String remindedDate = event.getRemindDateTime().trim().split(" ")[0].trim();
            String dateComponents[] = remindedDate.split("-");
            String year = dateComponents[0].trim();
            String month = dateComponents[1].trim();
            String day = dateComponents[2].trim();
            // Integer.valueOf drops leading zeros, so a month part "09" becomes 9.
            GregorianDate gregorianDate = new GregorianDate(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            LocalDate ethiopianLocalDate = gregorianDate.getEthiopianLocalDate();
            // Wrapping the converted fields in EthiopianDate provides the month name and the
            // conversion back to a Gregorian LocalDate used below.
            EthiopianDate ethiopianDate = new EthiopianDate(ethiopianLocalDate.getYear(),
                    ethiopianLocalDate.getMonthOfYear(),
                    ethiopianLocalDate.getDayOfMonth());
            Bundle bundle = new Bundle();
            bundle.putString(AppConfig.EXTRAS_FROM_APP_WIDGET, "FROM_APP_WIDGET");
            bundle.putString(AppConfig.EXTRAS_DAY, "" + ethiopianDate.getEthiopianLocalDate().getDayOfMonth());
            // The month name is followed by the Ethiopian year and a fixed era suffix.
            bundle.putString(AppConfig.EXTRAS_MONTH_YEAR, ethiopianDate.getEthiopianMonthName() + " " + ethiopianDate.getEthiopianLocalDate().getYear() + " ዓ.ም");
            bundle.putString(AppConfig.EXTRAS_NAME_OF_DAY, "" + CalendarUtils.getDayOfMonthName(ethiopianDate.getEthiopianLocalDate().getDayOfWeek()));
            // The Gregorian date is formatted as a three-letter month, a two-digit day and the
            // year, then upper-cased in the US locale so the month abbreviation stays in English
            // capitals.
            bundle.putString(AppConfig.EXTRAS_GREGORIAN_DATE, ethiopianDate.getGregorianLocalDate().toString("MMM dd YYYY", Locale.US).toUpperCase(Locale.US));
            // Every holiday in the Ethiopian month is compared with the reminder day. If several
            // match, the last one overwrites the extra; if none match, the key is never set.
            for (Holiday holiday : new EthiopianMonth(ethiopianDate.getEthiopianLocalDate().getYear(), ethiopianDate.getEthiopianLocalDate().getMonthOfYear()).getHolidays()) {
                if (holiday.getEthiopianDate().getEthiopianLocalDate().isEqual(ethiopianDate.getEthiopianLocalDate())) {
                    bundle.putString(AppConfig.EXTRAS_HOLIDAYS, holiday.getTitle());
                }
            }

            // Numeric Gregorian day, month and year are sent alongside the formatted string, taken
            // from the same round-trip conversion.
            LocalDate gregorianLocalDate = ethiopianDate.getGregorianLocalDate();
            bundle.putInt(AppConfig.EXTRAS_GREGORIAN_DAY, gregorianLocalDate.getDayOfMonth());
            bundle.putInt(AppConfig.EXTRAS_GREGORIAN_MONTH, gregorianLocalDate.getMonthOfYear());
            bundle.putInt(AppConfig.EXTRAS_GREGORIAN_YEAR, gregorianLocalDate.getYear());

            Intent notifyIntent = new Intent(context, DayDetailsActivity.class);
            // The event id travels as its own "_id" extra next to the date bundle.
            notifyIntent.putExtra("_id",eventId);
            notifyIntent.putExtras(bundle);


            // The event id as request code keeps each event's pending intent apart, and the update
            // flag gives a reused one this reminder's extras.
            PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, eventId,
                    notifyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification;
            // The two builders differ only in setChannelId, which exists only from Android O and
            // ties the notification to the channel created in sendNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(context)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(icon)
                        .setTicker(tickerText)
                        .setContentTitle(contentTitle)
                        .setContentIntent(notifyPendingIntent)
                        .setStyle(new Notification.BigTextStyle().bigText(contentText))
                        .setChannelId(channelId)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setLights(color, 3000, 3000)
                        //set sound
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .build();

            } else {
                notification = new Notification.Builder(context)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(icon)
                        .setTicker(tickerText)
                        .setContentTitle(contentTitle)
                        .setContentIntent(notifyPendingIntent)
                        .setStyle(new Notification.BigTextStyle().bigText(contentText))
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setLights(color, 3000, 3000)
                        //set sound
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .build();

            }

            // The caller adds the sound default and auto-cancel flags before posting.
            return notification;

        }
        return null;

    }
}
