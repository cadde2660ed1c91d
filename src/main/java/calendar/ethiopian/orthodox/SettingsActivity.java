/*
 * Shows the settings screen: the activity installs a toolbar with an up button, places a
 * SettingsFragment in its frame and adds a banner ad below it. The fragment inflates the
 * preference XML and keeps two stored values, theme type and digit type, each the string "1" or
 * "2", in step with the summaries it shows. The theme switch stores its value and applies night
 * mode itself. The digit list is watched through a shared-preferences listener registered in
 * onResume and removed in onPause. The fragment reaches resources and SharedPreferencesUtil
 * through the static mContext.
 */
package calendar.ethiopian.orthodox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConnectivityUtil;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SettingsActivity extends AppCompatActivity {
    private static final String TAG = SettingsActivity.class.getSimpleName();
    private static Context mContext;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static so the nested static fragment can reach resources and preferences; it holds the
        // application context and is set before super.onCreate, where a fragment restored from
        // saved state runs its onCreate.
        mContext = getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        setSupportActionBar(toolbar);
        setupActionBar();

        // Uses replace, not add, so a recreated activity ends up with one new SettingsFragment in
        // frameLayoutSetting rather than a second one stacked on the restored instance.
        getFragmentManager().beginTransaction().replace(R.id.frameLayoutSetting, new SettingsFragment()).commit();

        //Facebook banner Ads
        mAdView = new AdView(this,  this.getString(R.string.facebook_medium_rectangle_placement_id), AdSize.RECTANGLE_HEIGHT_250);
        // The ad view is built in code from the placement id in resources with a 250-high size,
        // then attached to this container and loaded at once; onDestroy releases it.
        LinearLayout adLayout = findViewById(R.id.banner_medium_rectangle_container_st);
        adLayout.addView(mAdView);
        mAdView.loadAd();

    }

    /**
     * Shows the up arrow and title on the toolbar just installed by setSupportActionBar; does
     * nothing if no action bar is present.
     */
    private void setupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(true);
            bar.setDisplayUseLogoEnabled(false);
        }
    }

    /**
     * Loads the ad only when ConnectivityUtil reports a connection, and otherwise hides the view
     * with GONE so it takes no space; mAdView must already exist from onCreate.
     */
    private void showFacebookBannerAds() {
        ConnectivityUtil connectivityUtil = new ConnectivityUtil(this);
        if (connectivityUtil.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before onCreate created the ad view.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly and this activity is
        // finished, so leaving settings by back lands on the main screen.
        Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public static class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        private SwitchPreference prefTheme;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_settings);

            // The cast requires pref_settings to declare a SwitchPreference keyed SWITCH_THEME.
            // The summary follows the stored THEME_TYPE, default "2"; a value other than "1" or
            // "2" leaves the XML summary in place.
            prefTheme = (SwitchPreference) findPreference("SWITCH_THEME");
            String currentTheme = SharedPreferencesUtil.getDigitType(mContext, AppConfig.PREFERENCES_KEY.THEME_TYPE, "2");
            switch (currentTheme) {
                case "1":
                    prefTheme.setSummary("\u1325\u1241\u122d \u12e8\u1218\u1270\u130d\u1260\u122a\u12eb \u1308\u133d\u1273");
                    break;
                case "2":
                    prefTheme.setSummary("\u1290\u132d \u12e8\u1218\u1270\u130d\u1260\u122a\u12eb \u1308\u133d\u1273");
                    break;

            }

            // Returning true lets the switch take the new value. On stores "1" and forces night
            // mode; off stores "2" and turns it off. Each branch sets the summary that onCreate
            // picks for that stored value, so reopening the screen shows the same text.
            prefTheme.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean isChanged = (Boolean) newValue;
                if (isChanged){
                    prefTheme.setSummary("\u1325\u1241\u122d \u12e8\u1218\u1270\u130d\u1260\u122a\u12eb \u1308\u133d\u1273");
                    SharedPreferencesUtil.storeDigitType(mContext, AppConfig.PREFERENCES_KEY.THEME_TYPE, "1");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }else {
                    prefTheme.setSummary("\u1290\u132d \u12e8\u1218\u1270\u130d\u1260\u122a\u12eb \u1308\u133d\u1273");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    SharedPreferencesUtil.storeDigitType(mContext, AppConfig.PREFERENCES_KEY.THEME_TYPE, "2");

                }
                return true;
            });
        }

        @Override
        public void onResume() {
            super.onResume();

            // Refreshes the digit summary from the stored DIGIT_TYPE, default "2", before
            // listening again, because the value may have changed while the screen was hidden.
            String prefType = SharedPreferencesUtil.getDigitType(getActivity(), AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "2");
            Preference language = findPreference(AppConfig.PREFERENCES_KEY.DIGIT_TYPE);
            switch (prefType) {
                case "1":
                    language.setDefaultValue("1");
                    language.setSummary(mContext.getResources().getString(R.string.pref_digit_geez_num));
                    break;
                case "2":
                    language.setDefaultValue("2");
                    language.setSummary(mContext.getResources().getString(R.string.pref_digit_eng_num));
                    break;
            }
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();

            // Same summary sync as onResume, done before the listener is removed so no change is
            // missed in between.
            String prefType = SharedPreferencesUtil.getDigitType(getActivity(), AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "2");
            Preference language = findPreference(AppConfig.PREFERENCES_KEY.DIGIT_TYPE);
            switch (prefType) {
                case "1":
                    language.setDefaultValue("1");
                    language.setSummary(mContext.getResources().getString(R.string.pref_digit_geez_num));
                    break;
                case "2":
                    language.setDefaultValue("2");
                    language.setSummary(mContext.getResources().getString(R.string.pref_digit_eng_num));
                    break;
            }

            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the digit-type key is handled; other keys, such as the theme switch's, are
            // ignored. A selection of "1" or "2" is copied through SharedPreferencesUtil, where
            // onResume and the home-screen widget read DIGIT_TYPE; any other value changes
            // nothing.
            if (key.equals(AppConfig.PREFERENCES_KEY.DIGIT_TYPE)) {
                Preference digitPreference = findPreference(key);
                String selection = sharedPreferences.getString(key, "2");
                switch (selection) {
                    case "1":
                        digitPreference.setSummary(mContext.getResources().getString(R.string.pref_digit_geez_num));
                        digitPreference.setDefaultValue("1");
                        SharedPreferencesUtil.storeDigitType(mContext, AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "1");
                        break;
                    case "2":
                        digitPreference.setSummary(mContext.getResources().getString(R.string.pref_digit_eng_num));
                        digitPreference.setDefaultValue("2");
                        SharedPreferencesUtil.storeDigitType(mContext, AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "2");
                        break;
                }

            }
        }

    }

}
