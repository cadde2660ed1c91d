/*
 * Schedules an event reminder through WorkManager. setReminderWork builds a request from the delay
 * and the event id, enqueues it with the app's WorkManager and returns the request's UUID so the
 * caller can keep it.
 */
package calendar.ethiopian.orthodox.events;

import android.app.AlarmManager;
import android.content.Context;
import android.util.Log;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import calendar.ethiopian.orthodox.workers.EventReminderWorker;

import java.util.UUID;

public class EventReminder {
    private static final String TAG = EventReminder.class.getSimpleName();
    private Context mContext;
    private AlarmManager mAlarmManager;

    public EventReminder(Context context) {
        mContext = context;
        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public UUID setReminderWork(long delay, long eventId) {
        Log.e(TAG, "Delay: " + delay);
        WorkRequest workRequest = EventReminderWorker.scheduleEventReminderWork(delay, eventId);
        WorkManager.getInstance(mContext).enqueue(workRequest);
        // The id is fixed when the request is built, so it can be returned right after enqueueing.
        return workRequest.getId();
    }
}
