/*
 * Shows one Ethiopian-calendar year as a single-column list of months, wrapped in a native ads
 * adapter. The year and the numeral choice travel in the fragment arguments set by newInstance.
 * onCreateView reads them, builds the month adapter, wraps it and scrolls to the current month
 * when the year shown is today's Ethiopic year.
 */
package calendar.ethiopian.orthodox.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.adapters.FaceBookNativeAdsAdapter;
import calendar.ethiopian.orthodox.adapters.MonthRecyclerViewAdapter;
import calendar.ethiopian.orthodox.interfaces.AdViewItemPositionListener;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class CalenderFragment extends Fragment {

    private static final String EXTRAS_CALENDAR_YEAR = "CALENDAR_YEAR";
    public static final String EXTRAS_USE_GEEZ_NUMERALS = "USE_GEEZ_NUMERALS";

    private boolean mUseGeezNumerals = false;
    private int mYear;
    private RecyclerView mRecyclerView;
    private MonthRecyclerViewAdapter mMonthRecyclerViewAdapter;
    /**
     * Because this field is static, every instance shares it, and each onCreateView replaces it
     * with the adapter of the latest view created.
     */
    public static FaceBookNativeAdsAdapter mFaceBookNativeAdsAdapter;
    private AdViewItemPositionListener mAdViewItemPositionListener;

    /**
     * This overload sets no numeral flag, so getBoolean later returns false and Arabic-style
     * numbers are assumed.
     */
    public static CalenderFragment newInstance(int year) {
        CalenderFragment fragment = new CalenderFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRAS_CALENDAR_YEAR, year);
        fragment.setArguments(args);
        return fragment;
    }

    public static CalenderFragment newInstance(int year, boolean useGeezNumerals) {
        CalenderFragment fragment = new CalenderFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRAS_CALENDAR_YEAR, year);
        args.putBoolean(EXTRAS_USE_GEEZ_NUMERALS, useGeezNumerals);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calander, container, false);

        mRecyclerView = rootView.findViewById(R.id.recycler_view_months);
        // A span count of 1 puts one month per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mYear = getArguments().getInt(EXTRAS_CALENDAR_YEAR);
        mUseGeezNumerals = getArguments().getBoolean(EXTRAS_USE_GEEZ_NUMERALS);
        mMonthRecyclerViewAdapter = new MonthRecyclerViewAdapter(getContext(), mYear, mUseGeezNumerals);
        mFaceBookNativeAdsAdapter = FaceBookNativeAdsAdapter.Builder
                .with(getString(R.string.facebook_native_placement_id), mMonthRecyclerViewAdapter, getContext())
                .build();
        mRecyclerView.setAdapter(mFaceBookNativeAdsAdapter);


        LocalDate date = LocalDate.now(EthiopicChronology.getInstance());
        // Months are 1-based while positions are 0-based: month 1 goes to position 0 and the
        // thirteenth month goes to position 12.
        if (mYear == date.getYear()) {
            // scroll to the current month.
            mRecyclerView.getLayoutManager().scrollToPosition(LocalDate.now(EthiopicChronology.getInstance()).getMonthOfYear() - 1);
        }

        mFaceBookNativeAdsAdapter.setOnAdViewItemPositionReachedListener(new AdViewItemPositionListener() {
            @Override
            public void onAdViewItemPosition(int position, boolean isLast) {

            }
        });

        return rootView;
    }

    public void setOnAdViewItemPositionListener(AdViewItemPositionListener listener) {
        mAdViewItemPositionListener = listener;
    }
}
