/*
 * Wraps one Ethiopic-chronology LocalDate and keeps a matching Gregorian LocalDate, which both
 * constructors fill by counting days from a fixed pair of reference dates. plusDays returns a new
 * instance rather than changing this one, so the two dates stay in step. The Gregorian date also
 * anchors the eve and morning timestamps used for reminders.
 */
package calendar.ethiopian.orthodox.calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.GregorianChronology;

public class EthiopianDate {

    private static final String GNBOT = "ግንቦት";
    private static final String HAMLIE = "ሐምሌ";
    private static final String MIYAZIYA = "ሚያዚያ";
    private static final String HDAR = "ኅዳር";
    private static final String LUQAS = "ዘመነ ሉቃስ";
    private static final String MARQOS = "ዘመነ ማርቆስ";
    private static final String YOHANS = "ዘመነ ዮሐንስ";
    private static final String MATIEYOS = "ዘመነ ማቴዎስ";
    private static final String SENIE = "ሰኔ";
    private static final String TAHSAS = "ታኅሣሥ";
    private static final String TR = "ጥር";
    private static final String NEHASIE = "ነሐሴ";
    private static final String PUAGMIE = "ጳጉሜ";
    private static final String YEKATIT = "የካቲት";

    private static final String MEGABIT = "መጋቢት";
    private static final String MESKEREM = "መስከረም";
    private static final String TQMT = "ጥቅምት";



    /**
     * Both fields are set only through the constructors, and mGregorianDate must be recomputed
     * whenever mEthiopianDate is assigned; that is why updateGregorianDate follows each
     * assignment.
     */
    private LocalDate mEthiopianDate;
    private LocalDate mGregorianDate;


    /**
     * Offset added to the Ethiopian year before taking the remainder by 4 in getWengielawi.
     */
    private final int AMET_FDA = 5500;

    /**
     * An Ethiopian Meskerem 1 used as the reference day
     */
    public static final LocalDate REF_ETHIOPIAN_DATE = new LocalDate(1509, 1, 1, EthiopicChronology.getInstance());

    /**
     * The Gregorian date of the same day as REF_ETHIOPIAN_DATE
     */
    private static final LocalDate REF_GREGORIAN_DATE = new LocalDate(1516, 9, 8, GregorianChronology.getInstance());

    /**
     * Takes today's date in the Ethiopic chronology under Joda-Time's default time zone.
     */
    public EthiopianDate() {
        mEthiopianDate = LocalDate.now(EthiopicChronology.getInstance());
        updateGregorianDate();
    }

    /**
     * Joda-Time throws on out-of-range fields here, such as day 31 or month 14, instead of rolling
     * them over.
     */
    public EthiopianDate(int year, int month, int day) {
        mEthiopianDate = new LocalDate(year, month, day, EthiopicChronology.getInstance());
        updateGregorianDate();
    }

    /**
     * This method updates the mGregorianDate based on the mEthiopianDate
     */
    private void updateGregorianDate() {
        // Counts whole days from REF_ETHIOPIAN_DATE and adds the same count to REF_GREGORIAN_DATE.
        // For example, Ethiopian 1509-01-11 is 10 days past the reference and maps to 1516-09-18.
        // Earlier dates give a negative count, which plusDays also handles.
        int daysBetween = Days.daysBetween(REF_ETHIOPIAN_DATE, mEthiopianDate).getDays();
        mGregorianDate = REF_GREGORIAN_DATE.plusDays(daysBetween);
    }

    /**
     * Builds a fresh instance through the three-int constructor, so the Gregorian field is derived
     * again for the shifted day.
     */
    public EthiopianDate plusDays(final int daysToAdd) {
        LocalDate localDate = mEthiopianDate.plusDays(daysToAdd);
        return new EthiopianDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
    }

    public LocalDate getEthiopianLocalDate() {
        return mEthiopianDate;
    }

    public LocalDate getGregorianLocalDate() {
        return mGregorianDate;
    }

    public String getWengielawi() {
        // For year 2016 the sum is 7516, whose remainder by 4 is 0, so YOHANS is returned. A
        // remainder of 3 falls to the default LUQAS.
        switch ((AMET_FDA + mEthiopianDate.getYear()) % 4) {
            case 0:
                return YOHANS;
            case 1:
                return MATIEYOS;
            case 2:
                return MARQOS;
            default:
                return LUQAS;
        }
    }

    public String getEthiopianMonthName() {
        switch (mEthiopianDate.getMonthOfYear()) {
            case 1:
                return MESKEREM;
            case 2:
                return TQMT;
            case 3:
                return HDAR;
            case 4:
                return TAHSAS;
            case 5:
                return TR;
            case 6:
                return YEKATIT;
            case 7:
                return MEGABIT;
            case 8:
                return MIYAZIYA;
            case 9:
                return GNBOT;
            case 10:
                return SENIE;
            case 11:
                return HAMLIE;
            case 12:
                return NEHASIE;
            case 13:
                return PUAGMIE;
            // Joda-Time's Ethiopic months run 1 to 13, so this default is not reached for a valid
            // date.
            default:
                return "";
        }
    }

    /**
     * The eve time is 18:00 on the Gregorian day before this date, in the default time zone that
     * toDateTime applies.
     */
    public long getEveMillis() {
        DateTime eveDateTime = mGregorianDate
                .minusDays(1)
                .toDateTime(new LocalTime(18, 0, 0, 0, GregorianChronology.getInstance()));
        return eveDateTime.getMillis();
    }

    /**
     * The morning time is 06:00 on this date's own Gregorian day, again in the default time zone.
     */
    public long getMorningMillis() {
        DateTime morningDateTime = mGregorianDate
                .toDateTime(new LocalTime(6, 0, 0, 0, GregorianChronology.getInstance()));
        return morningDateTime.getMillis();
    }
}
