/*
 * Robolectric tests of DayDetailsActivity. They cover opening it from a calendar day cell and
 * going back, adding, editing and deleting events along with each one's WorkManager request, and
 * the reminder notification that leads back to its day. Work states are polled through awaitState,
 * and a separate EventReminderDbOpenHelper reads back what the screen stored.
 */
package calendar.ethiopian.orthodox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import calendar.ethiopian.orthodox.db.EventReminderDbOpenHelper;
import calendar.ethiopian.orthodox.events.EventReminder;
import calendar.ethiopian.orthodox.models.Event;

import java.util.List;
import java.util.UUID;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DayDetailsActivityTest {

    /** The state of the work once WorkManager has reached the expected one, or given up. */
    private static WorkInfo.State awaitState(Context context, String workId, WorkInfo.State expected)
            throws Exception {
        // Up to 100 polls, the first with no pause and the rest 50 ms apart, so about five seconds
        // in all. Each poll first runs pending main-looper tasks. On timeout the last state read
        // is returned, so the caller's assertion shows the actual state.
        WorkInfo.State state = null;
        for (int i = 0; i < 100 && state != expected; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(i == 0 ? 0 : 50);
            state = WorkManager.getInstance(context).getWorkInfoById(UUID.fromString(workId)).get().getState();
        }
        return state;
    }

    private static String text(android.app.Activity activity, int id) {
        return MainActivityTest.text(activity.getWindow().getDecorView(), id);
    }

    /** Fills the event dialog and saves it with the given time. */
    private static void saveEvent(AlertDialog dialog, String title, String description, int hour, int minute) {
        ((EditText) dialog.findViewById(R.id.met_event_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.met_event_description)).setText(description);
        // The time is set through the real TimePickerDialog and confirmed, so it reaches the event
        // dialog through its callback.
        dialog.findViewById(R.id.btn_time_picker).performClick();
        TimePickerDialog timePickerDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePickerDialog.updateTime(hour, minute);
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.findViewById(R.id.btn_save_event).performClick();
        // Lets queued main-thread work finish before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dayCellOpensThatDaysDetails() {
        MainActivity mainActivity = MainActivityTest.startMainActivity();
        // The first month card is Meskerem, and its day 1 is the new year, which the holidays line
        // must show.
        View meskerem = MainActivityTest.monthCards(mainActivity).get(0);
        MainActivityTest.dayCell(meskerem, 1).performClick();
        Intent intent = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(DayDetailsActivity.class.getName(), intent.getComponent().getClassName());

        DayDetailsActivity activity = Robolectric.buildActivity(DayDetailsActivity.class, intent).setup().get();
        assertEquals("1", text(activity, R.id.tv_date_day));
        // The month-year header must equal the card's month text plus the era suffix.
        assertEquals(MainActivityTest.text(meskerem, R.id.tv_ethiopian_month) + " ዓ.ም", text(activity, R.id.tv_date_month_year));
        assertEquals(activity.getString(R.string.new_year), text(activity, R.id.tv_holidays));
        String gregorianMonthRange = MainActivityTest.text(meskerem, R.id.tv_gregorian_month);
        // Builds the expected Gregorian line from the card's month-range header: its first three
        // characters and its characters 4 to 7, with the day from the intent. Any leading zero of
        // the shown day is dropped before comparing.
        assertEquals(gregorianMonthRange.substring(0, 3) + " " + intent.getIntExtra("GREGORIAN_DAY", 0)
                + " " + gregorianMonthRange.substring(4, 8), text(activity, R.id.tv_gregorian).replaceFirst(" 0", " "));
        // No events are stored yet, so the empty message shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_event_task).getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Opened from the calendar, back only finishes the screen and starts nothing.
        assertNull("back returns to the calendar", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventsAreAddedEditedAndDeletedWithTheirReminderWork() throws Exception {
        // Ten days ahead, so every reminder time is in the future and its work stays enqueued.
        LocalDate day = LocalDate.now().plusDays(10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayDetailsActivity.class)
                .putExtra("DAY", "1").putExtra("GREGORIAN_DAY", day.getDayOfMonth())
                .putExtra("GREGORIAN_MONTH", day.getMonthOfYear()).putExtra("GREGORIAN_YEAR", day.getYear());
        DayDetailsActivity activity = Robolectric.buildActivity(DayDetailsActivity.class, intent).setup().get();
        RecyclerView events = activity.findViewById(R.id.recycler_view_events);

        shadowOf(activity).clickMenuItem(R.id.action_add_event);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The empty title must keep the dialog open and store nothing.
        saveEvent(dialog, "", "no title", 9, 0);
        assertTrue("an event with no title is not saved", dialog.isShowing());
        saveEvent(dialog, "Fast", "morning", 7, 30);
        assertFalse(dialog.isShowing());
        shadowOf(activity).clickMenuItem(R.id.action_add_event);
        saveEvent((AlertDialog) ShadowDialog.getLatestDialog(), "Feast", "evening", 18, 5);

        EventReminderDbOpenHelper db = new EventReminderDbOpenHelper(activity);
        List<Event> saved = db.getDateAllEvents(day.toString("yyyy-MM-dd"));
        // Two events in sort order: 07:30 comes before 18:05.
        assertEquals(2, saved.size());
        assertEquals(day.toString("yyyy-MM-dd") + " 07:30:00", saved.get(0).getRemindDateTime());
        assertEquals(WorkInfo.State.ENQUEUED, awaitState(activity, saved.get(0).getWorkId(), WorkInfo.State.ENQUEUED));
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_event_task).getVisibility());

        // edit the first: the same dialog, filled in; its old work is cancelled and a new one stored
        events.measure(0, 0);
        events.layout(0, 0, 480, 800);
        events.getChildAt(0).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 of the options is edit.
        options.getListView().performItemClick(null, 0, 0);
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Fast", MainActivityTest.text(editor.getWindow().getDecorView(), R.id.met_event_title));
        assertEquals("07:30", MainActivityTest.text(editor.getWindow().getDecorView(), R.id.tv_time_picked));
        saveEvent(editor, "Fast day", "all day", 6, 0);
        Event edited = db.getEvent(saved.get(0).getId());
        assertEquals("Fast day", edited.getTitle());
        assertEquals(day.toString("yyyy-MM-dd") + " 06:00:00", edited.getRemindDateTime());
        // The edit keeps the row id but must cancel the old work and enqueue a new one.
        assertEquals(WorkInfo.State.CANCELLED, awaitState(activity, saved.get(0).getWorkId(), WorkInfo.State.CANCELLED));
        assertEquals(WorkInfo.State.ENQUEUED, awaitState(activity, edited.getWorkId(), WorkInfo.State.ENQUEUED));

        // delete the second
        events.layout(0, 0, 480, 800);
        // Child 1 is the Feast at 18:05, second in time order.
        events.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Runs the delete on the main looper before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(db.getEvent(saved.get(1).getId()));
        assertEquals(WorkInfo.State.CANCELLED, awaitState(activity, saved.get(1).getWorkId(), WorkInfo.State.CANCELLED));
        assertEquals(1, events.getAdapter().getItemCount());

        // the old-database helpers leave the live database, which has the same name, as it is
        db.copyNewDataBaseContent();
        db.deleteOldDataBase();
        // The edited event must still read back after both calls.
        assertEquals("Fast day", db.getEvent(edited.getId()).getTitle());
    }

    @Test
    public void reminderWorkPostsANotificationThatOpensTheDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EventReminderDbOpenHelper db = new EventReminderDbOpenHelper(context);
        // The id 0 is replaced by the row id from the insert, and no work id is stored yet.
        Event event = new Event(0, "Feast", "at church", "2026-09-27 08:00:00", null);
        event.setId((int) db.createEventReminder(event));

        // A zero delay lets the work run at once, so the test can wait for it to succeed.
        UUID workId = new EventReminder(context).setReminderWork(0, event.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitState(context, workId.toString(), WorkInfo.State.SUCCEEDED));

        // A second event with another id, run after the first. The first notification is still
        // found under its own event id.
        Event later = new Event(0, "New year", "at home", "2026-09-11 08:00:00", null);
        later.setId((int) db.createEventReminder(later));
        UUID laterWorkId = new EventReminder(context).setReminderWork(0, later.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitState(context, laterWorkId.toString(), WorkInfo.State.SUCCEEDED));

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The work must create its channel with high importance.
        assertEquals("the reminder sounds", NotificationManager.IMPORTANCE_HIGH,
                notificationManager.getNotificationChannel("event_task_reminder_id").getImportance());
        Notification notification = shadowOf(notificationManager).getNotification(event.getId());
        assertNotNull(notification);
        assertEquals("Feast", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent is replayed into the activity, with the extras the
        // work put there.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        DayDetailsActivity activity = Robolectric.buildActivity(DayDetailsActivity.class, intent).setup().get();
        // 27 September 2026 is Meskel, Meskerem 17 2019
        assertEquals("17", text(activity, R.id.tv_date_day));
        assertEquals("SEP 27 2026", text(activity, R.id.tv_gregorian));
        assertEquals(activity.getString(R.string.meskel), text(activity, R.id.tv_holidays));
        // Only the Feast falls on 27 September, and the New year event is on 11 September.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view_events)).getAdapter().getItemCount());

        // A notification-opened screen must start MainActivity on back.
        activity.onBackPressed();
        assertEquals("back from a notification goes to the calendar", MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
