/*
 * Maps Event objects to rows of the events table and back, using SQLiteDatabase insert, update,
 * delete and query. Every read goes through query, which sorts by the remind date-time text and
 * builds each Event from the cursor by column position. Every id-based write goes through update
 * with WHERE_ID. All methods are static and use the database the caller passes in.
 */
package calendar.ethiopian.orthodox.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import calendar.ethiopian.orthodox.models.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The reads and writes of the events table, each on a connection that the caller opens and closes.
 */
public class EventReminderProvider {

    /**
     * Cursor indices 0 to 4 in query follow this order exactly. The job id column is not read.
     */
    private static final String[] COLUMNS = {EventTable.KEY_ID, EventTable.KEY_TITLE,
            EventTable.KEY_DESCRIPTION, EventTable.KEY_REMIND_DATE_TIME, EventTable.KEY_WORK_ID};
    private static final String WHERE_ID = EventTable.KEY_ID + " = ?";

    /**
     * Returns the new row id from insert, which is -1 when the insert fails.
     */
    public static long createEventReminder(Event event, SQLiteDatabase database) {
        return database.insert(EventTable.TABLE_NAME, null, toContentValues(event));
    }

    public static boolean updateEventReminder(Event event, SQLiteDatabase database) {
        // True only when a row with the event's id was changed.
        return update(event.getId(), toContentValues(event), database);
    }

    /**
     * For the job_id column of the version 1 and 2 tables.
     */
    public static boolean updateEventReminderJob(Event event, SQLiteDatabase database, int jobId) {
        ContentValues values = new ContentValues();
        // Only the job id column is written, and the event's other columns keep their values.
        values.put(EventTable.KEY_JOB_ID, jobId);
        return update(event.getId(), values, database);
    }

    public static boolean updateEventReminderWork(Event event, SQLiteDatabase database, UUID workId) {
        ContentValues values = new ContentValues();
        values.put(EventTable.KEY_WORK_ID, workId.toString());
        return update(event.getId(), values, database);
    }

    public static Event getEvent(int id, SQLiteDatabase database) {
        List<Event> events = query(WHERE_ID, new String[]{String.valueOf(id)}, database);
        // null when no row has the id.
        return events.isEmpty() ? null : events.get(0);
    }

    public static List<Event> getAllEvents(SQLiteDatabase database) {
        return query(null, null, database);
    }

    /**
     * The events to remind of on the given "yyyy-MM-dd" day, earliest first.
     */
    public static List<Event> getDateAllEvents(String date, SQLiteDatabase database) {
        // For example, "2026-09-27" becomes the pattern "2026-09-27 %", which matches any time on
        // that day because stored values have the form "yyyy-MM-dd HH:mm:ss".
        return query(EventTable.KEY_REMIND_DATE_TIME + " LIKE ?", new String[]{date + " %"}, database);
    }

    public static boolean deleteEvent(int id, SQLiteDatabase database) {
        return database.delete(EventTable.TABLE_NAME, WHERE_ID, new String[]{String.valueOf(id)}) > 0;
    }

    private static boolean update(int id, ContentValues values, SQLiteDatabase database) {
        return database.update(EventTable.TABLE_NAME, values, WHERE_ID, new String[]{String.valueOf(id)}) > 0;
    }

    private static ContentValues toContentValues(Event event) {
        ContentValues values = new ContentValues();
        values.put(EventTable.KEY_TITLE, event.getTitle());
        values.put(EventTable.KEY_DESCRIPTION, event.getDescription());
        values.put(EventTable.KEY_REMIND_DATE_TIME, event.getRemindDateTime());
        values.put(EventTable.KEY_WORK_ID, event.getWorkId());
        return values;
    }

    private static List<Event> query(String selection, String[] selectionArgs, SQLiteDatabase database) {
        List<Event> events = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = database.query(EventTable.TABLE_NAME, COLUMNS, selection, selectionArgs,
                null, null, EventTable.KEY_REMIND_DATE_TIME)) {
            while (cursor.moveToNext()) {
                events.add(new Event(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return events;
    }
}
