/*
 * Hosts a two-page date converter: a tab strip over a view pager whose first page turns a
 * Gregorian day, month and year into an Ethiopian date and whose second page does the reverse.
 * Each page fills its three fields with today's date in its source calendar and bounds each field
 * on every change. On the convert button it checks that the day fits the month, passes the numbers
 * to a calendar date class and shows the formatted result. The activity also counts its openings
 * in a static field, requests a full-screen ad on every second one and shows it once loaded, while
 * each page loads its own rectangle ad. Pressing back or the toolbar's up arrow returns RESULT_OK
 * and finishes.
 */
package calendar.ethiopian.orthodox;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import calendar.ethiopian.orthodox.calendar.CalendarUtils;
import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.calendar.GregorianDate;
import calendar.ethiopian.orthodox.enums.ScreenSize;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConnectivityUtil;
import calendar.ethiopian.orthodox.utils.DeviceDensityUtils;
import calendar.ethiopian.orthodox.utils.DeviceScreenUtil;
import calendar.ethiopian.orthodox.utils.InputFilterMinMax;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.tabs.TabLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.GregorianChronology;

/**
 * Activity holding the toolbar, tabs and pager; the opening counter below is static, so every
 * instance of this activity shares it.
 */
public class DateConverterActivity extends AppCompatActivity {

    private String TAG = "DateConverterActivity";

    AppEventsLogger mLogger;

    /**
     * Divisor for the opening counter: an interstitial is requested only when the count is a
     * multiple of this value, so on the 2nd, 4th, 6th opening and so on.
     */
    private static int SHOW_AD_AFTER_EVERY_2ND_OPEN = 2;
    /**
     * Static, so it keeps counting across instances of this activity for as long as the process
     * lives; it is never read back from preferences and starts again at zero in a new process.
     */
    private static int mNumberOfNavigationCount = 0;

    TabLayout mTabLayout;
    ViewPager mViewPager;

    private AdView mAdView;

    private LinearLayout mAdViewLinearLayout;

    private NativeAdLayout mNativeAdLayout;

    /**
     * Extra bottom space in dp, chosen in onCreate from screen size and orientation and added to
     * the pager's margin when a banner is shown.
     */
    private int mBottomMargin;

    private InterstitialAd mInterstitialAd;
    /**
     * Built in onCreate and attached to the load request, so it must exist before
     * showAdsAfterEveryTwoNavigation runs; its onAdLoaded callback is what actually shows the
     * interstitial.
     */
    private InterstitialAdListener mInterstitialAdListener;

    NativeAd mNativeAd;

