/*
 * Builds a one-column list of every holiday in the current Ethiopian year and shows a banner ad
 * under it when the device is online. onCreate first fills mEthiopianMonths through setYear, then
 * matches each month's days against that month's holidays to make YearHoliday rows, flagging the
 * one that falls today. It reads the stored numeral style and passes both the rows and that flag
 * to the adapter. A bottom margin chosen from screen size and orientation is added to the list
 * only when the banner is shown. Back and the Up button both return RESULT_OK to the caller.
 */
package calendar.ethiopian.orthodox;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.adapters.HolidayRecyclerViewAdapter;
import calendar.ethiopian.orthodox.adapters.NativeAdRecyclerAdapter;
import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.calendar.EthiopianMonth;
import calendar.ethiopian.orthodox.calendar.Holiday;
import calendar.ethiopian.orthodox.enums.ScreenSize;
import calendar.ethiopian.orthodox.models.YearHoliday;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConnectivityUtil;
import calendar.ethiopian.orthodox.utils.DeviceDensityUtils;
import calendar.ethiopian.orthodox.utils.DeviceScreenUtil;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class CurrentYearHolidaysActivity extends AppCompatActivity {
    NativeAdRecyclerAdapter mNativeAdRecyclerAdapter;
    HolidayRecyclerViewAdapter mHolidayRecyclerViewAdapter;
    RecyclerView mRecyclerView;
    List<YearHoliday> mHolidays;
    List<String> mHolidaysTitle = new ArrayList<>();
    private List<EthiopianMonth> mEthiopianMonths;
    private static int mNumberOfNavigationCount;
    private int mBottomMargin;
    private boolean mUseGeezNumerals = false;
    private AdView mAdView;

    private static int SHOW_AD_AFTER_EVERY_2ND_OPEN = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_year_holidays);
        Toolbar toolbar = findViewById(R.id.toolbar_current_year_holidays);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        setupActionBar();
        mRecyclerView = findViewById(R.id.recycler_view_holidays);

        // setYear must run before the loop below, which reads mEthiopianMonths; the year comes
        // from today's date in Joda's Ethiopic chronology.
        setYear(LocalDate.now(EthiopicChronology.getInstance()).getYear());
        // Display all holidays
        mHolidays = new ArrayList<>();
        EthiopianDate todayEthiopianDate = new EthiopianDate();
        // Indexes 0 to 12 hold months 1 to 13 as built by setYear. Days are the outer loop and
        // holidays the inner one, so rows come out in calendar-day order whatever order
        // getHolidays returns. A holiday whose date matches none of its month's days is dropped,
        // and two holidays on one day give two rows.
        for (int i = 0; i < 13; i++) {
            EthiopianMonth ethiopianMonth = this.mEthiopianMonths.get(i);
            for (EthiopianDate ethiopianDate : ethiopianMonth.getDays()) {
                for (Holiday holiday : ethiopianMonth.getHolidays())
                    if (holiday.getEthiopianDate().getEthiopianLocalDate().isEqual(ethiopianDate.getEthiopianLocalDate())) {
                        mHolidaysTitle.add(holiday.getTitle());
                        // The last constructor argument is true only for the row whose holiday
                        // date equals today. The Gregorian date is formatted as "MMM dd" in the US
                        // locale and upper-cased, so Sep 11 becomes "SEP 11".
                        if (todayEthiopianDate.getEthiopianLocalDate().isEqual(holiday.getEthiopianDate().getEthiopianLocalDate()))
                            mHolidays.add(new YearHoliday(ethiopianDate.getEthiopianLocalDate().getDayOfMonth(),
                                    holiday.getEthiopianDate().getEthiopianMonthName(), holiday.getTitle(), ethiopianDate.getGregorianLocalDate().toString
                                    ("MMM dd", Locale.US).toUpperCase(Locale.US), true));
                        else
                            mHolidays.add(new YearHoliday(ethiopianDate.getEthiopianLocalDate().getDayOfMonth(),
                                    holiday.getEthiopianDate().getEthiopianMonthName(), holiday.getTitle(), ethiopianDate.getGregorianLocalDate().toString
                                    ("MMM dd", Locale.US).toUpperCase(Locale.US), false));
                    }
            }
        }
        // handle digit type: "1" is Geez, "2" is Arabic
        String digitType = SharedPreferencesUtil.getDigitType(this, AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "2");
        // Any stored value other than "1" or "2" matches no case and keeps the default of false,
        // which means Arabic digits.
        switch (digitType) {
            case "1":
                mUseGeezNumerals = true;
                break;
            case "2":
                mUseGeezNumerals = false;
                break;
        }

        mHolidayRecyclerViewAdapter = new HolidayRecyclerViewAdapter(this, mHolidays, mUseGeezNumerals);
        mRecyclerView.setAdapter(mHolidayRecyclerViewAdapter);
        // A grid with a span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setHasFixedSize(true);
        // calculate bottom margin based on screen size and orientation
        ScreenSize screenSize = DeviceScreenUtil.getScreenSize(this);
        // The values are in dp. Small and normal screens use 52 in portrait and 34 in landscape.
        // Large screens use 92 in portrait and 34 in landscape. Every other size uses 92.
        if (screenSize == ScreenSize.SMALL || screenSize == ScreenSize.NORMAL) {
            if (DeviceScreenUtil.getScreenOrientation(this) == Configuration.ORIENTATION_PORTRAIT)
                mBottomMargin = 52;
            else
                mBottomMargin = 34;
        } else if (screenSize == ScreenSize.LARGE) {
            if (DeviceScreenUtil.getScreenOrientation(this) == Configuration.ORIENTATION_PORTRAIT)
                mBottomMargin = 92;
            else
                mBottomMargin = 34;
        } else
            mBottomMargin = 92;

        // Instantiate an AdView view
        mAdView = new AdView(this, getString(R.string.facebook_banner_placement_id),
                AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container_cyh);

        // Add the ad view to your activity layout
        adContainer.addView(mAdView);

        showFacebookBannerAds();
    }

    /**
     * Set up the {@link ActionBar}.
     */
    private void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showFacebookBannerAds() {
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(this);
        if (connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            // The cast assumes the list's parent supplies MarginLayoutParams. The dp value is
            // converted to pixels and added to the margin the layout already set, so each call
            // adds it again.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            marginLayoutParams.bottomMargin += DeviceDensityUtils.convertDpToPixel(mBottomMargin, this);
            // request for banner ads
            mAdView.loadAd();
        } else {
            // When offline, the banner is removed from layout and the list's margin is left
            // unchanged.
            mAdView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds months 1 through 13 of the given year and replaces the previous list. It does not
     * rebuild mHolidays, which onCreate computes only once.
     */
    public void setYear(int year) {
        List<EthiopianMonth> ethiopianMonths = new ArrayList<>();
        for (int i = 1; i <= 13; i++) {
            ethiopianMonths.add(new EthiopianMonth(year, i));
        }
        this.mEthiopianMonths = ethiopianMonths;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow is routed through onBackPressed, so it gives the caller the same result as
        // Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // set result
    @Override
    public void onBackPressed() {
        // The result is set before finish so the calling activity receives RESULT_OK together with
        // a main-action intent.
        setResult(Activity.RESULT_OK, new Intent(Intent.ACTION_MAIN));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // mAdView is null only if onCreate stopped before creating it; the ad is released before
        // the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
