/*
 * Shows the Ethiopian calendar as a swipeable pager with one page per Ethiopian year, and a
 * navigation drawer that opens the app's other screens. onCreate does the setup in order: toolbar,
 * the first-run drawer flag, the numeral style, the pager positioned on the current year, the
 * drawer header showing today, and the result launchers. Three of the drawer screens are started
 * through launchers. When one of them returns RESULT_OK, a static counter of full-screen ad shows
 * goes up by one and is saved to shared preferences. Back must be pressed twice within two seconds
 * to leave the app.
 */
package calendar.ethiopian.orthodox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.enums.ScreenSize;
import calendar.ethiopian.orthodox.fragments.CalenderFragment;
import calendar.ethiopian.orthodox.interfaces.AdViewItemPositionListener;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConnectivityUtil;
import calendar.ethiopian.orthodox.utils.ConverterUtils;
import calendar.ethiopian.orthodox.utils.DeviceDensityUtils;
import calendar.ethiopian.orthodox.utils.DeviceScreenUtil;
import calendar.ethiopian.orthodox.utils.GoogleServicesUtils;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tag used when logging from the pager adapter's ad position listener.
     */
    private static final String TAG = "MainActivity";
    private static int SHOW_AD_AFTER_EVERY_2ND_SHOWS = 2;
    /**
     * Static, so all instances of this activity share one count; onCreate reloads it from
     * preferences and each launcher callback writes it back.
     */
    private static int mNumberOfFullScreenAdShows;
    private Context mContext;
    private Toolbar mToolbar;
    /**
     * Stays false for any stored digit type other than "1", so the default is Arabic digits.
     */
    private boolean mUseGeezNumerals = false;
    /**
     * Read from preferences as a string; Boolean.valueOf gives false for anything but "true" (case
     * ignored), so a missing setting counts as not learned.
     */
    private boolean mUserLearnedDrawer;
    /**
     * Extra bottom space in dp, not pixels, reserved under the pager for the banner ad; it is
     * converted to pixels only when applied.
     */
    private int mBottomMargin;
    /**
     * Time in milliseconds of the last back press; it starts at 0, so the first press can never
     * exit.
     */
    private long pressedTime;
    private DrawerLayout mDrawerLayout;
    private TextView mHeaderToDayMonthView;
    private TextView mHeaderToDayDateView;
    private NavigationView mNavigationView;
    private ActionBarDrawerToggle mDrawerToggle;
    private AdView mAdView;
    private CalenderAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    ActivityResultLauncher<Intent> mDateConverterActivityResultLauncher;
    ActivityResultLauncher<Intent> mOrthodoxDayNamesActivityResultLauncher;
    ActivityResultLauncher<Intent> mCurrentYearHolidaysActivityResultLauncher;
    /**
     * Current Ethiopian year, passed to the pager adapter.
     */
    int mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            setupActionBar();
        }

        mContext = this;

        // Must run before introduceDrawerFirstTimeAndShowAds, which decides from this flag whether
        // to open the drawer.
        String userLearnedDrawerString = SharedPreferencesUtil.readSharedSetting(this,
                AppConfig.PREF_USER_LEARNED_DRAWER, "false");
        mUserLearnedDrawer = Boolean.valueOf(userLearnedDrawerString);

        mDrawerLayout = findViewById(R.id.drawerLayout);
        // Passing 0 for both string resources means no accessibility text is given for opening and
        // closing.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mNavigationView = findViewById(R.id.navigation);
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setNavigationItemSelectedListener(this);

        // "1" selects Ge'ez numerals and "2" selects Arabic digits; any other value falls to
        // default and keeps the field's false.
        String digitType = SharedPreferencesUtil.getDigitType(this, AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "2");
        switch (digitType) {
            case "1":
                mUseGeezNumerals = true;
                break;
            case "2":
                mUseGeezNumerals = false;
                break;
            default:
                break;
        }

        //Set up the ViewPager with the sections adapter.
        mYear = LocalDate.now(EthiopicChronology.getInstance()).getYear();
        // The year and numeral style are fixed when the adapter is built, so a digit-type change
        // made in settings takes effect only when this activity is created again.
        mSectionsPagerAdapter = new CalenderAdapter(getSupportFragmentManager(), mYear, mUseGeezNumerals);

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The page index is the Ethiopian year minus the adapter's reference year, because getItem
        // maps position p to reference year + p. For example, a reference year of 1900 and a
        // current year of 2016 open page 116.
        mViewPager.setCurrentItem(LocalDate.now(EthiopicChronology.getInstance())
                .getYear() - EthiopianDate.REF_ETHIOPIAN_DATE.getYear(), true);

        // Chooses the banner's bottom margin in dp: 52 portrait or 34 landscape on small and
        // normal screens, 92 portrait or 34 landscape on large ones, and 92 on any other size
        // whatever the orientation.
        ScreenSize screenSize = DeviceScreenUtil.getScreenSize(this);
        if (screenSize == ScreenSize.SMALL || screenSize == ScreenSize.NORMAL) {
            int screenOrientation = DeviceScreenUtil.getScreenOrientation(this);
            mBottomMargin = screenOrientation == Configuration.ORIENTATION_PORTRAIT ? 52 : 34;
        } else if (screenSize == ScreenSize.LARGE) {
            int screenOrientation = DeviceScreenUtil.getScreenOrientation(this);
            mBottomMargin = screenOrientation == Configuration.ORIENTATION_PORTRAIT ? 92 : 34;
        } else {
            mBottomMargin = 92;
        }

        // Runs after the drawer layout is set up, because it may open the drawer straight away.
        introduceDrawerFirstTimeAndShowAds(savedInstanceState);

        // Header view 0 is the drawer's first header, which holds today's month and day.
        View headerLayout = mNavigationView.getHeaderView(0);

        EthiopianDate ethiopianDate = new EthiopianDate();
        mHeaderToDayMonthView = headerLayout.findViewById(R.id.today_header_month_view);
        // Both header views load the same font from assets, so the month name and Ge'ez digits
        // render in it.
        mHeaderToDayMonthView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/abyssinica_silr.ttf"));
        mHeaderToDayMonthView.setText(ethiopianDate.getEthiopianMonthName());

        mHeaderToDayDateView = headerLayout.findViewById(R.id.today_header_date_view);
        mHeaderToDayDateView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/abyssinica_silr.ttf"));
        // Ge'ez numerals are built by ConverterUtils, and Arabic digits use plain String.valueOf
        // of the day of month.
        mHeaderToDayDateView.setText(mUseGeezNumerals ? ConverterUtils
                .convertToGeezNumber(ethiopianDate.getEthiopianLocalDate().getDayOfMonth()) :
                String.valueOf(ethiopianDate.getEthiopianLocalDate().getDayOfMonth()));

        // A stored value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException and crash onCreate.
        mNumberOfFullScreenAdShows = Integer.valueOf(SharedPreferencesUtil
                .readSharedSetting(this, AppConfig.PREFERENCES_KEY.NUMBER_OF_FULL_SCREEN_AD_SHOWS, "0"));

        // Result launchers have to be registered during onCreate, before the activity is started;
        // registering later throws. Each of the three callbacks does the same count-and-save step.
        mDateConverterActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mNumberOfFullScreenAdShows = mNumberOfFullScreenAdShows + 1;
                        SharedPreferencesUtil.saveSharedSetting(MainActivity.this,
                                AppConfig.PREFERENCES_KEY.NUMBER_OF_FULL_SCREEN_AD_SHOWS,
                                Integer.toString(mNumberOfFullScreenAdShows));
                    }
                });

        mOrthodoxDayNamesActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mNumberOfFullScreenAdShows = mNumberOfFullScreenAdShows + 1;
                        SharedPreferencesUtil.saveSharedSetting(MainActivity.this,
                                AppConfig.PREFERENCES_KEY.NUMBER_OF_FULL_SCREEN_AD_SHOWS,
                                Integer.toString(mNumberOfFullScreenAdShows));
                    }
                });
        mCurrentYearHolidaysActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mNumberOfFullScreenAdShows = mNumberOfFullScreenAdShows + 1;
                        SharedPreferencesUtil.saveSharedSetting(MainActivity.this,
                                AppConfig.PREFERENCES_KEY.NUMBER_OF_FULL_SCREEN_AD_SHOWS,
                                Integer.toString(mNumberOfFullScreenAdShows));
                    }
                });
    }

    /**
     * Shows the banner only when connected, and hides it otherwise. The margin is added to the
     * pager's existing bottom margin rather than replacing it, so each call grows the space by
     * another mBottomMargin dp.
     */
    private void showFacebookBannerAds() {
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(this);
        if (connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
            marginLayoutParams.bottomMargin = (int)
                    (marginLayoutParams.bottomMargin + DeviceDensityUtils
                            .convertDpToPixel(mBottomMargin, this));
            mAdView.loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only while the drawer has not been learned. It opens the drawer and saves "true" at
     * once, so later launches neither open it nor show the splash ad.
     */
    private void introduceDrawerFirstTimeAndShowAds(Bundle savedInstanceState) {
        if (!mUserLearnedDrawer) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            mUserLearnedDrawer = true;
            SharedPreferencesUtil.saveSharedSetting(this, AppConfig.PREF_USER_LEARNED_DRAWER,
                    "true");
            // show startApp splash ad together with the first drawer introduction
            showStartAppSplashAd(savedInstanceState);
        }
    }

    /**
     * Passes the saved state to the StartApp splash call and sets a portrait splash with the app
     * name and launcher icon.
     */
    private void showStartAppSplashAd(Bundle savedInstanceState) {
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.ASHEN_SKY)
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.drawable.ic_launcher)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT));
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.title_calendar);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle's indicator with the drawer's open or closed state after any restored
        // state has been applied.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance, so a home click it handles opens or closes the
        // drawer and the branches below are skipped.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        int id = item.getItemId();
        if (id == R.id.action_previous_calendar_year) {
            // Stops at page 0, the reference year, rather than moving before the first page.
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem > 0) {
                mViewPager.setCurrentItem(currentItem - 1, true);
            }
            return true;
        } else if (id == R.id.action_current_calendar_year) {
            // Recomputes today's page the same way onCreate does, so it still works after swiping
            // away.
            mViewPager.setCurrentItem(LocalDate.now(EthiopicChronology.getInstance()).getYear()
                    - EthiopianDate.REF_ETHIOPIAN_DATE.getYear(), true);
            return true;
        } else if (id == R.id.action_next_calendar_year) {
            if (mViewPager.getCurrentItem() <= mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            return true;
        } else if (id == R.id.homeAsUp || id == R.id.home || id == android.R.id.home) {
            // This branch has no return of its own, so it falls through to the superclass call
            // below after starting the back logic.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Exits only when the previous press was under 2000 ms ago. For example, presses at 10000
        // and 11500 ms exit, because 12000 > 11500; otherwise a toast is shown. The time is saved
        // either way, so the next press is measured from this one.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            // finishAffinity closes this activity and every activity below it in the same task
            // affinity, not just this screen.
            finishAffinity();
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        pressedTime = System.currentTimeMillis();
    }

    /**
     * Returns the first fragment, in the fragment manager's order, that is currently visible; it
     * returns null when none is visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The date converter, day names and holidays screens go through launchers so that their
        // RESULT_OK counts an ad show; settings and about use plain startActivity and are not
        // counted.
        if (id == R.id.nav_date_converter) {
            Intent intent = new Intent(this, DateConverterActivity.class);
            mDateConverterActivityResultLauncher.launch(intent);
        } else if (id == R.id.nav_orthodox_day_names) {
            Intent intent = new Intent(this, OrthodoxDayNamesActivity.class);
            mOrthodoxDayNamesActivityResultLauncher.launch(intent);
        } else if (id == R.id.nav_current_year_holidays) {
            Intent intent = new Intent(this, CurrentYearHolidaysActivity.class);
            mCurrentYearHolidaysActivityResultLauncher.launch(intent);
        } else if (id == R.id.nav_user_setting) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_about_us) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            GoogleServicesUtils.shareAppLink(mContext);
        } else if (id == R.id.nav_rate_us) {
            GoogleServicesUtils.openAppInGooglePlay(mContext);
        }
        // Runs for every item, including ids not listed above, and returning true marks the item
        // as selected.
        mDrawerLayout.closeDrawers();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The null check covers any case where no ad view was ever created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * This adapter provides fragment views to be displayed inside the ViewPager.
     * <p>
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
     * one calendar year per page.
     */
    public class CalenderAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed page count, so pages cover reference year + 0 through reference year + 999.
         */
        private int NUM_ITEMS = 1000;
        private int mYear;
        private boolean mUseGeezNumerals;
        private AdViewItemPositionListener mAdViewItemPositionListener;

        public CalenderAdapter(FragmentManager fm) {
            super(fm);
        }

        public CalenderAdapter(FragmentManager fm, int year) {
            super(fm);
            mYear = year;
        }

        public CalenderAdapter(FragmentManager fm, int year, boolean useGeezNumerals) {
            super(fm);
            mYear = year;
            mUseGeezNumerals = useGeezNumerals;
        }

        @Override
        public Fragment getItem(int position) {
            // Page position is turned into a year by adding it to the reference year, the inverse
            // of the index used in onCreate.
            CalenderFragment calenderFragment = CalenderFragment
                    .newInstance(EthiopianDate.REF_ETHIOPIAN_DATE.getYear() + position, mUseGeezNumerals);
            // Each new page gets a listener that only logs the reported position.
            calenderFragment.setOnAdViewItemPositionListener(new AdViewItemPositionListener() {
                @Override
                public void onAdViewItemPosition(int position, boolean isPositive) {
                    Log.d(TAG, String.valueOf(position));
                }
            });
            return calenderFragment;
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null gives the pages no titles.
            return null;
        }

        public void setOnAdViewItemPositionListener(AdViewItemPositionListener adViewItemPositionListener) {
            mAdViewItemPositionListener = adViewItemPositionListener;
        }
    }
}
