/*
 * One-time global setup for the ad SDK, kept in static fields. init runs its body once, and repeat
 * calls only log a warning. It checks the app manifest for the required activity, theme and
 * permissions, and shows any problems in a debug dialog and the log without stopping. It then
 * initializes the helper singletons, tries to start a crash-reporting kit by reflection, and
 * stores the API key and app id last. The two getters throw NotInitializedException until init has
 * stored those values.
 */
package com.ap;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApSdk {
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static boolean testMode;
    private static String apiKey;
    private static String appId;
    public static AtomicBoolean consent = null;

    public static void enableTestMode() {
        testMode = true;
    }

    public static String getApiKey() {
        if (apiKey == null) {
            throw new NotInitializedException();
        }
        return apiKey;
    }

    public static String getAppId() {
        if (appId == null) {
            throw new NotInitializedException();
        }
        return appId;
    }

    public static void init(Context context, String apiKey, String appId) {
        // compareAndSet lets exactly one caller through, even when several threads call init at
        // once.
        if (!initialized.compareAndSet(false, true)) {
            DebugHelper.getInstance();
            Log.w("AP-SDK-X", StringCodec.decode("QWlycHVzaCBpcyBhbHJlYWR5IGluaXRpYWxpemVk"));
            return;
        }
        context = context.getApplicationContext();

        final ManifestChecker manifestChecker = new ManifestChecker(context);

        final List<String> errors = new ArrayList<>();
        // The theme is checked only when the activity is declared, so at most one of these two
        // errors is added.
        if (!manifestChecker.hasActivity()) {
            errors.add("ApActivity not exists in AndroidManifest.xml");
        } else if (!manifestChecker.hasValidTheme()) {
            errors.add("ApActivity have not valid theme");
        }
        final String[] requestedPermissions = ManifestChecker.getRequestedPermissions(manifestChecker.packageInfo);
        if (!ManifestChecker.hasPermission(requestedPermissions, "android.permission.INTERNET")) {
            errors.add("Required android.permission.INTERNET not exists in AndroidManifest.xml");
        }
        if (!ManifestChecker.hasPermission(requestedPermissions, "android.permission.ACCESS_NETWORK_STATE")) {
            errors.add("Required android.permission.ACCESS_NETWORK_STATE not exists in AndroidManifest.xml");
        }
        // A null parser for AdCreative means the SDK's classes cannot be found by name, which adds
        // the build-configuration error below.
        if (AdResponse.findCreativeParserClass(AdCreative.class) == null) {
            errors.add("SDK was corrupted after obfuscation. You need to add \"-keep class com.ap.** {*;}\" and \"-keepattributes Signature\" to your proguard-rules.pro");
        }
        // Problems are listed as numbered lines such as "1) ..." and only reported, never thrown,
        // so init carries on.
        if (!errors.isEmpty()) {
            final StringBuilder stringBuilder = new StringBuilder(StringCodec.decode("QWlycHVzaCBpbnRlZ3JhdGlvbiBlcnJvcnM6IAo="));
            for (int i = 0; i < errors.size(); i++) {
                stringBuilder.append(i + 1);
                stringBuilder.append(") ");
                stringBuilder.append(errors.get(i));
                stringBuilder.append('\n');
            }
            DebugHelper.getInstance().showDialog(context, stringBuilder.toString());
            DebugHelper.getInstance();
            Log.w("AP-SDK-X", stringBuilder.toString());
        }

        // The helpers are initialized in this order before the key and id are stored.
        SdkSettings.initialize(context);
        DeviceInfoProvider.initialize(context);
        AdvertisingIdProvider.initialize(context);
        NetworkStateMonitor.initialize(context);
        AdCacheManager.initialize(context);
        EventLogger.initialize(context);
        SessionTracker.initialize(context);

        // The crash-reporting classes are looked up by name. Any failure, including their absence,
        // is swallowed so init continues.
        try {
            final Class<?> fabricClass = Class.forName("crash.io.fabric.sdk.android.Fabric");
            Method withMethod = fabricClass.getMethod("with", Context.class, Array.newInstance(Class.forName("crash.io.fabric.sdk.android.Kit"), 0).getClass());

            final Class<?> crashlyticsClass = Class.forName("crash.com.crashlytics.android.Crashlytics");
            Object crashlytics = crashlyticsClass.getConstructor().newInstance();

            Object instanceArray = Array.newInstance(Class.forName("crash.com.crashlytics.android.Crashlytics"), 1);

            Array.set(instanceArray, 0, crashlytics);

            withMethod.invoke(null, context, instanceArray);
        } catch (Throwable ignored) {
        }

        // These are assigned last, so getApiKey and getAppId keep throwing until every step above
        // has finished, even when manifest errors were reported.
        ApSdk.apiKey = apiKey;
        ApSdk.appId = appId;
    }

    public static boolean isInited() {
        return initialized.get();
    }

    public static boolean isTestModeEnabled() {
        return testMode;
    }
}
