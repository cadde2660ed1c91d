/*
 * Represents one holiday or fast. Its constructor fixes an EthiopianDate from a year, a day offset
 * and a leap-year shift, and later add calls attach Reminder objects whose times and texts are
 * derived from that date. neneweDateForYear supplies the anchor for movable entries.
 */
package calendar.ethiopian.orthodox.calendar;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class Holiday {

    private final EthiopianDate mEthiopianDate;
    private final String mTitle;
    private List<Reminder> mReminders = new ArrayList<>();

    public Holiday(int year, int relativeDay, boolean relativeToTsomeNenewe, int daysSkipAfterLeapYear, String title) {
        mTitle = title;

        // The extra shift is used only in years divisible by 4; every other year resets it to 0.
        int shiftDay = daysSkipAfterLeapYear;
        if (year % 4 != 0) {
            shiftDay = 0;
        }

        if (relativeToTsomeNenewe) {
            EthiopianDate tsomeNenewe = neneweDateForYear(year);
            mEthiopianDate = tsomeNenewe.plusDays(relativeDay + shiftDay);
        } else {
            mEthiopianDate = new EthiopianDate(year, 1, 1).plusDays(relativeDay + shiftDay);
        }
    }

    private static EthiopianDate neneweDateForYear(int year) {
        int neneweDay = year + 8;
        // For year 2016 the chain gives neneweDay 2024, sunDaySubtracted 25, neneweEpac 44 and
        // numOfDays 167, which is month 6 day 18.
        int sunDaySubtracted = ((((neneweDay % 19) * 19) + 15) % 30);
        int neneweEpac = ((neneweDay % 7) * 4 + (neneweDay % 4) * 2 + sunDaySubtracted * 6 + 6) % 7
                + sunDaySubtracted + 13;
        // Day index counted from Meskerem 1
        int numOfDays = neneweEpac + 123;
        // neneweEpac lies between 13 and 48, so numOfDays lies between 136 and 171 and always
        // splits into 30-day month 5 or 6.
        int monthDifference = numOfDays / 30;
        return new EthiopianDate(year, monthDifference + 1, numOfDays - monthDifference * 30 + 1);
    }

    public EthiopianDate getEthiopianDate() {
        return mEthiopianDate;
    }

    public String getTitle() {
        return mTitle;
    }

    private void addReminder(Reminder reminder) {
        mReminders.add(reminder);
    }

    /**
     * Placeholders are replaced once, when a reminder is added. The values come from the holiday's
     * Gregorian date, printed in Joda-Time's full-date style, and from the year's getWengielawi
     * result.
     */
    private String updateReminder(String reminderTitle) {
        LocalDate date = mEthiopianDate.getGregorianLocalDate();
        reminderTitle = reminderTitle.replace("{today}",
                DateTimeFormat.fullDate().print(date));
        reminderTitle = reminderTitle.replace("{tomorrow}",
                DateTimeFormat.fullDate().print(date));
        reminderTitle = reminderTitle.replace("{wengielawi}",
                mEthiopianDate.getWengielawi());
        return reminderTitle;
    }

    public void addEveReminder(String title) {
        // Eve and morning reminders differ only in trigger time; both append to the same list, in
        // call order.
        Reminder reminder = new Reminder(mEthiopianDate.getEveMillis(), updateReminder(title));
        addReminder(reminder);
    }

    public void addMorningReminder(String title) {
        Reminder reminder = new Reminder(mEthiopianDate.getMorningMillis(), updateReminder(title));
        addReminder(reminder);
    }

    public List<Reminder> getReminders() {
        return mReminders;
    }
}
