/*
 * Shows the day that the launching intent's extras describe, and keeps the event reminders stored
 * for that Gregorian day in step with their WorkManager requests. onCreate fills the header from
 * string extras and builds mGregorianDate from three int extras. showEvents turns that date into
 * the "yyyy-MM-dd" key for the database query. showEventDialog adds or edits an event,
 * onEventItemClick edits or deletes one, and editing and deleting cancel the event's old request
 * through cancelReminderWork before the row changes, then reload the list. mFromAppWidget is set
 * once in onCreate and decides where back leads.
 */
package calendar.ethiopian.orthodox;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import calendar.ethiopian.orthodox.adapters.EventRecyclerViewAdapter;
import calendar.ethiopian.orthodox.db.EventReminderDbOpenHelper;
import calendar.ethiopian.orthodox.events.EventReminder;
import calendar.ethiopian.orthodox.interfaces.EventItemClickListener;
import calendar.ethiopian.orthodox.models.Event;
import calendar.ethiopian.orthodox.utils.AppConfig;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

/**
 * One day's Ethiopian and Gregorian dates, its holiday and the event reminders set for it. Opened
 * by a day cell of the calendar, by the widget and by an event reminder notification.
 */
public class DayDetailsActivity extends AppCompatActivity implements EventItemClickListener {

