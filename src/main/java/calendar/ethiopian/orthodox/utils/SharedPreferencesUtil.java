package calendar.ethiopian.orthodox.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Provides APIs to store and fetch SharedPreferences
 * This handles other settings shared preference other than the one stored in Preferences context
 */

public class SharedPreferencesUtil {

    /**
     * Save small amount of data in shared preferences like a strings
     *
     * @param context   context of the activity
     * @param attribute attribute of the setting
     * @param value     string value
     */
    public static void saveSharedSetting(Context context, String attribute, String value) {
        // apply writes to disk asynchronously; the in-memory value is visible right away.
        SharedPreferences.Editor editor =
                context.getSharedPreferences(AppConfig.SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(attribute, value);
        editor.apply();
    }

    /**
     * Save small amount of data in shared preferences like an int
     *
     * @param context   context of the activity
     * @param attribute attribute of the setting
     * @param value     int value
     */
    public static void saveSharedSetting(Context context, String attribute, int value) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(AppConfig.SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(attribute, value);
        editor.apply();
    }

    /**
     * read setting values from shared preference
     *
     * @param context      context of the activity
     * @param attributeKey attribute of the setting
     * @param defaultValue default string value
     */
    public static String readSharedSetting(Context context, String attributeKey, String defaultValue) {
        // Reads from the app's own settings file, not the default preferences used by
        // getDigitType.
        SharedPreferences sharedPref =
                context.getSharedPreferences(AppConfig.SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);

        return sharedPref.getString(attributeKey, defaultValue);
    }

    /**
     * read setting values from shared preference
     *
     * @param context      context of the activity
     * @param attributeKey attribute of the setting
     * @param defaultValue default int value
     */
    public static int readSharedSetting(Context context, String attributeKey, int defaultValue) {
        SharedPreferences sharedPref =
                context.getSharedPreferences(AppConfig.SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);

        return sharedPref.getInt(attributeKey, defaultValue);
    }

    /**
     * retrieve the digit type representation, Geez or English
     * @param context activity context
     * @param key key retrieve from the setting
     * @param defaultValue a default value if the user preference is not set.
     * @return return the user preference value
     */
    public static String getDigitType(Context context, String key, String defaultValue) {
        //get the setting from the preference screen
        SharedPreferences settingPreference = PreferenceManager.getDefaultSharedPreferences(context);

        //return the values from the the preference activity or return a default value of the key isn't found
        return settingPreference.getString(key, defaultValue);
    }

    /**
     * Save digit type setting change on shared preferences
     * @param context activity context
     * @param key key to write on shared preference
     * @param value value to write on shared preference
     */
    public static void storeDigitType(Context context, String key, String value) {
        //get the setting from shared preference
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        //change the setting value of the key
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //put the new key
        editor.putString(key, value);
        //commit the changes to shared preferences
        editor.commit();
    }
}
