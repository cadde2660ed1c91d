/*
 * Pairs a day number with a list of names, and loads an array of such pairs from a JSON asset.
 * getAllHolidays reads the asset text through loadJSONFromAsset, then Gson maps each JSON element
 * onto the day and names fields.
 */
package calendar.ethiopian.orthodox.models;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.List;

public class OrthodoxDayName {
    int day;
    private List names;

    public OrthodoxDayName() {
    }

    public OrthodoxDayName(int day, List names) {
        this.day = day;
        this.names = names;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List getNames() {
        return names;
    }

    public void setNames(List names) {
        this.names = names;
    }

    /**
     * If the asset could not be read, the JSON string is null and Gson returns null rather than an
     * empty array.
     */
    public static OrthodoxDayName[] getAllHolidays(Context context, String fileName) {
        String json = loadJSONFromAsset(context, fileName);
        Gson gson = new Gson();
        return gson.fromJson(json, OrthodoxDayName[].class);
    }

    /**
     * Reads the asset into one buffer sized by available(); any exception, including a missing
     * file, is printed and gives a null result.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
