/*
 * Keeps the SQLite file that stores event reminders: it creates the current schema on first open
 * and migrates older schemas step by step in onUpgrade. It also has helpers that copy or delete an
 * older database file found by name. Because DB_OLD_NAME and DATABASE_NAME are the same string,
 * those copy and delete helpers return before touching any file. Each data method opens the
 * writable database, hands it to the matching static EventReminderProvider method, closes it and
 * returns the result, so calls never share an open connection.
 */
package calendar.ethiopian.orthodox.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import calendar.ethiopian.orthodox.models.Event;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EventReminderDbOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "eoc_event_reminder.db";
    public static final String DB_OLD_NAME = "eoc_event_reminder.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, passing the
     * stored version and this one.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String TAG = EventReminderDbOpenHelper.class.getName();
    /**
     * The context is kept only so getDBPath can find the app's data directory.
     */
    private Context mContext;

    public EventReminderDbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the file has no schema yet and builds the version 3 layout directly,
        // so fresh installs never go through the upgrade steps.
        db.execSQL(EventTable.getCreateStatement());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "Updating table from " + oldVersion + " to "
                + newVersion);
        if (oldVersion < newVersion) {
            // Each pass applies the step that leaves version i; for a stored version 2 and a
            // target of 3, the loop runs once with i = 2 and rebuilds the table.
            for (int i = oldVersion; i < newVersion; ++i) {
                switch (i) {
                    case 1:
                        upgradeVersion1To2(db);
                        upgradeVersion2To3(db);
                        break;
                    case 2:
                        upgradeVersion2To3(db);
                }
            }
        }
    }

    private void upgradeVersion1To2(SQLiteDatabase db) {
        String sql = "ALTER TABLE %s ADD COLUMN %s TEXT";
        // ADD COLUMN without a default leaves work_id NULL in every existing row.
        db.execSQL(String.format(sql, EventTable.TABLE_NAME, EventTable.KEY_WORK_ID));
    }

    // Rebuilds the events table without the job_id column via a temporary backup table.
    private void upgradeVersion2To3(SQLiteDatabase db) {
        // The commands run in list order: the backup must be filled before the drop, and the new
        // table must exist before rows are copied back.
        List<String> sqls = new ArrayList<String>();
        sqls.add("BEGIN TRANSACTION");

        // The temporary table exists only for this connection and has no job_id column, so just
        // the six kept columns are carried across.
        sqls.add("CREATE TEMPORARY TABLE " + EventTable.TABLE_NAME + "_backup" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, description TEXT NOT NULL, remind_date_time TEXT NOT NULL, work_id TEXT, create_date_time DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // INSERT ... SELECT without a column list copies by position, so the order in the SELECT
        // must match the backup's column order.
        sqls.add(String.format(
                "INSERT INTO %s_backup SELECT %s, %s, %s, %s, %s, %s FROM %s",
                EventTable.TABLE_NAME,
                EventTable.KEY_ID,
                EventTable.KEY_TITLE,
                EventTable.KEY_DESCRIPTION,
                EventTable.KEY_REMIND_DATE_TIME,
                EventTable.KEY_WORK_ID,
                EventTable.KEY_CREATED_DATE_TIME,
                EventTable.TABLE_NAME));

        sqls.add(String.format(
                "DROP TABLE %s",
                EventTable.TABLE_NAME));

        sqls.add(EventTable.CREATE_EVENTS_TABLE_V3);

        // Copying _id explicitly keeps each reminder's id, so anything that stored an id still
        // finds its row after the rebuild.
        sqls.add(String.format(
                "INSERT INTO %s SELECT %s, %s, %s, %s, %s, %s FROM %s_backup",
                EventTable.TABLE_NAME,
                EventTable.KEY_ID,
                EventTable.KEY_TITLE,
                EventTable.KEY_DESCRIPTION,
                EventTable.KEY_REMIND_DATE_TIME,
                EventTable.KEY_WORK_ID,
                EventTable.KEY_CREATED_DATE_TIME,
                EventTable.TABLE_NAME));

        sqls.add(String.format(
                "DROP TABLE %s_backup",
                EventTable.TABLE_NAME));

        sqls.add("COMMIT");
        for (String command : sqls) {
            db.execSQL(command);
        }
    }

    /**
     * Returns true whenever a file exists at getDBPath() + DB_OLD_NAME; with the shared name, that
     * is the live database file once it has been created.
     */
    public boolean checkOldDataBase() {
        File dbFile = new File(getDBPath() + DB_OLD_NAME);
        return dbFile.exists();
    }

    public void copyDataBaseContent() throws IOException {
        // While both names are the same file, opening the output would empty the live database.
        if (DB_OLD_NAME.equals(DATABASE_NAME)) {
            return;
        }
        //Open the old db as the input stream
        InputStream myInput = new FileInputStream(new File(getDBPath() + DB_OLD_NAME));
        // Open the db as the output stream
        OutputStream myOutput = new FileOutputStream(getDBPath() + DATABASE_NAME);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
        // actually read, up to 1024.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void deleteOldDataBase ()
    {
        // While both names are the same file, the old database is the live one: keep it.
        if (DB_OLD_NAME.equals(DATABASE_NAME)) {
            return;
        }
        File dbFile = new File(getDBPath() + DB_OLD_NAME);
        // SQLiteDatabase.deleteDatabase also removes the journal files that sit next to the
        // database file.
        SQLiteDatabase.deleteDatabase(dbFile);
    }

    public String getDBPath() {
        // The result ends in a slash because callers append the file name directly, giving
        // <dataDir>/databases/eoc_event_reminder.db.
        return mContext.getApplicationInfo().dataDir + "/databases/";
    }

    public void copyNewDataBaseContent ()
    {
        // An IOException from the copy is caught here and not reported to the caller.
        try {
            copyDataBaseContent();
        } catch (IOException e) {
        }
    }

    public long createEventReminder(Event event) {
        // Closing the database means the next call reopens it through SQLiteOpenHelper.
        SQLiteDatabase database = getWritableDatabase();
        long rowID = EventReminderProvider.createEventReminder(event, database);
        database.close();
        return rowID;
    }

    public boolean updateEventReminder(Event event) {
        SQLiteDatabase database = getWritableDatabase();
        boolean updated = EventReminderProvider.updateEventReminder(event, database);
        database.close();
        return updated;
    }

    public boolean updateEventReminderJob(Event event, int job_id) {
        SQLiteDatabase database = getWritableDatabase();
        boolean updated = EventReminderProvider.updateEventReminderJob(event, database, job_id);
        database.close();
        return updated;
    }

    public boolean updateEventReminderWork(Event event, UUID work_id) {
        SQLiteDatabase database = getWritableDatabase();
        boolean updated = EventReminderProvider.updateEventReminderWork(event, database, work_id);
        database.close();
        return updated;
    }

    public Event getEvent(int id) {
        SQLiteDatabase database = getWritableDatabase();
        Event event = EventReminderProvider.getEvent(id, database);
        database.close();
        return event;
    }

    public List<Event> getAllEvents() {
        SQLiteDatabase database = getWritableDatabase();
        List<Event> events = EventReminderProvider.getAllEvents(database);
        database.close();
        return events;
    }

    public List<Event> getDateAllEvents(String date) {
        SQLiteDatabase database = getWritableDatabase();
        List<Event> events = EventReminderProvider.getDateAllEvents(date, database);
        database.close();
        return events;
    }


    public boolean deleteEvent(Event event) {
        SQLiteDatabase database = getWritableDatabase();
        // Only the event's id is used to choose the row to delete.
        boolean deleted = EventReminderProvider.deleteEvent(event.getId(), database);
        database.close();
        return deleted;
    }
}
