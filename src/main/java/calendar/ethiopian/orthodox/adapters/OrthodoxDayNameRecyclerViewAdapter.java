/*
 * Lists the days of a month, each row showing the day number beside up to four names from its
 * OrthodoxDayName, stacked in four weighted slots. The row whose position matches today's
 * Ethiopian day of the month gets the dark primary colour. Every other row uses the theme's
 * primary text colour, read once at construction by getPrimaryColor.
 */
package calendar.ethiopian.orthodox.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.models.OrthodoxDayName;
import calendar.ethiopian.orthodox.utils.ConverterUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class OrthodoxDayNameRecyclerViewAdapter extends RecyclerView.Adapter<OrthodoxDayNameRecyclerViewAdapter.ViewHolder> {

    private OrthodoxDayName[] mOrthodoxDayNames;
    private Context mContext;
    private boolean mUseGeezNumerals;
    /**
     * Resolved once in the constructor, so a later theme change does not reach this adapter.
     */
    private int mPrimaryColor;

    public OrthodoxDayNameRecyclerViewAdapter(Context context, boolean useGeezNumerals, OrthodoxDayName[] orthodoxDayNames) {
        mContext = context;
        mUseGeezNumerals = useGeezNumerals;
        mOrthodoxDayNames = orthodoxDayNames;
        mPrimaryColor = getPrimaryColor();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orthodox_day_names, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrthodoxDayName orthodoxDayName = mOrthodoxDayNames[position];
        // Zero-based index of today's day of the Ethiopian month
        int dayOfThisMonth = LocalDate.now(EthiopicChronology.getInstance()).getDayOfMonth() - 1;
        holder.mDayTextView.setText("" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(orthodoxDayName.getDay()) : orthodoxDayName.getDay()));

        // Reset on every bind because a recycled row may still carry today's highlight.
        holder.mDayTextView.setTextColor(mPrimaryColor);

        // highlight today
        if (dayOfThisMonth == position){
            holder.mDayTextView.setTextColor(this.mContext.getResources().getColor(R.color.colorPrimaryDark));
        }

        List<?> orthodoxDayNameList = orthodoxDayName.getNames();
        // The four slots share a total weight of 4 among the names: one name gets 4, two names get
        // 2 each, and three get about 1.33 each.
        float weight = 4f / orthodoxDayNameList.size();

        for (int i = 0; i < orthodoxDayNameList.size(); i++) {
            TextView textView = holder.mNameTextViews.get(i);
            Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/abyssinica_silr.ttf");
            textView.setTypeface(myTypeface);
            textView.setText(orthodoxDayNameList.get(i).toString());
            // A zero height with a weight lets the parent LinearLayout split its height among the
            // filled slots.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, weight));
            textView.setVisibility(View.VISIBLE);
        }

        // Unused slots stay visible but get zero height and zero weight, so they take no space.
        // With two names, slots 3 and 4 collapse.
        int diff = 4 - orthodoxDayNameList.size();
        for (int i = 0; i < diff; i++) {
            TextView textView = holder.mNameTextViews.get(orthodoxDayNameList.size() + i);
            textView.setVisibility(View.VISIBLE);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        }
    }

    @Override
    public int getItemCount() {
        return mOrthodoxDayNames.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mDayTextView;
        public final List<TextView> mNameTextViews = new ArrayList<>();

        public ViewHolder(View view) {
            super(view);
            mDayTextView = view.findViewById(R.id.tv_holiday_day);
            final int[] NAME_RES_IDS =
                    {R.id.tv_name_1, R.id.tv_name_2, R.id.tv_name_3, R.id.tv_name_4};
            // Kept in order, so slot i shows name i.
            for (int i = 0; i < NAME_RES_IDS.length; i++) {
                TextView nameTextView = view.findViewById(NAME_RES_IDS[i]);
                mNameTextViews.add(nameTextView);
            }
        }
    }

    /**
     * Resolves the theme's textColorPrimary, falling back to white if the resolved resource gives
     * no color.
     */
    private int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        this.mContext.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);

        TypedArray typedArray = this.mContext.obtainStyledAttributes(typedValue.data, new int[]{
                android.R.attr.textColorPrimary
        });
        // The array is recycled right after reading, as TypedArray requires.
        int color = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
        return color;
    }
}
