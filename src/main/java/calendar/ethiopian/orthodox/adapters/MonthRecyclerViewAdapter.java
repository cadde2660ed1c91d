/*
 * Shows each month of one Ethiopian year as a card with a Monday-first grid of 42 day cells, each
 * giving the Ethiopian day number over the Gregorian date. setYear builds the thirteen
 * EthiopianMonth items and is called from the constructor, so the list exists before the first
 * bind. onBindViewHolder places a month's days from the column of its first weekday, styles today
 * and holidays, and hides the cells left over. Tapping a day opens DayDetailsActivity with that
 * day's details in the intent extras.
 */
package calendar.ethiopian.orthodox.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.AppEthiopianOrthodoxCalendar;
import calendar.ethiopian.orthodox.DayDetailsActivity;
import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.calendar.CalendarUtils;
import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.calendar.EthiopianMonth;
import calendar.ethiopian.orthodox.calendar.Holiday;
import calendar.ethiopian.orthodox.utils.AppConfig;
import calendar.ethiopian.orthodox.utils.ConverterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class MonthRecyclerViewAdapter extends RecyclerView.Adapter<MonthRecyclerViewAdapter.ViewHolder> {

    /**
     * The number of days in a week, used to split the 42-cell grid into rows.
     */
    public static final int DAYS_IN_A_WEEK = 7;
    /**
     * Months 1 to 13 of the current year; setYear replaces it with a new list rather than editing
     * it.
     */
    private List<EthiopianMonth> mEthiopianMonths;
    private Context mContext;
    private boolean mUseGeezNumerals;
    private int mYear;

    public MonthRecyclerViewAdapter(Context context, int year, boolean useGeezNumerals) {
        mContext = context;
        mUseGeezNumerals = useGeezNumerals;
        setYear(year);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Compared with each day of the month to choose the today styling and label.
        EthiopianDate ethiopianToday = new EthiopianDate();
        final EthiopianMonth currentMonth = mEthiopianMonths.get(position);
        EthiopianDate currentDate = currentMonth.getDays().get(0);
        // The header gives the month name and the year of the month's first day, in Geez numerals
        // when the flag is set.
        holder.mEthiopianMonthTextView.setText(currentMonth.getEthiopianMonthName() + " " + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(currentDate.getEthiopianLocalDate().getYear()) : currentDate.getEthiopianLocalDate().getYear()));
        Typeface myTypeface = Typeface.createFromAsset(AppEthiopianOrthodoxCalendar.getContext().getAssets(), "fonts/abyssinica_silr.ttf");
        holder.mEthiopianMonthTextView.setTypeface(myTypeface);
        holder.mGregorianMonthTextView.setText(currentMonth.getGregorianMonthRange());

        // Joda weekdays run from 1 for Monday to 7 for Sunday, so subtracting one gives the grid
        // column in the Monday-first cell order. For a month starting on Wednesday, getDayOfWeek
        // is 3, cells 0 and 1 are hidden and day 1 goes in cell 2.
        int dayOfWeek = currentDate.getEthiopianLocalDate().getDayOfWeek() - 1;
        for (int i = 0; i < dayOfWeek; i++) {
            holder.mDateTextViews.get(i).setVisibility(View.INVISIBLE);
        }

        // From here dayOfWeek is the running cell index across all 42 cells, not a column. Each
        // day advances it by one, so 30 days starting in cell 2 fill cells 2 to 31.
        for (final EthiopianDate currentMonthDays : currentMonth.getDays()) {
            TextView textView = holder.mDateTextViews.get(dayOfWeek);
            textView.setVisibility(View.VISIBLE);
            // Background, text colour and visibility are reset on every bind because recycled cells
            // may carry today's or a holiday's styling from another month.
            textView.setBackgroundResource(R.drawable.bg_calendar_day_cell);
            textView.setTextColor(holder.mDefaultTextColors);
            // US month abbreviation and two-digit day, upper-cased: a day falling on 22 September
            // gives SEP 22.
            String gregorianDate = currentMonthDays.getGregorianLocalDate().toString("MMM dd", Locale.US).toUpperCase(Locale.US);
            String ethiopianDay = String.valueOf(currentMonthDays.getEthiopianLocalDate().getDayOfMonth());
            String ethiopianDayGeez = ConverterUtils.convertToGeezNumber(currentMonthDays.getEthiopianLocalDate().getDayOfMonth());
            String shownDay = mUseGeezNumerals ? ethiopianDayGeez : ethiopianDay;
            String itemDisplayTitle = shownDay + "\n" + gregorianDate;
            int spanIndex = 0;

            if (ethiopianToday.getEthiopianLocalDate().isEqual(currentMonthDays.getEthiopianLocalDate())) {
                textView.setBackgroundResource(R.drawable.bg_today);
                textView.setTextColor(Color.WHITE);
                itemDisplayTitle = holder.mView.getResources().getString(R.string.today_label) + "\n" + itemDisplayTitle;
                // When today, the label adds a line, so the day number starts after it. The line
                // count, 3, equals the label's length plus its newline because the label has two
                // characters.
                spanIndex = itemDisplayTitle.split("\\n").length;
            }

            // Runs after the today check, so a day that is both today and a holiday ends with the
            // combined background. A holiday on any other day only gets the dark primary text
            // colour.
            for (Holiday holiday : currentMonth.getHolidays()) {
                EthiopianDate holidayDate = holiday.getEthiopianDate();
                if (holidayDate.getEthiopianLocalDate().isEqual(currentMonthDays.getEthiopianLocalDate())) {
                    if (ethiopianToday.getEthiopianLocalDate().isEqual(currentMonthDays.getEthiopianLocalDate())) {
                        textView.setTextColor(Color.WHITE);
                        textView.setBackgroundResource(R.drawable.bg_today_holiday);
                    } else {
                        textView.setTextColor(holder.mView.getContext().getResources().getColor(R.color.colorPrimaryDark));
                    }
                }
            }

            // For a plain day shown as 12, the title is 12, a newline, then SEP 22. The enlarged
            // span covers characters 0 to 2 and the condensed span covers 3 to 9. On today both
            // spans shift past the label's line.
            SpannableString spannableString = new SpannableString(itemDisplayTitle);
            // Enlarges the day number in the digits shown. 16 is the span flag value passed as is.
            spannableString.setSpan(new RelativeSizeSpan(1.8f), spanIndex, spanIndex + shownDay.length(), 16);
            // Skips the day number as shown and the newline after it, to the Gregorian date.
            spanIndex += shownDay.length() + 1;
            spannableString.setSpan(new TypefaceSpan("sans-serif-condensed"), spanIndex, spanIndex + gregorianDate.length(), 16);

            textView.setText(spannableString);

            // Captured as a one-based cell position because dayOfWeek keeps changing after the
            // listener is made. Past the first row the value exceeds 7.
            final int finalDayOfWeek = dayOfWeek + 1;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always uses plain digits for the year plus a fixed suffix, whatever the
                    // numeral setting.
                    String monthYear = currentMonth.getEthiopianMonthName() + " " + currentDate.getEthiopianLocalDate().getYear() + " ዓ.ም";
                    String ethiopianDate = String.valueOf(currentMonthDays.getEthiopianLocalDate().getDayOfMonth());
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConfig.EXTRAS_DAY, ethiopianDate);
                    bundle.putString(AppConfig.EXTRAS_MONTH_YEAR, monthYear);
                    bundle.putString(AppConfig.EXTRAS_NAME_OF_DAY, CalendarUtils.getDayOfMonthName(finalDayOfWeek));
                    LocalDate gd = currentMonthDays.getGregorianLocalDate();
                    bundle.putString(AppConfig.EXTRAS_GREGORIAN_DATE, gd.toString("MMM dd YYYY", Locale.US).toUpperCase(Locale.US));

                    // Each matching holiday overwrites the same extra, so when several share the
                    // date the last one in the list is sent. When none match, the extra is absent.
                    for (Holiday h : currentMonth.getHolidays()) {
                        if (h.getEthiopianDate().getEthiopianLocalDate().isEqual(currentMonthDays.getEthiopianLocalDate())) {
                            bundle.putString(AppConfig.EXTRAS_HOLIDAYS, h.getTitle());
                        }
                    }

                    // Sent as separate ints alongside the formatted Gregorian string.
                    bundle.putInt(AppConfig.EXTRAS_GREGORIAN_DAY, gd.getDayOfMonth());
                    bundle.putInt(AppConfig.EXTRAS_GREGORIAN_MONTH, gd.getMonthOfYear());
                    bundle.putInt(AppConfig.EXTRAS_GREGORIAN_YEAR, gd.getYear());

                    Intent intent = new Intent(mContext, DayDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            dayOfWeek++;
        }

        // Row of the last filled cell. Empty cells in that row become INVISIBLE so the row keeps
        // seven columns, and cells in later rows become GONE so unused weeks collapse. For 30 days
        // from cell 2 the last cell is 31, in row 4: cells 32 to 34 become invisible and all of
        // row 5 becomes gone.
        int previousWeekNumber = (dayOfWeek - 1) / DAYS_IN_A_WEEK;
        int currentWeekNumber;
        for (int i = dayOfWeek; i < holder.mDateTextViews.size(); i++) {
            TextView textView = holder.mDateTextViews.get(i);
            // Cleared because a recycled cell may still hold a date from another month.
            textView.setText("");
            currentWeekNumber = i / DAYS_IN_A_WEEK;
            if (currentWeekNumber == previousWeekNumber) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mEthiopianMonths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * All 42 cells in row-major order, so a cell's index is the week times 7 plus its
         * Monday-first column.
         */
        public final List<TextView> mDateTextViews = new ArrayList<>();
        public final View mView;
        public final TextView mEthiopianMonthTextView;
        public final TextView mGregorianMonthTextView;
        public final ColorStateList mDefaultTextColors;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mEthiopianMonthTextView = view.findViewById(R.id.tv_ethiopian_month);
            mGregorianMonthTextView = view.findViewById(R.id.tv_gregorian_month);

            final int[] DATES_IN_THE_WEEK_RES_ID =
                    {R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday,
                            R.id.tv_friday, R.id.tv_saturday, R.id.tv_sunday};
            final int[] WEEK_RES_IDS = {R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6};

            for (int week = 0; week < WEEK_RES_IDS.length; week++) {
                View v = view.findViewById(WEEK_RES_IDS[week]);

                for (int day = 0; day < DATES_IN_THE_WEEK_RES_ID.length; day++) {
                    TextView dateTextView = v.findViewById(DATES_IN_THE_WEEK_RES_ID[day]);
                    mDateTextViews.add(dateTextView);
                }
            }
            // Read from the first cell before any bind styles it. Each bind restores it to undo
            // today and holiday text colours.
            mDefaultTextColors = mDateTextViews.get(0).getTextColors();
        }
    }

    /**
     * Replaces the month list with months 1 to 13 of the given year and redraws every item.
     */
    public void setYear(int year) {
        mYear = year;
        List<EthiopianMonth> ethiopianMonths = new ArrayList<>();
        for (int month = 1; month <= 13; month++) {
            ethiopianMonths.add(new EthiopianMonth(year, month));
        }
        mEthiopianMonths = ethiopianMonths;
        notifyDataSetChanged();
    }
}
