package calendar.ethiopian.orthodox;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import calendar.ethiopian.orthodox.calendar.Reminder;
import calendar.ethiopian.orthodox.jobs.EventReminderJobCreator;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.evernote.android.job.JobManager;

/**
 * Keeps the application context for the classes that have none of their own, and sets up what the
 * app needs before its first screen: the holiday reminder channel, the saved theme, the holiday
 * alarms and the job creator for event reminders scheduled by older versions.
 */
public class AppEthiopianOrthodoxCalendar extends Application implements Configuration.Provider {

    /**
     * Set in onCreate and null before it. The application context lives as long as the process, so
     * holding it statically keeps no activity alive.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists makes no second one, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("holiday_reminder_id",
                    getString(R.string.holiday_reminder_channel), NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // "1" is the night theme and "2" the day theme, as SettingsActivity stores them.
        String themeType = SharedPreferencesUtil.getDigitType(this, AppConfig.PREFERENCES_KEY.THEME_TYPE, "2");
        AppCompatDelegate.setDefaultNightMode("1".equals(themeType)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        Reminder.scheduleReminders();
        // A queued JobManager job can only run once a creator is registered for it. Registering at
        // process start covers jobs that come due before any screen opens.
        JobManager.create(this).addJobCreator(new EventReminderJobCreator());
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default WorkManager settings. Through Configuration.Provider, WorkManager takes them
        // when it is first used.
        return new Configuration.Builder().build();
    }
}
