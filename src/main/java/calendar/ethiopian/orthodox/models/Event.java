package calendar.ethiopian.orthodox.models;

/**
 * One event reminder as stored in the events table. The remind date-time is the text
 * "yyyy-MM-dd HH:mm:ss" of the Gregorian day and time to remind at; the work id is the text of the
 * UUID of the WorkManager request that posts the reminder.
 */
public class Event {
    /**
     * 0 until the row is inserted. workId is null until reminder work is scheduled.
     */
    private int id;
    private String title;
    private String description;
    /**
     * The fixed-width format makes text order the same as time order, which queries sort by.
     */
    private String remindDateTime;
    private String workId;

    public Event() {
    }

    public Event(int id, String title, String description, String remindDateTime, String workId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.remindDateTime = remindDateTime;
        this.workId = workId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemindDateTime() {
        return remindDateTime;
    }

    public void setRemindDateTime(String remindDateTime) {
        this.remindDateTime = remindDateTime;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
