package calendar.ethiopian.orthodox.calendar;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.chrono.GregorianChronology;

/**
 * A Gregorian day with its Ethiopian counterpart, found with the same reference pair as
 * EthiopianDate, so that converting one way and back gives the day that was started from.
 */
public class GregorianDate {

    private final LocalDate mGregorianDate;

    public GregorianDate(int year, int month, int day) {
        mGregorianDate = new LocalDate(year, month, day, GregorianChronology.getInstance());
    }

    public LocalDate getEthiopianLocalDate() {
        // Ethiopian day 1 of month 1 of the reference year. If that fell on 2026-09-11, then
        // 2026-09-12 is 1 day later and gives year 2019, month 1, day 2. Earlier days give a
        // negative count.
        EthiopianDate reference = new EthiopianDate(EthiopianDate.REF_ETHIOPIAN_DATE.getYear(), 1, 1);
        int daysBetween = Days.daysBetween(reference.getGregorianLocalDate(), mGregorianDate).getDays();
        return reference.getEthiopianLocalDate().plusDays(daysBetween);
    }
}
