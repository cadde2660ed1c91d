/*
 * Opens the secondary screens one by one and checks what they show. These are the thirty day
 * names, the current year's holidays including a list with ad slots, the settings that change
 * digits and theme, and the about page. List items are bound with MainActivityTest's helpers, and
 * restoreInANewProcess rebuilds a screen from saved state after clearing its static mContext
 * field.
 */
package calendar.ethiopian.orthodox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.adapters.NativeAdRecyclerAdapter;
import calendar.ethiopian.orthodox.calendar.EthiopianHoliday;
import calendar.ethiopian.orthodox.models.YearHoliday;
import calendar.ethiopian.orthodox.utils.ConverterUtils;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Rebuilds the screen from its saved state as a new process does, before its static context is set. */
    private static <T extends Activity> T restoreInANewProcess(Class<T> screen) throws Exception {
        Bundle state = new Bundle();
        // The first instance only supplies the saved state bundle.
        Robolectric.buildActivity(screen).setup().saveInstanceState(state);
        Field context = screen.getDeclaredField("mContext");
        context.setAccessible(true);
        // Passing null as the target sets a static field, so the class must declare a static
        // mContext; otherwise getDeclaredField throws NoSuchFieldException.
        context.set(null, null);
        // setup(state) creates the second instance from that bundle while the field is still null.
        return Robolectric.buildActivity(screen).setup(state).get();
    }

    @Test
    public void orthodoxDayNamesListsThirtyDaysWithTheirNames() {
        OrthodoxDayNamesActivity activity = Robolectric.buildActivity(OrthodoxDayNamesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_orthodox_day_names);
        assertEquals(30, list.getAdapter().getItemCount());
        // Position p holds day p + 1, so position 11 is the twelfth day and position 6 the
        // seventh.
        View michael = MainActivityTest.bind(list, 11);
        assertEquals("12", MainActivityTest.text(michael, R.id.tv_holiday_day));
        assertEquals("ቅዱስ ሚካኤል", MainActivityTest.text(michael, R.id.tv_name_1));
        assertEquals("ሥላሴ", MainActivityTest.text(MainActivityTest.bind(list, 6), R.id.tv_name_1));
    }

    @Test
    public void currentYearHolidaysListsEachHolidayWithItsDate() {
        CurrentYearHolidaysActivity activity = Robolectric.buildActivity(CurrentYearHolidaysActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_holidays);
        int year = LocalDate.now(EthiopicChronology.getInstance()).getYear();
        // There is one row per holiday of the current Ethiopian year, with New Year first at
        // Meskerem 1. Its Gregorian date is 11 or 12 September depending on the year.
        assertEquals(EthiopianHoliday.holidaysForYear(year).size(), list.getAdapter().getItemCount());
        View newYear = MainActivityTest.bind(list, 0);
        assertEquals("1", MainActivityTest.text(newYear, R.id.tv_holiday_day));
        assertEquals("መስከረም", MainActivityTest.text(newYear, R.id.tv_holiday_month));
        assertEquals(activity.getString(R.string.new_year), MainActivityTest.text(newYear, R.id.tv_holiday_title));
        assertTrue(MainActivityTest.text(newYear, R.id.tv_holiday_gregorian_dayOfMonth).matches("SEP 1[12]"));
        View meskel = MainActivityTest.bind(list, 1);
        assertEquals("17", MainActivityTest.text(meskel, R.id.tv_holiday_day));
        assertEquals(activity.getString(R.string.meskel), MainActivityTest.text(meskel, R.id.tv_holiday_title));

        // the native-ad list keeps a slot before every four holidays, each slot with its own ad
        List<YearHoliday> holidays = new ArrayList<>();
        // These are five sample holidays titled "holiday 1" to "holiday 5".
        for (int day = 1; day <= 5; day++) {
            holidays.add(new YearHoliday(day, "መስከረም", "holiday " + day, "SEP 1" + day, false));
        }
        // The iterator holds just two advertiser names, so a third nextNativeAd call would throw
        // NoSuchElementException. The rebinding below would therefore fail if a slot fetched a new
        // ad.
        Iterator<String> advertisers = List.of("first", "second").iterator();
        list.setAdapter(new NativeAdRecyclerAdapter(activity, holidays, false, new NativeAdsManager() {
            @Override
            public NativeAd nextNativeAd() {
                String advertiser = advertisers.next();
                return new NativeAd(activity, "placement") {
                    @Override
                    public boolean isAdInvalidated() {
                        return false;
                    }

                    @Override
                    public String getAdvertiserName() {
                        return advertiser;
                    }
                };
            }
        }));
        // Five holidays plus two slots give seven items: a slot at 0, holidays 1 to 4 at positions
        // 1 to 4, a slot at 5, and holiday 5 at 6.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("holiday 5", MainActivityTest.text(MainActivityTest.bind(list, 6), R.id.tv_holiday_title));
        // Binding slot 5 first draws "first" and binding slot 0 then draws "second". Binding slot
        // 5 again still shows "first".
        assertEquals("first", MainActivityTest.text(MainActivityTest.bind(list, 5), R.id.native_ad_title));
        assertEquals("second", MainActivityTest.text(MainActivityTest.bind(list, 0), R.id.native_ad_title));
        assertEquals("first", MainActivityTest.text(MainActivityTest.bind(list, 5), R.id.native_ad_title));
    }

    @Test
    public void settingsStoreTheThemeAndTheDigitTypeThatTheCalendarShows() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.frameLayoutSetting);

        ListPreference digitType = (ListPreference) fragment.findPreference("DIGIT_TYPE");
        // Value "1" selects Ge'ez digits. A main screen started afterwards shows today's date
        // converted by convertToGeezNumber, and Meskerem's card has a cell with the Ge'ez day text
        // shown.
        digitType.setValue("1");
        assertEquals(activity.getString(R.string.pref_digit_geez_num), digitType.getSummary());
        int today = LocalDate.now(EthiopicChronology.getInstance()).getDayOfMonth();
        // A new main screen is started after each change, and it shows the digits stored at that
        // point.
        MainActivity calendar = MainActivityTest.startMainActivity();
        assertEquals(ConverterUtils.convertToGeezNumber(today),
                MainActivityTest.text(calendar.getWindow().getDecorView(), R.id.today_header_date_view));
        MainActivityTest.dayCellOf(MainActivityTest.monthCards(calendar).get(0), "፲፯");

        digitType.setValue("2");
        assertEquals(activity.getString(R.string.pref_digit_eng_num), digitType.getSummary());
        assertEquals(String.valueOf(today), MainActivityTest.text(MainActivityTest.startMainActivity().getWindow().getDecorView(),
                R.id.today_header_date_view));

        // Rebuilding the settings screen from saved state with mContext cleared must complete
        // without throwing.
        restoreInANewProcess(SettingsActivity.class);

        // the night theme recreates the screens, so it comes last
        SwitchPreference theme = (SwitchPreference) fragment.findPreference("SWITCH_THEME");
        // The listener accepts true, stores THEME_TYPE "1" and turns night mode on. Passing false
        // stores "2" and turns night mode off.
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, true));
        theme.setChecked(true);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("THEME_TYPE", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, false));
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("THEME_TYPE", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsTheVersionNameAndCopyright() throws Exception {
        // Even when built from saved state with its static context cleared, the about screen still
        // fills its preferences.
        AboutUsActivity activity = restoreInANewProcess(AboutUsActivity.class);
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.frameLayoutAboutUs);
        // The version title is the app name followed by " v1.0".
        assertEquals(activity.getString(R.string.app_name) + " v1.0",
                fragment.findPreference("APPLICATION_VERSION").getTitle());
        assertEquals(activity.getString(R.string.copy_right), fragment.findPreference("APPLICATION_DEVELOPER").getSummary());
    }
}
