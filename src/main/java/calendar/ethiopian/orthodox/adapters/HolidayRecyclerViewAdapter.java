/*
 * Shows a list of holidays as rows, each giving the day number, the month name and title in a
 * bundled font, and a Gregorian day. The day is shown in Geez numerals or plain digits, by a flag
 * fixed at construction. The list passed to the constructor is held by reference and backs both
 * the item count and each bind, so changes to it show only after the owner notifies the adapter.
 */
package calendar.ethiopian.orthodox.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.models.YearHoliday;
import calendar.ethiopian.orthodox.utils.ConverterUtils;

import java.util.ArrayList;
import java.util.List;

public class HolidayRecyclerViewAdapter extends RecyclerView.Adapter<HolidayRecyclerViewAdapter.ViewHolder> {

    /**
     * The empty initial list is always replaced by the constructor's list before any read.
     */
    private List<YearHoliday> mHolidays = new ArrayList<>();
    private Context mContext;
    private boolean mUseGeezNumerals;

    public HolidayRecyclerViewAdapter(Context context, List<YearHoliday> yearHolidays, boolean useGeezNumerals) {
        mContext = context;
        // Kept as given, not copied, so getItemCount and onBindViewHolder see whatever the
        // caller's list holds.
        mHolidays = yearHolidays;
        mUseGeezNumerals = useGeezNumerals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holiday, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final YearHoliday yearHoliday = mHolidays.get(position);
        // The empty-string prefix turns the ternary's result into a String whichever branch is
        // taken, so setText receives it as text.
        holder.mHolidayDayTextView.setText("" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(yearHoliday.getDay()) : yearHoliday.getDay()));
        holder.mHolidayMonthTextView.setText(yearHoliday.getMonthName());
        // The month and title views share this font asset; the day and Gregorian views keep the
        // fonts from their layout.
        Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/abyssinica_silr.ttf");
        holder.mHolidayMonthTextView.setTypeface(myTypeface);
        holder.mHolidayTitleTextView.setText(yearHoliday.getTitle());
        holder.mHolidayTitleTextView.setTypeface(myTypeface);
        holder.mHolidayGregorianDayOfMonthTextView.setText(yearHoliday.getGregorianDayOfMonth());
    }

    @Override
    public int getItemCount() {
        return mHolidays.size();
    }

    /**
     * Finds the four views once per inflated row so that each bind only sets text and fonts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mHolidayDayTextView;
        public final TextView mHolidayMonthTextView;
        public final TextView mHolidayTitleTextView;
        public final TextView mHolidayGregorianDayOfMonthTextView;

        public ViewHolder(View view) {
            super(view);
            mHolidayDayTextView = view.findViewById(R.id.tv_holiday_day);
            mHolidayMonthTextView = view.findViewById(R.id.tv_holiday_month);
            mHolidayTitleTextView = view.findViewById(R.id.tv_holiday_title);
            mHolidayGregorianDayOfMonthTextView = view.findViewById(R.id.tv_holiday_gregorian_dayOfMonth);
        }
    }
}
