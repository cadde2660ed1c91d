/*
 * Holds one holiday entry for display: its day number, month name, title, a Gregorian day of month
 * kept as text, and a flag marking it as the current holiday. The fields are package-private, so
 * code in the same package can set them directly instead of through the setters.
 */
package calendar.ethiopian.orthodox.models;

public class YearHoliday {
    int day;
    String monthName;
    String title;
    String gregorianDayOfMonth;

    boolean isCurrentHoliday;

    /**
     * The no-argument constructor leaves the flag false; only the full constructor or
     * setIsCurrentHoliday can set it to true.
     */
    public YearHoliday() {
        isCurrentHoliday = false;
    }

    public YearHoliday(int day, String monthName, String title, String gregorianDayOfMonth, boolean isCurrentHoliday) {
        this.day = day;
        this.monthName = monthName;
        this.title = title;
        this.gregorianDayOfMonth = gregorianDayOfMonth;
        this.isCurrentHoliday = isCurrentHoliday;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGregorianDayOfMonth() {
        return gregorianDayOfMonth;
    }

    public void setGregorianDayOfMonth(String gregorianDayOfMonth) {
        this.gregorianDayOfMonth = gregorianDayOfMonth;
    }

    public boolean getIsCurrentHoliday() {
        return isCurrentHoliday;
    }

    public void setIsCurrentHoliday(boolean isCurrent) {
        this.isCurrentHoliday = isCurrent;
    }
}
