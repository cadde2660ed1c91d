package calendar.ethiopian.orthodox.calendar;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import calendar.ethiopian.orthodox.AppEthiopianOrthodoxCalendar;
import calendar.ethiopian.orthodox.HolidayReminderReceiver;
import calendar.ethiopian.orthodox.MainActivity;
import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.utils.AppConfig;

import java.util.Calendar;
import java.util.List;

/**
 * One notification time in epoch milliseconds plus its text. The fields are public and mutable.
 */
public class Reminder {

    public long triggerMillis;
    public String title;


    public Reminder(long triggerMillis, String title) {
        this.triggerMillis = triggerMillis;
        this.title = title;
    }

    /**
     * This will be used to refresh all our reminders, given the current state of our holidays.
     */
    public static void scheduleReminders() {
        //Scheduler Needs
        Context context = AppEthiopianOrthodoxCalendar.getContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //Let's call this method for the current year and next year
        EthiopianDate ethiopianDate = new EthiopianDate();
        int currentYear = ethiopianDate.getEthiopianLocalDate().getYear();
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        // Covers both the current and the next Ethiopic year, so reminders just after the new year
        // are already scheduled.
        for (int year = currentYear; year <= currentYear + 1; year++) {
            List<Holiday> holidays = EthiopianHoliday.holidaysForYear(year);
            for (int holidayIndex = 0; holidayIndex < holidays.size(); holidayIndex++) {
                Holiday holiday = holidays.get(holidayIndex);
                for (int reminderIndex = 0; reminderIndex < holiday.getReminders().size(); reminderIndex++) {
                    Reminder reminder = holiday.getReminders().get(reminderIndex);
                    // Reminders whose time has already passed are skipped.
                    if (reminder.triggerMillis >= currentTimeMillis) {
                        //rid is unique for this reminder; it is built from the year, the holiday index and the reminder index
                        int rid = (1000000 * year) + ((10 * holidayIndex) + reminderIndex);
                        Notification notification = createNotification(holiday, reminder, rid);
                        Intent intent = new Intent(context, HolidayReminderReceiver.class);
                        intent.putExtra(AppConfig.NOTIFICATION_KEY, notification);
                        // A repeat call with the same code and FLAG_UPDATE_CURRENT matches the
                        // existing PendingIntent. That alarm is then replaced rather than
                        // duplicated.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                context,
                                rid,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        // RTC alarms do not wake a sleeping device; they are delivered when it
                        // next wakes.
                        alarmManager.set(AlarmManager.RTC, reminder.triggerMillis, pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * This method will create the notification and it adds
     * a pending intent which will open the app
     *
     * @param holiday      The holiday to remind of
     * @param reminder     The reminder for this holiday
     * @param reminderCode An index for the reminder, this is needed to create a pending intent
     * @return The notification to be shown on the device
     */
    private static Notification createNotification(Holiday holiday, Reminder reminder, int reminderCode) {
        Context context = AppEthiopianOrthodoxCalendar.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        // Reusing the reminder code keeps each notification's tap intent distinct from the others.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                reminderCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);


        int color = ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null);

        String title = holiday.getTitle();
        String text = reminder.title;

        // The id must match a notification channel registered on the device for the notification
        // to show on Android 8 and later.
        return new NotificationCompat.Builder(context, "holiday_reminder_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true) //Auto cancel when the user clicks
                .setTicker(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setChannelId("holiday_reminder_id")
                .setColor(color)
                .build();
    }

}
