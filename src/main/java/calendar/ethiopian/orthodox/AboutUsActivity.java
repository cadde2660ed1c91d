package calendar.ethiopian.orthodox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConnectivityUtil;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class AboutUsActivity extends AppCompatActivity {
    private static Context mContext;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static context lets the nested fragment and getApplicationVersionName reach
        // resources; it holds the application context, so it keeps no activity alive, and it is
        // set before super.onCreate, where a fragment restored from saved state runs its onCreate.
        mContext = getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar_about_us);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        setupActionBar();
        getFragmentManager().beginTransaction().replace(R.id.frameLayoutAboutUs,
                new AboutUsFragment()).commit();

        // Instantiate an AdView view
        mAdView = new AdView(this, getString(R.string.facebook_banner_placement_id),
                AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(mAdView);

        // Runs after the ad view is added to its container, so hiding it when offline collapses
        // the space it would take.
        showFacebookBannerAds();
    }

    /**
     * Set up the {@link ActionBar}.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    private void showFacebookBannerAds() {
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(this);
        if (connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            // request for banner ads
            mAdView.loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            // Releases the ad view before the activity is torn down; the null check covers a
            // destroy that happens before onCreate assigned it.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns an empty string when the package lookup fails. Needs mContext set first, or this
     * throws.
     */
    public static String getApplicationVersionName() {
        PackageManager pm = mContext.getPackageManager();
        String appName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            appName = packageInfo.versionName;
        } catch (Exception ignored) {
        }
        return appName;
    }

    //============================= AboutUsFragment ========================================
    public static class AboutUsFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.pref_about_us);

            // Both keys must match preferences declared in pref_about_us, since the results are
            // used without a null check.
            Preference appVersionPreference = findPreference(AppConfig.PREFERENCES_KEY.APPLICATION_VERSION);
            appVersionPreference.setTitle(getString(R.string.app_name) + " v"
                    + getApplicationVersionName());

            // The summary is read through the static context rather than the fragment, so it
            // depends on the activity's onCreate having set it.
            Preference appDeveloperPreference = findPreference
                    (AppConfig.PREFERENCES_KEY.APPLICATION_DEVELOPER);
            appDeveloperPreference.setSummary(mContext.getString(R.string.copy_right));

        }
    }
}
