/*
 * Collects string keys and fixed values used across the app: the preferences file name, intent
 * extra keys, saved-setting keys, and the values stored for theme and digit choices.
 * SharedPreferencesUtil opens SHARED_PREFERENCES_FILE for its saveSharedSetting and
 * readSharedSetting calls, so changing this name makes previously saved settings unreachable.
 */
package calendar.ethiopian.orthodox.utils;

public class AppConfig {
    //shared preference file name
    public static final String SHARED_PREFERENCES_FILE = "ethiopian_orthodox_calendar_settings";
    public static final String PREF_USER_LEARNED_DRAWER = "user_learned_drawer";


    // Events extras
    public static final String EXTRAS_EVENT = "EVENT";
    /**
     * Extra keys are plain strings, so the sender and the receiver must use the same constant; a
     * mismatched key just finds no extra.
     */
    public static final String EXTRAS_HOLIDAYS = "HOLIDAYS";
    public static final String EXTRAS_DAY = "DAY";
    public static final String EXTRAS_MONTH_YEAR = "MONTH_YEAR";
    public static final String EXTRAS_GREGORIAN_DAY = "GREGORIAN_DAY";
    public static final String EXTRAS_GREGORIAN_MONTH = "GREGORIAN_MONTH";
    public static final String EXTRAS_GREGORIAN_YEAR = "GREGORIAN_YEAR";
    public static final String EXTRAS_GREGORIAN_DATE = "GREGORIAN_DATE";
    public static final String EXTRAS_NAME_OF_DAY = "NAME_OF_DAY";
    public static final String EXTRAS_FROM_APP_WIDGET = "FROM_APP_WIDGET";
    public static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";

    //User setting saved keys
    public interface PREFERENCES_KEY {
        String THEME_TYPE = "THEME_TYPE";
        String DIGIT_TYPE = "DIGIT_TYPE";
        String NUMBER_OF_DAY_DETAIL_VIEWS = "NUMBER_OF_DAY_DETAIL_VIEWS";
        String NUMBER_OF_DATE_CONVERSION = "NUMBER_OF_DATE_CONVERSION";
        String NUMBER_OF_FULL_SCREEN_AD_SHOWS = "NUMBER_OF_FULL_SCREEN_AD_SHOWS";
        String HOLIDAY_REMINDER = "HOLIDAY_REMINDER";
        String APPLICATION_VERSION = "APPLICATION_VERSION";
        String APPLICATION_DEVELOPER = "APPLICATION_DEVELOPER";
    }

    //user theme selection keys
    public interface THEME {
        /**
         * Theme and digit choices are stored as the strings "1" and "2", not ints, so they pair
         * with the String overloads of readSharedSetting and getDigitType.
         */
        String DARK_THEME = "1";
        String LIGHT_THEME = "2";
    }
    //user digit selection keys
    public interface DIGIT {
        String GEEZ_NUM = "1";
        String ENG_NUM = "2";
    }

    //local time
    public interface LOCAL_TIME {
        int MORNING_12 = 6;
        int NIGHT_12 = 18;
    }
}
