/*
 * Holds the events table's column names and its CREATE statements for schema versions 1 to 3,
 * which the open helper uses to build and migrate the table. Version 1 has job_id, version 2 adds
 * work_id and version 3 drops job_id. getCreateStatement returns the version 3 statement.
 */
package calendar.ethiopian.orthodox.db;

public class EventTable {

    public static final String TABLE_NAME = "events";
    /**
     * _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses the id of a deleted
     * reminder.
     */
    public static final String KEY_ID = "_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_REMIND_DATE_TIME = "remind_date_time";
    public static final String KEY_JOB_ID = "job_id";
    public static final String KEY_WORK_ID = "work_id";
    /**
     * When an insert omits this column, SQLite fills it with CURRENT_TIMESTAMP.
     */
    public static final String KEY_CREATED_DATE_TIME = "create_date_time";
    private static String CREATE_EVENTS_TABLE_V1 = "CREATE TABLE " + TABLE_NAME + " (" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_TITLE + " TEXT NOT NULL, " +
            KEY_DESCRIPTION + " TEXT NOT NULL, " +
            KEY_REMIND_DATE_TIME + " TEXT NOT NULL, " +
            KEY_JOB_ID + " INTEGER, " +
            KEY_CREATED_DATE_TIME + " DATETIME DEFAULT CURRENT_TIMESTAMP); ";

    private static String CREATE_EVENTS_TABLE_V2 = "CREATE TABLE " + TABLE_NAME + " (" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_TITLE + " TEXT NOT NULL, " +
            KEY_DESCRIPTION + " TEXT NOT NULL, " +
            KEY_REMIND_DATE_TIME + " TEXT NOT NULL, " +
            KEY_JOB_ID + " INTEGER, " +
            KEY_WORK_ID + " TEXT, " +
            KEY_CREATED_DATE_TIME + " DATETIME DEFAULT CURRENT_TIMESTAMP); ";

    public static String CREATE_EVENTS_TABLE_V3 = "CREATE TABLE " + TABLE_NAME + " (" +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_TITLE + " TEXT NOT NULL, " +
            KEY_DESCRIPTION + " TEXT NOT NULL, " +
            KEY_REMIND_DATE_TIME + " TEXT NOT NULL, " +
            KEY_WORK_ID + " TEXT, " +
            KEY_CREATED_DATE_TIME + " DATETIME DEFAULT CURRENT_TIMESTAMP); ";

    public static String getCreateStatement() {
        return CREATE_EVENTS_TABLE_V3;
    }

    public static String getDropStatement() {
        // IF EXISTS makes the drop succeed even when the table was never created.
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
