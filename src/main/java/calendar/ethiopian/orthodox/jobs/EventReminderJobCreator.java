/*
 * Maps job tags to jobs for android-job's JobManager: only EventReminderJob.TAG yields a new
 * EventReminderJob, and any other tag returns null.
 */
package calendar.ethiopian.orthodox.jobs;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class EventReminderJobCreator implements JobCreator {
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case EventReminderJob.TAG:
                return new EventReminderJob();
            default:
                return null;
        }
    }
}
