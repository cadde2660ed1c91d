/*
 * Static lookups that turn numbers into display names: a weekday name from any int via modulo 7,
 * an Ethiopian month name from 1 to 12 with a catch-all for the rest, and an English Gregorian
 * month name from 1 to 12. Nothing is stored or shared between calls.
 */
package calendar.ethiopian.orthodox.calendar;

/**
 * Utility methods related to our EthiopianCalendar
 */

public class CalendarUtils {

    /**
     * These constants are used only by getEthiopianMonthName below; EthiopianDate keeps its own
     * copies of the same strings, so a change here does not reach it.
     */
    private final static String MESKEREM = "መስከረም";
    private final static String TQMT = "ጥቅምት";
    private final static String HDAR = "ኅዳር";
    private final static String TAHSAS = "ታኅሣሥ";
    private final static String TR = "ጥር";
    private final static String YEKATIT = "የካቲት";
    private final static String MEGABIT = "መጋቢት";
    private final static String MIYAZIYA = "ሚያዚያ";
    private final static String GNBOT = "ግንቦት";
    private final static String SENIE = "ሰኔ";
    private final static String HAMLIE = "ሐምሌ";
    private final static String NEHASIE = "ነሐሴ";
    private final static String PUAGMIE = "ጳጉሜ";

    /**
     * Takes numberOfDay modulo 7, so 0, 7 and 14 all give the first name. Java's remainder keeps
     * the sign, so -1 stays -1 and falls to the empty-string default.
     */
    public static String getDayOfMonthName(final int numberOfDay) {
        switch (numberOfDay % 7) {
            case 0:
                return "እሁድ";
            case 1:
                return "ሰኞ";
            case 2:
                return "ማክሰኞ";
            case 3:
                return "እሮብ";
            case 4:
                return "ሐሙስ";
            case 5:
                return "አርብ";
            case 6:
                return "ቅዳሜ";
            default:
                return "";
        }
    }

    /**
     * Any value outside 1 to 12, including 13, 0 or a negative number, returns PUAGMIE.
     * EthiopianDate.getEthiopianMonthName instead returns an empty string past 13.
     */
    public static String getEthiopianMonthName(final int numberOfMonth) {
        switch (numberOfMonth) {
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
            default:
                return PUAGMIE;
        }
    }

    /**
     * Months are numbered from 1, as in Joda-Time; 0, 13 or anything else yields an empty string
     * rather than an exception.
     */
    public static String getGregorianMonthName(final int numberOfMonth) {
        switch (numberOfMonth) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
            default:
                return "";
        }
    }

}