    /**
     * True when the activity was opened by the widget or by a notification; only onBackPressed
     * reads it.
     */
    private boolean mFromAppWidget;
    /**
     * The day whose events are listed, and the day on which every new or edited reminder time is
     * placed.
     */
    private LocalDate mGregorianDate;
    private EventReminderDbOpenHelper mEventReminderDbOpenHelper;
    private EventRecyclerViewAdapter mEventRecyclerViewAdapter;
    private TextView mNoEventTaskView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_details);
        Toolbar toolbar = findViewById(R.id.toolbar_day_details);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // getExtras is used with no null check, so every caller must put at least one extra.
        Bundle extras = getIntent().getExtras();
        // The widget puts FROM_APP_WIDGET as a boolean, an event notification as a String.
        Object fromAppWidget = extras.get(AppConfig.EXTRAS_FROM_APP_WIDGET);
        // A Boolean keeps its own value, and any other value counts as true. For example, Boolean
        // false gives false, a String gives true, and a missing key gives null and so false.
        mFromAppWidget = fromAppWidget instanceof Boolean ? (Boolean) fromAppWidget : fromAppWidget != null;

        // The font is loaded once and applied to all five header views in the loop.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/abyssinica_silr.ttf");
        // The two arrays are read in parallel: view i shows the string extra under key i, so they
        // must keep the same length and order.
        int[] textViewIds = {R.id.tv_date_day, R.id.tv_date_month_year, R.id.tv_name_of_day,
                R.id.tv_gregorian, R.id.tv_holidays};
        String[] extraKeys = {AppConfig.EXTRAS_DAY, AppConfig.EXTRAS_MONTH_YEAR,
                AppConfig.EXTRAS_NAME_OF_DAY, AppConfig.EXTRAS_GREGORIAN_DATE, AppConfig.EXTRAS_HOLIDAYS};
        for (int i = 0; i < textViewIds.length; i++) {
            TextView textView = findViewById(textViewIds[i]);
            textView.setTypeface(typeface);
            // A missing key reads as null, and the view then shows no text.
            textView.setText(extras.getString(extraKeys[i]));
        }
        // The holidays view is hidden only when the key is absent. A key holding an empty string
        // leaves the view shown but blank.
        if (!extras.containsKey(AppConfig.EXTRAS_HOLIDAYS)) {
            findViewById(R.id.tv_holidays).setVisibility(View.GONE);
        }

        // Missing int extras read as 0, and LocalDate rejects month 0, so all three Gregorian
        // extras must be present.
        mGregorianDate = new LocalDate(extras.getInt(AppConfig.EXTRAS_GREGORIAN_YEAR),
                extras.getInt(AppConfig.EXTRAS_GREGORIAN_MONTH), extras.getInt(AppConfig.EXTRAS_GREGORIAN_DAY));

        // One helper serves every read and write for the activity's lifetime.
        mEventReminderDbOpenHelper = new EventReminderDbOpenHelper(this);
        mNoEventTaskView = findViewById(R.id.tv_no_event_task);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_events);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and showEvents fills it.
        mEventRecyclerViewAdapter = new EventRecyclerViewAdapter(this, new ArrayList<>(), this);
        recyclerView.setAdapter(mEventRecyclerViewAdapter);
        showEvents();
    }

    private void showEvents() {
        // The key "yyyy-MM-dd", for example "2026-09-27", matches the day part of each stored
        // remind date-time.
        mEventRecyclerViewAdapter.addAll(mEventReminderDbOpenHelper
                .getDateAllEvents(mGregorianDate.toString("yyyy-MM-dd")));
        mEventRecyclerViewAdapter.notifyDataSetChanged();
        // The empty-list message appears only while the adapter holds no events.
        mNoEventTaskView.setVisibility(mEventRecyclerViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog of layout_event, empty to add an event or filled in to edit the given one. Saving
     * stores the event and replaces its reminder work with one for the time picked on this day.
     */
    private void showEventDialog(final Event event) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_event, null);
        final MaterialEditText titleView = view.findViewById(R.id.met_event_title);
        final MaterialEditText descriptionView = view.findViewById(R.id.met_event_description);
        final TextView timePickedView = view.findViewById(R.id.tv_time_picked);
        // The time is held in a one-element array so the lambdas below can replace it. It starts
        // at the current time cut to the minute, so 14:07:42.5 becomes 14:07.
        final LocalTime[] remindTime = {LocalTime.now().withSecondOfMinute(0).withMillisOfSecond(0)};
        if (event != null) {
            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.edit_event);
            titleView.setText(event.getTitle());
            descriptionView.setText(event.getDescription());
            // Stored text such as "2026-09-27 08:00:00" becomes ISO "2026-09-27T08:00:00" for
            // parsing. Only the time is kept, because the day is always this screen's day.
            remindTime[0] = LocalDateTime.parse(event.getRemindDateTime().replace(' ', 'T')).toLocalTime();
        }
        timePickedView.setText(remindTime[0].toString("HH:mm"));

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The picker opens at the current choice in 24-hour mode. Its callback updates both the
        // held time and the label, so saving uses whatever was last picked.
        view.findViewById(R.id.btn_time_picker).setOnClickListener(v -> new TimePickerDialog(this,
                (timePicker, hourOfDay, minute) -> {
                    remindTime[0] = new LocalTime(hourOfDay, minute);
                    timePickedView.setText(remindTime[0].toString("HH:mm"));
                }, remindTime[0].getHourOfDay(), remindTime[0].getMinuteOfHour(), true).show());
        view.findViewById(R.id.btn_cancel_event).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_save_event).setOnClickListener(v -> {
            String title = titleView.getText().toString().trim();
            // A title that is empty after trimming shows an error and returns, leaving the dialog
            // open with nothing stored.
            if (TextUtils.isEmpty(title)) {
                titleView.setError(getString(R.string.event_title_required));
                return;
            }
            // This day joined with the picked time, for example the day 2026-09-27 and 08:00 give
            // 2026-09-27T08:00.
            LocalDateTime remindDateTime = mGregorianDate.toLocalDateTime(remindTime[0]);
            Event savedEvent = event == null ? new Event() : event;
            savedEvent.setTitle(title);
            savedEvent.setDescription(descriptionView.getText().toString().trim());
            savedEvent.setRemindDateTime(remindDateTime.toString("yyyy-MM-dd HH:mm:ss"));
            // The row id returned by the insert becomes the event's id, which the work request and
            // later updates depend on.
            if (event == null) {
                savedEvent.setId((int) mEventReminderDbOpenHelper.createEventReminder(savedEvent));
            } else {
                // The old request is cancelled while event still holds its old work id. Here
                // savedEvent is that same object.
                cancelReminderWork(event);
                mEventReminderDbOpenHelper.updateEventReminder(savedEvent);
            }
            // Milliseconds from now until the reminder, in the default time zone. A time already
            // past gives a negative delay.
            long delay = remindDateTime.toDateTime().getMillis() - System.currentTimeMillis();
            UUID workId = new EventReminder(this).setReminderWork(delay, savedEvent.getId());
            // The work id is written in a second step because the request needs the row id, which
            // exists only after the insert or update.
            mEventReminderDbOpenHelper.updateEventReminderWork(savedEvent, workId);
            dialog.dismiss();
            showEvents();
        });
        dialog.show();
    }

    private void cancelReminderWork(Event event) {
        // Events that never had work stored skip the cancel.
        if (event.getWorkId() != null) {
            WorkManager.getInstance(this).cancelWorkById(UUID.fromString(event.getWorkId()));
        }
    }

    @Override
    public void onEventItemClick(int position, final Event event) {
        new AlertDialog.Builder(this)
                .setTitle(event.getTitle())
                .setItems(new String[]{getString(R.string.edit_event), getString(R.string.delete_event)},
                        (dialog, which) -> {
                            // 0 and 1 follow the order of the item array: edit, then delete.
                            if (which == 0) {
                                showEventDialog(event);
                            } else {
                                // The request is cancelled as well as the row removed, so the
                                // deleted event's work does not stay queued.
                                cancelReminderWork(event);
                                mEventReminderDbOpenHelper.deleteEvent(event);
                                showEvents();
                            }
                        })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_day_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_event) {
            // null opens the dialog empty, in add mode.
            showEventDialog(null);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Up goes through the same path as back, so the widget and notification cases also
            // lead to MainActivity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opened from the widget or a notification, there is no calendar behind this screen.
        if (mFromAppWidget) {
            // MainActivity is started and this screen finished, so back leads to the calendar.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // The caller gets RESULT_OK before the normal back handling finishes this activity.
            setResult(RESULT_OK, new Intent(Intent.ACTION_MAIN));
            super.onBackPressed();
        }
    }
}