    /**
     * Builds the toolbar, the two-page pager and its tabs, works out the banner margin, and
     * prepares the interstitial with its listener. Only after all of that does it count this
     * opening, since the load request reads the listener field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_converter);

        Toolbar toolbar = findViewById(R.id.toolbar_date_converter);
        // The toolbar has to be the support action bar before setupActionBar runs, because that
        // method reads getSupportActionBar and does nothing when it is null.
        setSupportActionBar(toolbar);
        setupActionBar();


        mViewPager = findViewById(R.id.viewPager);

        // Anonymous adapter with exactly two pages; when state is restored the fragment manager
        // rebuilds the pages through their empty constructors and restores their arguments.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Even positions give the to-Ethiopian page and odd ones the to-Gregorian page;
                // with a count of two this means position 0 and position 1 respectively.
                if (i % 2 != 1) {
                    return ConvertToEthiopianFragment.newInstance(true);
                } else {
                    return ConvertToGregorianFragment.newInstance(true);
                }
            }


            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the same even/odd split as getItem so each tab title matches the page under
                // it.
                if (position % 2 != 1) {
                    return getString(R.string.to_ethiopian);
                } else {
                    return getString(R.string.to_gregorian);
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

        });

        // The offscreen limit equals the page count, two, so both pages stay alive while the user
        // swipes. Their typed values are kept and their rectangle ads are not rebuilt and reloaded
        // on each swipe.
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
        mTabLayout = findViewById(R.id.tabs);
        // Connects the tabs to the pager; the tab labels come from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        // Picks the banner spacing in dp. Small and normal screens get 52 in portrait and 34 in
        // landscape, large screens get 92 in portrait and 34 in landscape, and any other size gets
        // 92 whatever the orientation.
        if (DeviceScreenUtil.getScreenSize(this) == ScreenSize.SMALL
                || DeviceScreenUtil.getScreenSize(this) == ScreenSize.NORMAL) {
            if (DeviceScreenUtil.getScreenOrientation(this) == Configuration.ORIENTATION_PORTRAIT) {
                mBottomMargin = 52;
            } else {
                mBottomMargin = 34;
            }
        } else if (DeviceScreenUtil.getScreenSize(this) == ScreenSize.LARGE) {
            if (DeviceScreenUtil.getScreenOrientation(this) == Configuration.ORIENTATION_PORTRAIT) {
                mBottomMargin = 92;
            } else {
                mBottomMargin = 34;
            }
        } else {
            mBottomMargin = 92;
        }

        // Created with the placement id from resources but not loaded here; loading happens only
        // in showAdsAfterEveryTwoNavigation when the counter allows.
        mInterstitialAd = new InterstitialAd(this,
                getString(R.string.facebook_interstitial_placement_id));

        mInterstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // Load failures are only logged. By this point the counter has advanced and the stored
            // count has been reset, so the next attempt waits for the next even opening.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Loading is asynchronous, so the ad appears whenever this callback fires, which can
            // be after the user has started using the page.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                mInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // This has to stay after the listener assignment above, because the load request attaches
        // whatever mInterstitialAdListener holds at the moment of the call.
        showAdsAfterEveryTwoNavigation(mInterstitialAd);
    }

    /**
     * Enables the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * When connected, it shows the banner, widens the pager's bottom margin by mBottomMargin to
     * make room for it and starts loading. When offline, it hides the banner with GONE so the
     * banner takes no space.
     */
    private void showFacebookBannerAds() {
        if (new ConnectivityUtil(this).isConnected()) {
            mAdView.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
            // Adds to the pager's current margin instead of setting it, so each connected call
            // grows the margin by another mBottomMargin converted from dp to pixels.
            marginLayoutParams.bottomMargin = (int) (marginLayoutParams.bottomMargin
                    + DeviceDensityUtils.convertDpToPixel(mBottomMargin, this));

            mAdView.loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts one opening, stores the count in preferences as text and, on every even count,
     * requests the given interstitial if the device is online. For example, the first open gives
     * count 1 and 1 % 2 = 1, so nothing loads; the second open gives 2 % 2 = 0, so a load starts.
     */
    public void showAdsAfterEveryTwoNavigation(InterstitialAd interstitialAd) {
        ++mNumberOfNavigationCount;

        // The count is written before the even check, so the stored value reflects this opening
        // even when no ad is requested.
        SharedPreferencesUtil.saveSharedSetting(this,
                AppConfig.PREFERENCES_KEY.NUMBER_OF_FULL_SCREEN_AD_SHOWS,
                Integer.toString(mNumberOfNavigationCount));

        if (mNumberOfNavigationCount % SHOW_AD_AFTER_EVERY_2ND_OPEN == 0) {
            // When offline on an even count, no load is made and the stored count is not reset;
            // the next request then waits for the next even count.
            if (new ConnectivityUtil(this).isConnected()) {
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(mInterstitialAdListener)
                                .build());

                // Only the stored preference goes back to 0; the static counter keeps its value,
                // so the next request still comes at count 4, then 6.
                SharedPreferencesUtil.saveSharedSetting(this,
                        AppConfig.PREFERENCES_KEY.NUMBER_OF_FULL_SCREEN_AD_SHOWS,
                        Integer.toString(0));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the toolbar up arrow like the back button, so both paths set the same result and
        // finish the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK with an ACTION_MAIN intent whichever way the screen is
        // left, by back or by up.
        setResult(RESULT_OK, new Intent(Intent.ACTION_MAIN));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the ad objects before the activity goes away; the null checks cover ad objects
        // that were never created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * To-Ethiopian page: reads a Gregorian day, month and year, checks the day against the month,
     * and shows the matching Ethiopian date in the result view.
     */
    public static class ConvertToEthiopianFragment extends Fragment {

        Button mConvertDateButton;
        TextView mDateConvertedView;

        MaterialEditText mDayInputView;
        MaterialEditText mMonthInputView;
        MaterialEditText mYearInputView;

        private AdView mAdViewMediumRectangle;
        /**
         * Boxed flag read back from the arguments in onCreateView; when it is true, the rectangle
         * ad loads while the view is built.
         */
        Boolean refreshAds;

        /**
         * The flag goes into the arguments Bundle, so a fragment rebuilt by the system keeps the
         * value passed here.
         */
        public static ConvertToEthiopianFragment newInstance(Boolean refreshAds) {
            // The adapter always passes true here, so every page it builds loads its ad.
            return new ConvertToEthiopianFragment(refreshAds);
        }

        /**
         * The system rebuilds the page through this constructor and then restores its arguments.
         */
        public ConvertToEthiopianFragment() {
        }

        /**
         * Stores the flag under the key refreshAds, the same key that onCreateView reads back.
         */
        public ConvertToEthiopianFragment(Boolean refreshAds) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("refreshAds", refreshAds);
            setArguments(arguments);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_convert_to_ethiopian, container,
                    false);
            // Read on every view creation, so a page rebuilt through the empty constructor gets
            // the value restored with its arguments; this relies on arguments having been set at
            // first creation.
            refreshAds = getArguments().getBoolean("refreshAds");

            // Today's date in the Gregorian chronology fills the fields, so a tap without any
            // typing converts today.
            LocalDate localDate = LocalDate.now(GregorianChronology.getInstance());

            mDateConvertedView = rootView.findViewById(R.id.tv_date_converted);
            mDateConvertedView.setTypeface(
                    Typeface.createFromAsset(
                            AppEthiopianOrthodoxCalendar.getContext().getAssets(),
                            "fonts/abyssinica_silr.ttf"));

            mMonthInputView = rootView.findViewById(R.id.et_month);
            // The watcher added below checks the same 1–12 range on every change, in addition to
            // this filter.
            mMonthInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "12")});
            mMonthInputView.setText(String.valueOf(localDate.getMonthOfYear()));
            mMonthInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String month = s.toString();

                    // The empty check matters because the setText("") below fires this callback
                    // again with empty text, and Integer.valueOf would throw a
                    // NumberFormatException on an empty string.
                    if (!month.isEmpty()) {
                        int _month = Integer.valueOf(month);
                        // An in-range value clears any error shown on the field; for example, 7
                        // stays, while 13 is replaced by empty text.
                        if (_month >= 1 && _month <= 12) {
                            mMonthInputView.setError(null);
                        } else {
                            mMonthInputView.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mDayInputView = rootView.findViewById(R.id.et_day);
            // Days are bounded to 1–31 for every month while typing; the tighter per-month limit
            // is applied only when the convert button is tapped.
            mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "31")});
            mDayInputView.setText(String.valueOf(localDate.getDayOfMonth()));
            mDayInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String day = s.toString();

