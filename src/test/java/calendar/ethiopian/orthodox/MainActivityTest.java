/*
 * Drives the calendar's main screen under Robolectric. Each test starts the activity through
 * startMainActivity, then reads its views, clicks its menu and drawer items, and checks the
 * intents it starts and the preferences it writes. The static helpers bind list items straight
 * through a RecyclerView's own adapter and find day cells by their text, and ScreensTest reuses
 * them. Robolectric resets preferences between tests, so each test's first start counts as a first
 * run.
 */
package calendar.ethiopian.orthodox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import calendar.ethiopian.orthodox.adapters.FaceBookNativeAdsAdapter;
import calendar.ethiopian.orthodox.adapters.MonthRecyclerViewAdapter;
import calendar.ethiopian.orthodox.calendar.CalendarUtils;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity startMainActivity() {
        // setup() runs create, start, resume and visible. Idling the main looper then runs work
        // posted during startup, so the pages and headers hold their content before a test reads
        // them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The month cards of the calendar page on show, bound through the adapter the page uses. */
    static List<View> monthCards(MainActivity activity) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        RecyclerView months = page.getView().findViewById(R.id.recycler_view_months);
        List<View> cards = new ArrayList<>();
        for (int position = 0; position < months.getAdapter().getItemCount(); position++) {
            View item = bind(months, position);
            // Only items that carry a month title count as cards, and items of other view types
            // are skipped. That way the list's size and indexes line up with the months, with
            // index 0 for Meskerem.
            if (item.findViewById(R.id.tv_ethiopian_month) != null) {
                cards.add(item);
            }
        }
        return cards;
    }

    /** The list's item at the given position, created and bound by the list's own adapter. */
    static View bind(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Creating and binding the holder directly, instead of through layout, works for positions
        // outside the visible area and gives a fresh view on each call.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The day cell of a month card that shows the given day of the month. */
    static TextView dayCell(View card, int day) {
        return dayCellOf(card, String.valueOf(day));
    }

    /** The day cell of a month card whose day number, in the digits shown, is the given text. */
    static TextView dayCellOf(View card, String day) {
        ArrayList<View> cells = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any cell whose text contains the query. Searching "1\n"
        // therefore also finds the cells of 11, 21 and 31, and the loop below must narrow the
        // result.
        card.findViewsWithText(cells, day + "\n", View.FIND_VIEWS_WITH_TEXT);
        for (View cell : cells) {
            String text = ((TextView) cell).getText().toString();
            // A cell counts if the number opens its text or stands on a line of its own after a
            // prefix line such as the today label. For day 1, a cell starting "11\n" contains
            // "1\n" but neither starts with "1\n" nor holds "\n1\n", so it is skipped.
            if (text.startsWith(day + "\n") || text.contains("\n" + day + "\n")) {
                return (TextView) cell;
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    @Test
    public void startShowsTodayInTheOpenDrawerHeader() {
        MainActivity activity = startMainActivity();
        LocalDate today = LocalDate.now(EthiopicChronology.getInstance());

        assertEquals(CalendarUtils.getEthiopianMonthName(today.getMonthOfYear()),
                ((TextView) activity.findViewById(R.id.today_header_month_view)).getText().toString());
        assertEquals(String.valueOf(today.getDayOfMonth()),
                ((TextView) activity.findViewById(R.id.today_header_date_view)).getText().toString());
        // On the first start the navigation drawer is open. The second start below reuses the same
        // preferences and must find it closed.
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
        assertFalse("the drawer opens on the first run only", ((DrawerLayout) startMainActivity()
                .findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void calendarYearShowsThirteenMonthsWithTodayAndHolidaysMarked() {
        MainActivity activity = startMainActivity();
        LocalDate today = LocalDate.now(EthiopicChronology.getInstance());
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        int currentYearPage = viewPager.getCurrentItem();
        // The pager has one page per Ethiopian year, and a year's page index is the year minus
        // 1509. Year 2017 sits on page 508, and the pager opens on the current year's page.
        assertEquals(today.getYear() - 1509, currentYearPage);

        List<View> cards = monthCards(activity);
        // The last card, at index 12, is titled with the name of month 13 followed by the year.
        assertEquals(13, cards.size());
        assertEquals(CalendarUtils.getEthiopianMonthName(13) + " " + today.getYear(),
                ((TextView) cards.get(12).findViewById(R.id.tv_ethiopian_month)).getText().toString());
        // Month m sits at card index m - 1. Today's cell starts with the today label before its
        // day number, which dayCell accepts through its "\n" + day + "\n" rule.
        TextView todayCell = dayCell(cards.get(today.getMonthOfYear() - 1), today.getDayOfMonth());
        assertTrue(todayCell.getText().toString().startsWith(activity.getString(R.string.today_label)));

        // Idling the looper after the menu click lets the pager settle on the previous year before
        // the new cards are read.
        shadowOf(activity).clickMenuItem(R.id.action_previous_calendar_year);
        ShadowLooper.idleMainLooper();
        assertEquals(currentYearPage - 1, viewPager.getCurrentItem());
        // Meskel, Meskerem 17, on a plain day of last year: holiday colour, not today's mark
        TextView meskel = dayCell(monthCards(activity).get(0), 17);
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimaryDark), meskel.getCurrentTextColor());
        Spanned meskelText = (Spanned) meskel.getText();
        // The first typeface span marks the Gregorian date inside the cell. Meskerem 17 falls on
        // 27 or 28 September depending on the year, so either day is accepted.
        TypefaceSpan gregorianDate = meskelText.getSpans(0, meskelText.length(), TypefaceSpan.class)[0];
        assertTrue(meskelText.subSequence(meskelText.getSpanStart(gregorianDate), meskelText.getSpanEnd(gregorianDate))
                .toString().matches("SEP 2[78]"));

        // a card recycled from Meskerem 2017 to Miyazia, which starts on the same weekday: the
        // cell that showed Meskel shows a plain 17th in the plain colour
        MonthRecyclerViewAdapter months = new MonthRecyclerViewAdapter(activity, 2017, false);
        MonthRecyclerViewAdapter.ViewHolder card = months.createViewHolder(new FrameLayout(activity), 0);
        // The colour is read from a freshly created holder, before any bind, and serves as the
        // baseline plain colour.
        int plain = card.mDateTextViews.get(0).getCurrentTextColor();
        months.bindViewHolder(card, 0);
        // Binding position 7, the eighth month, over the same holder must reset the colour that
        // position 0 set for Meskel; otherwise a recycled cell would keep the holiday colour.
        months.bindViewHolder(card, 7);
        assertEquals(plain, dayCell(card.itemView, 17).getCurrentTextColor());
        // in a grid of several columns an ad takes a whole row
        GridLayoutManager grid = new GridLayoutManager(activity, 5);
        // The ads adapter wraps the month adapter, and enableSpanRow installs a span lookup on the
        // grid.
        FaceBookNativeAdsAdapter.Builder.with("placement", months, activity).enableSpanRow(grid).build();
        // Position 5 spans all 5 columns, which is a full row.
        assertEquals(5, grid.getSpanSizeLookup().getSpanSize(5));

        shadowOf(activity).clickMenuItem(R.id.action_next_calendar_year);
        // Two forward clicks from the previous year land one page past the current year. The
        // current-year item then jumps back to the start page.
        shadowOf(activity).clickMenuItem(R.id.action_next_calendar_year);
        assertEquals(currentYearPage + 1, viewPager.getCurrentItem());
        shadowOf(activity).clickMenuItem(R.id.action_current_calendar_year);
        assertEquals(currentYearPage, viewPager.getCurrentItem());
    }

    @Test
    public void childScreensReturnOkAndAreCountedAndBackTwiceLeaves() throws InterruptedException {
        MainActivity activity = startMainActivity();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        int[] items = {R.id.nav_orthodox_day_names, R.id.nav_current_year_holidays};
        Class<?>[] screens = {OrthodoxDayNamesActivity.class, CurrentYearHolidaysActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Selecting a drawer item starts the child screen for a result. The shadow records the
            // intent instead of launching it, so the child is built by hand from that intent.
            activity.onNavigationItemSelected(navigation.getMenu().findItem(items[i]));
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity child = Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent).setup().get();
            // Back on a child screen finishes it. Its result code and data are then fed back to
            // the main screen as the result of that launch.
            child.onBackPressed();
            assertTrue(child.isFinishing());
            shadowOf(activity).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        // Each of the two returned results adds one to the full-screen ad counter, which is stored
        // as a string and read with "0" as its default.
        assertEquals("2", SharedPreferencesUtil.readSharedSetting(activity, "NUMBER_OF_FULL_SCREEN_AD_SHOWS", "0"));

        activity.onBackPressed();
        // The first back press only warns with a toast.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Sleeping past two seconds lets the warning window lapse, so the next press warns again
        // instead of exiting. The press straight after it falls inside the new window and finishes
        // the activity.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse("a press after 2 s only warns again", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerSharesAndRatesTheStoreLink() {
        MainActivity activity = startMainActivity();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        String link = "https://play.google.com/store/apps/details?id=calendar.ethiopian.orthodox";

        // Share wraps an ACTION_SEND intent carrying the store link in a chooser. Rate opens the
        // same link with ACTION_VIEW.
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_rate_us));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());
    }
}
