/*
 * Collects every day of one Ethiopian month, along with the holidays from that year's list that
 * fall in it, and labels them with matching Gregorian months.
 */
package calendar.ethiopian.orthodox.calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EthiopianMonth {

    private final List<EthiopianDate> mDays;
    private final List<Holiday> mHolidays = new ArrayList<>();

    public EthiopianMonth(int year, int month) {

        //First let's add the holidays
        for (Holiday holiday : EthiopianHoliday.holidaysForYear(year)) {
            // Filtering keeps the year list's order, so in a year that has gadTsome it still
            // precedes timqet here.
            if (holiday.getEthiopianDate().getEthiopianLocalDate().getMonthOfYear() == month) {
                mHolidays.add(holiday);
            }
        }


        //And the days
        EthiopianDate startDay = new EthiopianDate(year, month, 1);
        mDays = new ArrayList<>();
        // The do-while adds the first day unconditionally, so mDays is never empty and get(0)
        // below always has an element. Stepping stops at the first day whose month differs, so
        // month 13 holds only its own short run of days.
        do {
            mDays.add(startDay);
            startDay = startDay.plusDays(1);
        } while (startDay.getEthiopianLocalDate().getMonthOfYear() == month);
    }

    public List<EthiopianDate> getDays() {
        return mDays;
    }

    public List<Holiday> getHolidays() {
        return mHolidays;
    }

    public String getEthiopianMonthName() {
        return mDays.get(0).getEthiopianMonthName();
    }

    public String getGregorianMonthRange() {
        // Joins the first and last days' abbreviated English month and year, upper-cased, with " -
        // " between them.
        return mDays.get(0).getGregorianLocalDate().toString("MMM YYYY", Locale.US).toUpperCase(Locale.US)
                + " - "
                + mDays.get(mDays.size() - 1).getGregorianLocalDate().toString("MMM YYYY", Locale.US).toUpperCase(Locale.US);
    }

    public String getGregorianDate() {
        // Uses only the month's last day, formatted as day, abbreviated month and year in upper
        // case.
        return mDays.get(mDays.size() - 1).getGregorianLocalDate().toString("dd MMM YYYY", Locale.US).toUpperCase(Locale.US);
    }
}
