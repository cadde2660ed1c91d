/*
 * Shows the holiday list with a native ad slot ahead of each run of up to four holidays. Every
 * position divisible by five is an ad slot, and other positions map back to a holiday index by
 * subtracting the ad slots placed so far. The first bind of a slot pulls an ad from the
 * NativeAdsManager and caches it per slot in mAdItems, so scrolling back shows the same ad.
 * Holiday rows use the same item_holiday layout and binding as HolidayRecyclerViewAdapter.
 */
package calendar.ethiopian.orthodox.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.models.YearHoliday;
import calendar.ethiopian.orthodox.utils.ConverterUtils;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<YearHoliday> mHolidays = new ArrayList<>();
    private Context mContext;
    private boolean mUseGeezNumerals;
    /**
     * The slot arithmetic in getItemViewType, onBindViewHolder and getItemCount all depends on
     * this value.
     */
    private static final int AD_DISPLAY_FREQUENCY = 5;
    /**
     * Keyed by slot number, the position divided by five; only non-null, non-invalidated ads are
     * stored.
     */
    private Map<Integer, NativeAd> mAdItems;
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    private NativeAdsManager mNativeAdsManager;

    public NativeAdRecyclerAdapter(Context context, List<YearHoliday> yearHolidays, boolean useGeezNumerals, NativeAdsManager nativeAdsManager) {
        mNativeAdsManager = nativeAdsManager;
        mHolidays = yearHolidays;
        mUseGeezNumerals = useGeezNumerals;
        mAdItems = new HashMap<>();
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // An unknown view type falls through to a holiday row.
        switch (viewType) {
            case AD_TYPE:
                NativeAdLayout adLayout = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_unit, parent, false);
                return new AdViewHolder(adLayout);

            case POST_TYPE:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holiday, parent, false);
                return new HolidayViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on are ads; position 3 gives POST_TYPE.
        return (position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE : POST_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        NativeAd nativeAd;

        switch (holder.getItemViewType()) {
            case AD_TYPE:

                // Counts ad slots from zero: position 10 is slot 2.
                int slot = position / AD_DISPLAY_FREQUENCY;
                if (mAdItems.containsKey(slot)) {
                    nativeAd = mAdItems.get(slot);
                } else {
                    nativeAd = mNativeAdsManager.nextNativeAd();
                    // A null or invalidated ad is not cached, so the next bind of this slot asks
                    // the manager again.
                    if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                        mAdItems.put(slot, nativeAd);
                    } else {
                        Log.w("NativeAdRecyclerAdapter", "Ad is invalidated!");
                    }
                }

                AdViewHolder adViewHolder = (AdViewHolder) holder;

                // Cleared on every bind so that a recycled holder never stacks a second options
                // view.
                adViewHolder.adChoicesContainer.removeAllViews();
                if (nativeAd != null) {
                    adViewHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                    adViewHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                    adViewHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                    adViewHolder.tvAdSponsoredLabel.setText(R.string.sponsored);
                    adViewHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                    adViewHolder.btnAdCallToAction.setVisibility(
                            nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    // Add the ad options view.
                    AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, adViewHolder.nativeAdLayout);
                    adViewHolder.adChoicesContainer.addView(adOptionsView, 0);

                    // Only the icon, the media view and the call-to-action button respond to taps
                    // on the ad.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adViewHolder.ivAdIcon);
                    clickableViews.add(adViewHolder.mvAdMedia);
                    clickableViews.add(adViewHolder.btnAdCallToAction);
                    nativeAd.registerViewForInteraction(adViewHolder.nativeAdLayout, adViewHolder.mvAdMedia, adViewHolder.ivAdIcon, clickableViews);
                }
                break;

            case POST_TYPE:

                HolidayViewHolder itemHolidaysHolder = (HolidayViewHolder) holder;
                // Counts the ads placed up to and including this position. At position 1: offset
                // 1, holiday index 0. At position 6: offset 2, holiday index 4.
                int offset = (position / AD_DISPLAY_FREQUENCY) + 1;
                int postItemPosition = position - offset;

                final YearHoliday yearHoliday = mHolidays.get(postItemPosition);
                // The empty-string prefix makes the ternary's result a String, so setText receives
                // it as text.
                itemHolidaysHolder.mHolidayDayTextView.setText("" + (mUseGeezNumerals ? ConverterUtils.convertToGeezNumber(yearHoliday.getDay()) : yearHoliday.getDay()));
                itemHolidaysHolder.mHolidayMonthTextView.setText(yearHoliday.getMonthName());
                Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/abyssinica_silr.ttf");
                itemHolidaysHolder.mHolidayMonthTextView.setTypeface(myTypeface);
                itemHolidaysHolder.mHolidayTitleTextView.setText(yearHoliday.getTitle());
                itemHolidaysHolder.mHolidayTitleTextView.setTypeface(myTypeface);
                itemHolidaysHolder.mHolidayGregorianDayOfMonthTextView.setText(yearHoliday.getGregorianDayOfMonth());
                break;
        }
    }

    /**
     * With 5 holidays the count is 5 + 7 / 4 = 7: ads at positions 0 and 5, holidays at 1 to 4 and
     * 6.
     */
    @Override
    public int getItemCount() {
        // Counts every slot that getItemViewType reserves, whether or not its ad has loaded: one
        // before each run of up to four holidays.
        return mHolidays.size() + (mHolidays.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
    }

    /**
     * Holds the ad unit's views, found once in the inflated NativeAdLayout; the icon is a
     * MediaView like the main media.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdLayout nativeAdLayout;
        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        MediaView ivAdIcon;
        LinearLayout adChoicesContainer;

        AdViewHolder(NativeAdLayout nativeAdLayout) {

            super(nativeAdLayout);
            this.nativeAdLayout = nativeAdLayout;
            mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
            tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            tvAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
            tvAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
            adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        }
    }

    public class HolidayViewHolder extends RecyclerView.ViewHolder {
        public final TextView mHolidayDayTextView;
        public final TextView mHolidayMonthTextView;
        public final TextView mHolidayTitleTextView;
        public final TextView mHolidayGregorianDayOfMonthTextView;

        public HolidayViewHolder(View view) {
            super(view);
            mHolidayDayTextView = view.findViewById(R.id.tv_holiday_day);
            mHolidayMonthTextView = view.findViewById(R.id.tv_holiday_month);
            mHolidayTitleTextView = view.findViewById(R.id.tv_holiday_title);
            mHolidayGregorianDayOfMonthTextView = view.findViewById(R.id.tv_holiday_gregorian_dayOfMonth);
        }
    }
}
