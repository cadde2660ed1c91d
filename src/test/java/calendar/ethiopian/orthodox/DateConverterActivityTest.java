/*
 * Drives DateConverterActivity as a user would. openTab starts MainActivity through
 * MainActivityTest, picks the converter in the navigation drawer, and builds the converter from
 * the intent MainActivity started for a result. tab returns the fragment view at a ViewPager
 * position. convert types day, month and year, clicks convert, and reads back the day field and
 * the result text. The expected results show that tab 0 converts Gregorian to Ethiopian and tab 1
 * converts the other way.
 */
package calendar.ethiopian.orthodox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DateConverterActivityTest {

    /** The converter as the drawer opens it, on the tab at the given position. */
    private static View openTab(int position) {
        MainActivity mainActivity = MainActivityTest.startMainActivity();
        NavigationView navigation = mainActivity.findViewById(R.id.navigation);
        mainActivity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_date_converter));
        // The drawer starts the converter for a result, so the intent is taken from the for-result
        // queue.
        Intent intent = shadowOf(mainActivity).getNextStartedActivityForResult().intent;
        return tab(Robolectric.buildActivity(DateConverterActivity.class, intent).setup().get(), position);
    }

    private static View tab(DateConverterActivity activity, int position) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // instantiateItem returns the pager's fragment for the position, and the fields and result
        // live in its view.
        return ((Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).getView();
    }

    /** Types the date into the tab's fields, presses convert and returns the day field and result. */
    private static String[] convert(View tab, String day, String month, String year) {
        ((EditText) tab.findViewById(R.id.et_day)).setText(day);
        ((EditText) tab.findViewById(R.id.et_month)).setText(month);
        ((EditText) tab.findViewById(R.id.et_year)).setText(year);
        tab.findViewById(R.id.btn_convert_date).performClick();
        // The day field is returned as well, because an invalid date leaves it empty.
        return new String[]{((EditText) tab.findViewById(R.id.et_day)).getText().toString(),
                ((TextView) tab.findViewById(R.id.tv_date_converted)).getText().toString()};
    }

    @Test
    public void gregorianToEthiopian() {
        View tab = openTab(0);
        // 11 September 2026 gives the first day of the Ethiopian year 2019, and 11 September 2023
        // gives Pagume 6 of 2015.
        assertEquals("መስከረም 1, 2019 ዓ.ም", convert(tab, "11", "9", "2026")[1]);
        assertEquals("ጳጉሜ 6, 2015 ዓ.ም", convert(tab, "11", "9", "2023")[1]);

        // a rotation rebuilds both tabs from their saved state
        DateConverterActivity rotated = Robolectric.buildActivity(DateConverterActivity.class).setup().recreate().get();
        assertEquals("መስከረም 1, 2019 ዓ.ም", convert(tab(rotated, 0), "11", "9", "2026")[1]);
        assertEquals("September 11, 2026", convert(tab(rotated, 1), "1", "1", "2019")[1]);
    }

    @Test
    public void ethiopianToGregorian() {
        View tab = openTab(1);
        assertEquals("September 11, 2026", convert(tab, "1", "1", "2019")[1]);
        assertEquals("September 11, 2023", convert(tab, "6", "13", "2015")[1]);
    }

    @Test
    public void emptyFieldsAndDaysPastTheMonthsEndAreNotConverted() {
        View toEthiopian = openTab(0);
        // An empty year gives no result.
        String[] empty = convert(toEthiopian, "1", "1", "");
        assertEquals("", empty[1]);
        EditText month = toEthiopian.findViewById(R.id.et_month);
        // Typing "1" in front of "2" gives month 12, which the field keeps.
        month.setText("2");
        month.getText().insert(0, "1");
        assertEquals("a digit typed in front is checked in place", "12", month.getText().toString());
        // A valid conversion comes first. The invalid dates that follow must clear only the day
        // field and leave this result shown.
        assertEquals("የካቲት 21, 2016 ዓ.ም", convert(toEthiopian, "29", "2", "2024")[1]);
        String[] april31 = convert(toEthiopian, "31", "4", "2024");
        assertEquals("", april31[0]);
        assertEquals("የካቲት 21, 2016 ዓ.ም", april31[1]);
        // 2023 is not a leap year, so 29 February is rejected like 31 April.
        String[] february29 = convert(toEthiopian, "29", "2", "2023");
        assertEquals("", february29[0]);
        assertEquals("የካቲት 21, 2016 ዓ.ም", february29[1]);

        View toGregorian = openTab(1);
        // This tab is new, so the result stays empty. Day 6 of month 13 in 2016 is rejected, while
        // 2015 had a Pagume 6 in the tests above.
        String[] pagume6 = convert(toGregorian, "6", "13", "2016");
        assertEquals("", pagume6[0]);
        assertEquals("", pagume6[1]);
    }

    @Test
    public void everySecondOpeningAsksForAnInterstitial() {
        // The log is cleared so that only this test's two openings are counted.
        ShadowLog.clear();
        openTab(0);
        openTab(0);
        // Two openings must give exactly one no-fill failure logged by the converter, which means
        // one interstitial request.
        long requests = ShadowLog.getLogsForTag("DateConverterActivity").stream()
                .filter(log -> log.msg.equals("Interstitial ad failed to load: No fill")).count();
        assertEquals(1, requests);
    }
}