                    if (!day.isEmpty()) {
                        int _day = Integer.valueOf(day);
                        if (_day >= 1 && _day <= 31) {
                            mDayInputView.setError(null);
                        } else {
                            mDayInputView.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mYearInputView = rootView.findViewById(R.id.et_year);
            // Years are bounded to 1–2516 on input, both by this filter and by the watcher below.
            mYearInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "2516")});
            mYearInputView.setText(String.valueOf(localDate.getYear()));
            mYearInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String year = s.toString();

                    if (!year.isEmpty()) {
                        int _year = Integer.valueOf(year);
                        if (_year >= 1 && _year <= 2516) {
                            mYearInputView.setError(null);
                        } else {
                            mYearInputView.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mConvertDateButton = rootView.findViewById(R.id.btn_convert_date);
            mConvertDateButton.setTypeface(Typeface.createFromAsset(AppEthiopianOrthodoxCalendar.getContext().getAssets(),
                    "fonts/abyssinica_silr.ttf"));

            // On a tap, reads the three fields and converts only when all three are non-zero and
            // the day fits the chosen month.
            mConvertDateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year = getInt(mYearInputView.getText().toString());
                    int month = getInt(mMonthInputView.getText().toString());
                    int day = getInt(mDayInputView.getText().toString());

                    // Zero stands for an empty field (see getInt), so a tap with any field blank
                    // does nothing at all.
                    if (year != 0 && month != 0 && day != 0) {
                        // April, June, September and November have 30 days. Day 31 in any of them
                        // clears the day, tightens its filter to 1–30 and moves focus there, with
                        // no conversion.
                        if ((month == 4) || (month == 6) || (month == 9) || (month == 11)) {
                            if (day > 30) {
                                mDayInputView.setText("");
                                // The tighter filter stays until a later successful conversion
                                // calls setResult, which puts back the default bounds on all three
                                // fields.
                                mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1",
                                        "30")});
                                mDayInputView.setFocusable(true);
                                mDayInputView.requestFocus();
                                return;
                            } else {
                                setResult(year, month, day);
                            }
                        } else if (month == 2) {
                            // February gets 29 days in a Gregorian leap year and 28 otherwise.
                            // For example, 2024 allows day 29, while 2023 and 1900 allow at most
                            // 28.
                            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                if (day > 29) {
                                    mDayInputView.setText("");
                                    mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1",
                                            "29")});
                                    mDayInputView.setFocusable(true);
                                    mDayInputView.requestFocus();
                                    return;
                                } else {
                                    setResult(year, month, day);
                                }
                            } else {
                                if (day > 28) {
                                    mDayInputView.setText("");
                                    mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1",
                                            "28")});
                                    mDayInputView.setFocusable(true);
                                    mDayInputView.requestFocus();
                                    return;
                                } else {
                                    setResult(year, month, day);
                                }
                            }
                        } else {
                            // The remaining months, 1, 3, 5, 7, 8, 10 and 12, have 31 days, which
                            // the day field already allows, so they convert directly.
                            setResult(year, month, day);
                        }
                    }
                }

                // Converts through GregorianDate to a Joda LocalDate in the Ethiopian calendar and
                // formats it with the Ethiopian month name. It then restores the default filters,
                // hides the keyboard and plays the result animation.
                public void setResult(int year, int month, int day) {
                    GregorianDate gregorianDate = new GregorianDate(year, month, day);
                    LocalDate localDate = gregorianDate.getEthiopianLocalDate();

                    // The format string receives the month name, the day and the year, in that
                    // order.
                    String dateConverted = getResources().getString(R.string.date_format_to_ethiopian,
                            CalendarUtils.getEthiopianMonthName(localDate.getMonthOfYear()),
                            localDate.getDayOfMonth(),
                            localDate.getYear());

                    mDateConvertedView.setText(dateConverted);

                    // Reset filters
                    mMonthInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "12")});
                    // Undoes any tighter day limit left by an earlier rejected tap, so the next
                    // entry may again use up to 31.
                    mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "31")});
                    mYearInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "2516")});

                    // Hide keyboard
                    hideKeyboard(getActivity());

                    // Add simple animation
                    animateView(mDateConvertedView);
                }
            });

            // The ad view is built from the application context and added to this page's
            // container; loading starts only when the flag allows.
            mAdViewMediumRectangle = new AdView(AppEthiopianOrthodoxCalendar.getContext(),
                    AppEthiopianOrthodoxCalendar.getContext().getString(R.string.facebook_medium_rectangle_placement_id),
                    AdSize.RECTANGLE_HEIGHT_250);
            LinearLayout adContainer = rootView.findViewById(R.id.banner_medium_rectangle_container_2et);
            adContainer.addView(mAdViewMediumRectangle);

            if (refreshAds) {
                mAdViewMediumRectangle.loadAd();
            }

            return rootView;
        }

        /**
         * Turns field text into a number. Empty text gives 0, which onClick treats as missing;
         * otherwise every non-digit character is removed before parsing, so "1-2" parses as 12.
         */
        public int getInt(String string) {
            if (TextUtils.isEmpty(string)) {
                return 0;
            } else {
                return Integer.parseInt(string.replaceAll("[\\D]", ""));
            }
        }

        /**
         * Hides the soft keyboard using the focused view's window token. When nothing has focus, a
         * new View is made so that getWindowToken is not called on null.
         */
        public static void hideKeyboard(Activity activity) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * Plays the R.anim.alpha animation on the given view; setResult calls it on the result
         * text after each conversion.
         */
        public void animateView(View view) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha));
        }

        /**
         * Frees the rectangle ad when the page itself is destroyed, not just its view.
         */
        @Override
        public void onDestroy() {
            if (mAdViewMediumRectangle != null) {
                mAdViewMediumRectangle.destroy();
            }
            super.onDestroy();
        }
    }

    /**
     * To-Gregorian page: reads an Ethiopian day, month (up to 13) and year, checks the thirteenth
     * month's length, and shows the matching Gregorian date.
     */
    public static class ConvertToGregorianFragment extends Fragment {

        Button mConvertDateButton;
        TextView mDateConvertedView;

        MaterialEditText mDayInputView;
        MaterialEditText mMonthInputView;
        MaterialEditText mYearInputView;

        private AdView mAdViewMediumRectangle;
        /**
         * Primitive flag, read back from the arguments in onCreateView under the key refreshAds.
         */
        private boolean refreshAds;

        /**
         * The flag goes into the arguments Bundle, so a fragment rebuilt by the system keeps the
         * value passed here.
         */
        public static ConvertToGregorianFragment newInstance(boolean refreshAds) {
            return new ConvertToGregorianFragment(refreshAds);
        }

        /**
         * The system rebuilds the page through this constructor and then restores its arguments.
         */
        public ConvertToGregorianFragment() {
        }

        /**
         * Stores the flag under the same key that onCreateView reads back.
         */
        public ConvertToGregorianFragment(boolean refreshAds) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("refreshAds", refreshAds);
            setArguments(arguments);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_convert_to_gregorian, container,
                    false);
            // Read on every view creation, so a page rebuilt by the system gets the stored value
            // from its arguments.
            refreshAds = getArguments().getBoolean("refreshAds");

            // Today's date in Joda's Ethiopic chronology fills the fields, so the month field can
            // start at 13.
            LocalDate localDate = LocalDate.now(EthiopicChronology.getInstance());

            mDateConvertedView = rootView.findViewById(R.id.tv_date_converted);
            mDateConvertedView.setTypeface(Typeface.createFromAsset(
                    AppEthiopianOrthodoxCalendar.getContext().getAssets(),
                    "fonts/abyssinica_silr.ttf"));

            mMonthInputView = rootView.findViewById(R.id.et_month);
            // Months run from 1 to 13: twelve 30-day months followed by a short thirteenth month.
            mMonthInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "13")});
            mMonthInputView.setText(String.valueOf(localDate.getMonthOfYear()));
            mMonthInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String month = s.toString();

                    // Empty text is skipped because the setText("") below calls back here with an
                    // empty string, which Integer.valueOf cannot parse.
                    if (!month.isEmpty()) {
                        int _month = Integer.valueOf(month);
                        if (_month >= 1 && _month <= 13) {
                            mMonthInputView.setError(null);
                        } else {
                            mMonthInputView.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mDayInputView = rootView.findViewById(R.id.et_day);
            // Days are bounded to 1–30, the length of months 1 to 12; the thirteenth month's
            // shorter limit is checked only on the convert tap.
            mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "30")});
            mDayInputView.setText(String.valueOf(localDate.getDayOfMonth()));
            mDayInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String day = s.toString();

                    if (!day.isEmpty()) {
                        int _day = Integer.valueOf(day);
                        if (_day >= 1 && _day <= 30) {
                            mDayInputView.setError(null);
                        } else {
                            mDayInputView.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mYearInputView = rootView.findViewById(R.id.et_year);
            // Same 1–2516 year bound on input as the to-Ethiopian page.
            mYearInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "2516")});
            mYearInputView.setText(String.valueOf(localDate.getYear()));
            mYearInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String year = s.toString();

                    if (!year.isEmpty()) {
                        int _year = Integer.valueOf(year);
                        if (_year >= 1 && _year <= 2516) {
                            mYearInputView.setError(null);
                        } else {
                            mYearInputView.setText("");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mConvertDateButton = rootView.findViewById(R.id.btn_convert_date);
            mConvertDateButton.setTypeface(Typeface.createFromAsset(AppEthiopianOrthodoxCalendar.getContext().getAssets(),
                    "fonts/abyssinica_silr.ttf"));
            mConvertDateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year = getInt(mYearInputView.getText().toString());
                    int month = getInt(mMonthInputView.getText().toString());
                    int day = getInt(mDayInputView.getText().toString());

                    // Zero means a blank field (see getInt), so a tap with any field blank does
                    // nothing.
                    if (year != 0 && month != 0 && day != 0) {
                        // Month 13 has 5 days, or 6 when year % 4 == 3. For example, 2015 % 4 = 3
                        // allows day 6, while 2016 % 4 = 0 allows only 5. A larger day clears the
                        // field, tightens its filter to that maximum and focuses it.
                        if (month == 13) {
                            if (year % 4 != 3) {
                                if (day > 5) {
                                    mDayInputView.setText("");
                                    mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1",
                                            "5")});
                                    mDayInputView.setFocusable(true);
                                    mDayInputView.requestFocus();
                                    return;
                                } else {
                                    setResult(year, month, day);
                                }
                            } else {
                                if (day > 6) {
                                    mDayInputView.setText("");
                                    mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1",
                                            "6")});
                                    mDayInputView.setFocusable(true);
                                    mDayInputView.requestFocus();
                                    return;
                                } else {
                                    setResult(year, month, day);
                                }
                            }
                        } else {
                            // Months 1 to 12 have 30 days each, which the day filter already
                            // enforces, so they convert directly.
                            setResult(year, month, day);
                        }
                    }
                }

                // Converts through EthiopianDate to a Gregorian LocalDate and formats it with the
                // Gregorian month name, then resets the filters, hides the keyboard and animates
                // the result.
                public void setResult(int year, int month, int day) {
                    EthiopianDate ethiopianDate = new EthiopianDate(year, month, day);
                    LocalDate localDate = ethiopianDate.getGregorianLocalDate();

                    String dateConverted = getResources().getString(R.string.date_format_to_gregorian,
                            CalendarUtils.getGregorianMonthName(localDate.getMonthOfYear()),
                            localDate.getDayOfMonth(),
                            localDate.getYear());

                    mDateConvertedView.setText(dateConverted);

                    // Reset filters
                    mMonthInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "13")});
                    // Removes any 1–5 or 1–6 day limit left by a rejected thirteenth-month entry.
                    mDayInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "30")});
                    mYearInputView.setFilters(new InputFilter[]{new InputFilterMinMax("1", "2509")});

                    // Hide keyboard
                    hideKeyboard(getActivity());

                    // Add simple animation
                    animateView(mDateConvertedView);
                }
            });

            mAdViewMediumRectangle = new AdView(AppEthiopianOrthodoxCalendar.getContext(),
                    AppEthiopianOrthodoxCalendar.getContext().getString(R.string.facebook_medium_rectangle_placement_id),
                    AdSize.RECTANGLE_HEIGHT_250);
            LinearLayout adContainer = rootView.findViewById(R.id.banner_medium_rectangle_container_2gr);
            adContainer.addView(mAdViewMediumRectangle);

            if (refreshAds) {
                mAdViewMediumRectangle.loadAd();
            }

            return rootView;
        }

        /**
         * Same parsing as the other page: blank text gives 0 so onClick skips conversion, and
         * non-digits are stripped before parseInt.
         */
        public int getInt(String string) {
            if (TextUtils.isEmpty(string)) {
                return 0;
            } else {
                return Integer.parseInt(string.replaceAll("[\\D]", ""));
            }
        }

        /**
         * Same as the other page's helper; a new View is made when nothing has focus, so the token
         * lookup has an object to call.
         */
        public static void hideKeyboard(Activity activity) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        public void animateView(View view) {
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha));
        }

        /**
         * Frees this page's rectangle ad when the fragment is destroyed.
         */
        @Override
        public void onDestroy() {
            if (mAdViewMediumRectangle != null) {
                mAdViewMediumRectangle.destroy();
            }
            super.onDestroy();
        }
    }
}
