/*
 * Builds intents from the Play Store details address plus the running app's package name. The
 * share action sends that link as plain text through a chooser, and the rate action opens it with
 * a view intent.
 */
package calendar.ethiopian.orthodox.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import calendar.ethiopian.orthodox.R;

/**
 * Share and rate actions that lead to the app's page on the Play Store.
 */
public class GoogleServicesUtils {
    private static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static void shareAppLink(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The shared text is the link alone, and the app name goes in the subject.
        intent.putExtra(Intent.EXTRA_TEXT, PLAY_STORE_LINK + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)));
    }

    public static void openAppInGooglePlay(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK + context.getPackageName()));
        // Opened directly with no chooser, so whichever handler the system picks receives the
        // link.
        context.startActivity(intent);
    }
}
