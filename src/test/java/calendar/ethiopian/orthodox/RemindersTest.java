/*
 * Checks the app's background work without opening the main screen. It covers the holiday alarms
 * scheduled once the application exists, the notification one of them posts, the home-screen
 * widget and the screen its click opens, and event reminder jobs run directly through the job
 * library's proxy. Each test reads what was scheduled or posted through Robolectric's shadows of
 * the system services.
 */
package calendar.ethiopian.orthodox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import calendar.ethiopian.orthodox.calendar.CalendarUtils;
import calendar.ethiopian.orthodox.calendar.EthiopianHoliday;
import calendar.ethiopian.orthodox.calendar.Holiday;
import calendar.ethiopian.orthodox.db.EventReminderDbOpenHelper;
import calendar.ethiopian.orthodox.jobs.EventReminderJob;
import calendar.ethiopian.orthodox.models.Event;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.util.JobCat;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @Test
    public void startSchedulesHolidayAlarmsWhoseDeliveryPostsTheReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No activity is started in this test, so any alarm here was scheduled during application
        // start-up, and every one must lie in the future.
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertFalse(alarms.isEmpty());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis());
        }
        // Firing the first alarm's pending intent delivers its broadcast. Idling the main looper
        // runs the receiver, so its notification is posted before the count is read.
        alarms.get(0).operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        // Exactly one notification results. It is on the holiday channel, which must already exist
        // in the notification manager.
        assertEquals(1, posted.size());
        assertEquals("holiday_reminder_id", posted.get(0).getChannelId());
        assertNotNull(notificationManager.getNotificationChannel("holiday_reminder_id"));
        List<String> holidays = new ArrayList<>();
        int year = LocalDate.now(EthiopicChronology.getInstance()).getYear();
        // The title must match one of the current Ethiopian year's holidays, so whichever holiday
        // the first alarm carries is accepted.
        for (Holiday holiday : EthiopianHoliday.holidaysForYear(year)) {
            holidays.add(holiday.getTitle());
        }
        assertTrue(holidays.contains(posted.get(0).extras.getString(Notification.EXTRA_TITLE)));
        assertFalse("placeholders are filled in", posted.get(0).extras.getString(Notification.EXTRA_TEXT).contains("{"));
    }

    @Test
    public void widgetShowsTodayAndOpensItsDetails() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
        // createWidget runs the provider's update for a new widget id and inflates its remote
        // views, which getViewFor returns as a real view tree.
        int widgetId = shadowOf(appWidgetManager).createWidget(ToDayCalendarWidget.class, R.layout.today_calendar_widget);
        View widget = shadowOf(appWidgetManager).getViewFor(widgetId);
        LocalDate today = LocalDate.now(EthiopicChronology.getInstance());
        assertEquals(String.valueOf(today.getDayOfMonth()),
                ((TextView) widget.findViewById(R.id.tv_day_of_month)).getText().toString());
        // The year label is the Ethiopian year followed by the suffix shown. The second line must
        // end with the current month's name.
        assertEquals(today.getYear() + " ዓ.ም", ((TextView) widget.findViewById(R.id.tv_year)).getText().toString());
        assertTrue(((TextView) widget.findViewById(R.id.tv_name_of_day_and_month_of_year)).getText().toString()
                .endsWith(CalendarUtils.getEthiopianMonthName(today.getMonthOfYear())));

        // Clicking the widget root fires its pending intent. The started intent is then used to
        // build the details screen, which must show today's day number.
        widget.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DayDetailsActivity.class.getName(), intent.getComponent().getClassName());
        DayDetailsActivity activity = Robolectric.buildActivity(DayDetailsActivity.class, intent).setup().get();
        assertEquals(String.valueOf(today.getDayOfMonth()),
                ((TextView) activity.findViewById(R.id.tv_date_day)).getText().toString());
        activity.onBackPressed();
        assertEquals("back from the widget goes to the calendar", MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventReminderJobOfAnOlderVersionRunsAndPostsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        EventReminderDbOpenHelper db = new EventReminderDbOpenHelper(app);
        // The event's id starts at 0 and is replaced by the row id the database returns, cast to
        // int. Both the job and the notification are keyed by that id.
        Event event = new Event(0, "Feast", "at church", "2026-09-27 08:00:00", null);
        event.setId((int) db.createEventReminder(event));
        // The job is scheduled a minute ahead, but executeJobRequest runs the stored request at
        // once without waiting.
        int jobId = EventReminderJob.scheduleEventReminderJob(60000, event.getId());

        Job.Result result = new JobProxy.Common(app, new JobCat("test"), jobId)
                .executeJobRequest(JobManager.instance().getJobRequest(jobId), null);
        assertEquals(Job.Result.SUCCESS, result);
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        // The notification is looked up by the event id, which serves as its notification id.
        Notification notification = shadowOf(notificationManager).getNotification(event.getId());
        assertEquals("Feast", notification.extras.getString(Notification.EXTRA_TITLE));
        // Event reminders post on their own channel with high importance, separate from the
        // holiday channel.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notificationManager.getNotificationChannel("event_task_reminder_id").getImportance());

        // a second reminder's notification opens its own day, Meskerem 1
        Event later = new Event(0, "New year", "at home", "2026-09-11 08:00:00", null);
        later.setId((int) db.createEventReminder(later));
        int laterJobId = EventReminderJob.scheduleEventReminderJob(60000, later.getId());
        new JobProxy.Common(app, new JobCat("test"), laterJobId)
                .executeJobRequest(JobManager.instance().getJobRequest(laterJobId), null);
        // The DAY extra is read from the intent saved inside the notification's content pending
        // intent.
        assertEquals("1", shadowOf(shadowOf(notificationManager).getNotification(later.getId()).contentIntent)
                .getSavedIntent().getStringExtra("DAY"));
    }
}
