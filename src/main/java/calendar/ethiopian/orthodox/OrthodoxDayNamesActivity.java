/*
 * Lists the Orthodox day names in a single-column list that opens scrolled to the current
 * Ethiopian day of month. A banner ad sits under the list when the device is online. Leaving by
 * the back button or the toolbar's up arrow sets RESULT_OK, and MainActivity's launcher counts
 * that result as a full-screen ad show.
 */
package calendar.ethiopian.orthodox;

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

import calendar.ethiopian.orthodox.adapters.OrthodoxDayNameRecyclerViewAdapter;
import calendar.ethiopian.orthodox.enums.ScreenSize;
import calendar.ethiopian.orthodox.models.OrthodoxDayName;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConnectivityUtil;
import calendar.ethiopian.orthodox.utils.DeviceDensityUtils;
import calendar.ethiopian.orthodox.utils.DeviceScreenUtil;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class OrthodoxDayNamesActivity extends AppCompatActivity {

    private static int SHOW_AD_AFTER_EVERY_2ND_OPEN = 2;
    /**
     * Static, so all instances share it.
     */
    private static int mNumberOfNavigationCount;
    private boolean mUseGeezNumerals = false;
    private int mBottomMargin;
    RecyclerView mRecyclerView;
    OrthodoxDayName[] orthodoxDayNames;
    OrthodoxDayNameRecyclerViewAdapter mOrthodoxDayNameRecyclerViewAdapter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orthodox_day_names);

        Toolbar toolbar = findViewById(R.id.toolbar_orthodox_day_names);
        setSupportActionBar(toolbar);
        setupActionBar();

        // Loads the entries from the file named orthodox_day_names.json through
        // OrthodoxDayName.getAllHolidays before the adapter is built.
        orthodoxDayNames = OrthodoxDayName.getAllHolidays(this, "orthodox_day_names.json");
        mRecyclerView = findViewById(R.id.recycler_view_orthodox_day_names);

        // Same mapping as the main screen: "1" means Ge'ez numerals and "2" means Arabic digits,
        // and other values keep false.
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
        mOrthodoxDayNameRecyclerViewAdapter = new OrthodoxDayNameRecyclerViewAdapter(this, mUseGeezNumerals, orthodoxDayNames);
        mRecyclerView.setAdapter(mOrthodoxDayNameRecyclerViewAdapter);
        // A span of 1 lays the grid out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setHasFixedSize(true);
        // The scroll position is the day of month minus one, because adapter positions start at 0;
        // day 14, for example, scrolls to index 13.
        mRecyclerView.getLayoutManager().scrollToPosition(LocalDate
                .now(EthiopicChronology.getInstance()).getDayOfMonth() - 1); //current orthodox day

        // Same dp choice as the main screen: 52 or 92 in portrait and 34 in landscape by screen
        // size, and 92 for any other size.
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

        // show banner fb ads
        mAdView = new AdView(this, this.getString(R.string.facebook_banner_placement_id),
                AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container_odn);

        // Add the ad view to your activity layout
        adContainer.addView(mAdView);

        // Runs only after the ad view has been added to its container and mBottomMargin has been
        // set, since it uses both.
        showFacebookBannerAds();
    }

    /**
     * Adds mBottomMargin, converted from dp to pixels, to the list's current bottom margin so the
     * banner does not cover the last rows, then loads the ad. Offline, it hides the banner and
     * leaves the margin as it is.
     */
    private void showFacebookBannerAds() {
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(this);
        if (connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView
                    .getLayoutParams();
            marginLayoutParams.bottomMargin = (int)
                    (marginLayoutParams.bottomMargin + DeviceDensityUtils
                            .convertDpToPixel(mBottomMargin, this));
            mAdView.loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the up arrow through onBackPressed so that it returns the same result as the
        // hardware back button.
        if (id == android.R.id.home) { //Respond to the action bar's back button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before finishing, because that is what MainActivity's launcher
        // receives; RESULT_OK is what raises its ad-show count.
        setResult(RESULT_OK, new Intent(Intent.ACTION_MAIN));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
