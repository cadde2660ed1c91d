/*
 * Draws the home-screen widget for today's Ethiopian date. updateAppWidget reads the date, picks
 * Geez or Western digits from the stored DIGIT_TYPE, and fills the widget layout. It then attaches
 * a tap that opens DayDetailsActivity, passing the date, its Gregorian equivalent and any holiday
 * as extras. onUpdate runs it for each widget id the system passes. Below API level S, buildUpdate
 * draws the title and year into bitmaps with the bundled font.
 */
package calendar.ethiopian.orthodox;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import calendar.ethiopian.orthodox.calendar.CalendarUtils;
import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.calendar.EthiopianMonth;
import calendar.ethiopian.orthodox.calendar.Holiday;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConverterUtils;
import calendar.ethiopian.orthodox.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * Implementation of App Widget functionality.
 */
public class ToDayCalendarWidget extends AppWidgetProvider {
    public static final String TAG = ToDayCalendarWidget.class.getSimpleName();
    private static List<EthiopianMonth> mEthiopianMonths;
    private static boolean mUseGeezNumerals;
    private static int mYear;

    /**
     * Builds a new RemoteViews on every call, so each view and the click target must be set again
     * on every update.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.today_calendar_widget);

        EthiopianDate ethiopianDate = new EthiopianDate();
        int year = ethiopianDate.getEthiopianLocalDate().getYear();
        int month = ethiopianDate.getEthiopianLocalDate().getMonthOfYear();
        int day = ethiopianDate.getEthiopianLocalDate().getDayOfMonth();
        String nameOfDayInAWeek = CalendarUtils.getDayOfMonthName(ethiopianDate.getEthiopianLocalDate().getDayOfWeek());
        String monthName = ethiopianDate.getEthiopianMonthName();
        String title = nameOfDayInAWeek + " \u1363 " + monthName;

        // "1" selects Geez numerals and "2", also the default when unset, Western ones; any other
        // value leaves the static flag as the last update set it, false before any update.
        String prefType = SharedPreferencesUtil.getDigitType(context, AppConfig.PREFERENCES_KEY.DIGIT_TYPE, "2");
        switch (prefType) {
            case "1":
                mUseGeezNumerals = true;
                break;
            case "2":
                mUseGeezNumerals = false;
                break;
        }


        // Text views on newer platforms, pre-rendered bitmaps with the bundled font on older ones
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setTextViewText(R.id.tv_name_of_day_and_month_of_year, title);
            views.setTextViewText(R.id.tv_day_of_month, "" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(day) : day));
            views.setTextViewText(R.id.tv_year, "" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(year) : year) + " ዓ.ም");
        } else {
            views.setImageViewBitmap(R.id.tv_name_of_day_and_month_of_year, buildUpdate(context, title, Paint.Align.LEFT));
            // The day number stays a text view in both branches; only the title and year go
            // through buildUpdate.
            views.setTextViewText(R.id.tv_day_of_month, "" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(day) : day));
            views.setImageViewBitmap(R.id.tv_year, buildUpdate(context, "" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(year) : year) + " ዓ.ም", Paint.Align.LEFT));
        }

        //Setup the on click listener
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppConfig.EXTRAS_FROM_APP_WIDGET, true);
        // The extras hold the day and year with Western digits whatever the numeral setting. The
        // Gregorian date is formatted as abbreviated month, two-digit day and year, uppercased in
        // the US locale.
        bundle.putString(AppConfig.EXTRAS_DAY, "" + day);
        bundle.putString(AppConfig.EXTRAS_MONTH_YEAR, monthName + " " + year + " ዓ.ም");
        bundle.putString(AppConfig.EXTRAS_NAME_OF_DAY, "" + nameOfDayInAWeek);
        bundle.putString(AppConfig.EXTRAS_GREGORIAN_DATE, ethiopianDate.getGregorianLocalDate()
                .toString("MMM dd YYYY", Locale.US).toUpperCase(Locale.US));

        // Holidays of the current month are matched by exact Ethiopian date. If several match,
        // each putString overwrites the one before, so only the last title is passed; with no
        // match the key is absent.
        EthiopianMonth ethiopianMonth = new EthiopianMonth(year, month);
        List<Holiday> holidays = ethiopianMonth.getHolidays();
        for (Holiday h : holidays) {
            if (h.getEthiopianDate().getEthiopianLocalDate().isEqual(ethiopianDate.getEthiopianLocalDate())) {
                bundle.putString(AppConfig.EXTRAS_HOLIDAYS, h.getTitle());
            }
        }
        LocalDate gregorianLocalDate = ethiopianDate.getGregorianLocalDate();
        bundle.putInt(AppConfig.EXTRAS_GREGORIAN_DAY, gregorianLocalDate.getDayOfMonth());
        bundle.putInt(AppConfig.EXTRAS_GREGORIAN_MONTH, gregorianLocalDate.getMonthOfYear());
        bundle.putInt(AppConfig.EXTRAS_GREGORIAN_YEAR, gregorianLocalDate.getYear());

        Intent clickIntent = new Intent(context, DayDetailsActivity.class);
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId);
        clickIntent.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT gives every widget instance the same
        // PendingIntent, since extras play no part in intent matching. Each update replaces the
        // extras, so every instance opens the details of the latest update.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.today_calender_widget, pendingIntent);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegating to super keeps the base class routing update broadcasts to onUpdate.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Draws black text, size 48, with its baseline at y 60 into a 338 by 96 bitmap that starts
     * transparent. The x formula centers the text only for LEFT alignment, which both callers
     * pass: text 138 wide gives xPos = (338 − 138) / 2 = 100, spanning 100 to 238. Text wider than
     * 338 gets a negative x and is clipped on both sides. The font is loaded from assets on every
     * call.
     */
    public static Bitmap buildUpdate(Context context, String text, Paint.Align align) {
        int width = 338;
        int height = 96;

        Bitmap myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/abyssinica_silr.ttf");
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        paint.setTextAlign(align);
        float xPos;
        int yPos = 60;
        float textWidth = paint.measureText(text);
        xPos = (myCanvas.getWidth() - textWidth) / 2f;


        myCanvas.drawText(text, xPos, yPos, paint);
        return myBitmap;
    }
}
