/*
 * Wraps another RecyclerView adapter and inserts a Facebook native ad after every adItemInterval
 * content items, translating positions so the wrapped adapter only sees its own indices.
 * getItemCount, getItemViewType and onBindViewHolder share the interval arithmetic of isAdPosition
 * and convertAdPosition2OrgPosition. Instances come from the Builder, which fills a Param and
 * hands it to the private constructor. For a grid, the constructor checks the interval against the
 * span count and installs a span lookup so each ad fills a whole row. Ad cells request a new
 * NativeAd when bound and fill their views when the load callback arrives.
 */
package calendar.ethiopian.orthodox.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.interfaces.AdViewItemPositionListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FaceBookNativeAdsAdapter extends RecyclerViewAdapterWrapper {
    private static String TAG = FaceBookNativeAdsAdapter.class.getClass().getSimpleName();
    /**
     * onCreateViewHolder branches on this value, so a wrapped-adapter view type equal to it would
     * get an ad holder.
     */
    private static final int TYPE_FB_NATIVE_ADS = 900;
    private final Param mParam;
    AdViewItemPositionListener mOnAdViewItemPositionReachedListener;

    /**
     * Default interval set by Builder.with: five content items between ads.
     */
    private static final int AD_DISPLAY_FREQUENCY = 5;

    public void setOnAdViewItemPositionReachedListener(AdViewItemPositionListener adViewItemPositionListener) {
        this.mOnAdViewItemPositionReachedListener = adViewItemPositionListener;
    }

    private FaceBookNativeAdsAdapter(Param param) {
        super(param.adapter);
        this.mParam = param;
        // The check runs before the span lookup is installed, so an invalid grid setup throws
        // before the GridLayoutManager is touched.
        assertConfig();
        setSpanAds();
    }

    private void assertConfig() {
        if (mParam.gridLayoutManager != null) {
            int spanCount = mParam.gridLayoutManager.getSpanCount();
            // An ad fills a whole row, so the interval must be a multiple of the span count for
            // the content rows before each ad to be complete. A span of 2 with interval 5 throws,
            // while spans of 1 or 5 pass.
            if (mParam.adItemInterval % spanCount != 0) {
                throw new IllegalArgumentException(String.format("The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)", mParam.adItemInterval, spanCount));
            }
        }
    }


    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Adds one ad per full block of interval items, including a trailing one. At interval 5,
        // 10 items give 12 rows with ads at 5 and 11, and 4 items give no ads. An interval of 0
        // throws ArithmeticException here.
        int adViewCount = itemCount / mParam.adItemInterval;
        return itemCount + adViewCount;
    }

    /**
     * convert the ad view position to the real position of the origin adapter data
     */
    private int convertAdPosition2OrgPosition(int adPosition) {
        // Subtracts the number of ad slots before the position. At interval 5, position 12 maps to
        // 12 - 13/6 = 10, and position 4 maps to 4. The result only makes sense for non-ad
        // positions.
        return adPosition - (adPosition + 1) / (mParam.adItemInterval + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            return TYPE_FB_NATIVE_ADS;
        }
        // Content rows report the wrapped adapter's type for their original index.
        return super.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    private boolean isAdPosition(int position) {
        // Every (interval+1)th slot is an ad: at interval 5 these are positions 5, 11, 17 and so
        // on.
        return (position + 1) % (mParam.adItemInterval + 1) == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FB_NATIVE_ADS) {
            return onCreateAdViewHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    private RecyclerView.ViewHolder onCreateAdViewHolder(ViewGroup parent) {
        // The root of native_ad_unit must be a NativeAdLayout, or this cast throws
        // ClassCastException.
        NativeAdLayout view = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_unit, parent, false);
        return new AdViewHolder(view);
    }


    /**
     * Holds the views of one ad cell and the ad currently registered on them. loaded becomes true
     * only after an ad has been displayed, which lets binds without forced reload skip the
     * request.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout nativeAdLayout;
        LinearLayout adChoicesContainer;
        MediaView nativeAdMedia;
        MediaView nativeAdIcon;
        TextView nativeAdTitle;
        TextView nativeAdBody;
        TextView nativeAdSocialContext;
        Button nativeAdCallToAction;
        TextView nativeAdSponsoredLabel;
        NativeAd nativeAd;
        boolean loaded;

        Context getContext() {
            return nativeAdLayout.getContext();
        }

        AdViewHolder(View itemView) {
            super(itemView);

            nativeAdLayout = itemView.findViewById(R.id.native_ad_layout);

            nativeAdMedia = itemView.findViewById(R.id.native_ad_media);
            nativeAdTitle = itemView.findViewById(R.id.native_ad_title);
            nativeAdBody = itemView.findViewById(R.id.native_ad_body);
            nativeAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            nativeAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            nativeAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            nativeAdIcon = itemView.findViewById(R.id.native_ad_icon);

            // Container for the AdChoices view
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            loaded = false;
        }
    }

    private void onBindAdViewHolder(RecyclerView.ViewHolder holder) {
        final AdViewHolder vh = (AdViewHolder) holder;
        // With forceReloadAdOnBind false, a cell that already shows an ad keeps it. The Builder
        // default of true means every bind starts a fresh request.
        if (vh.loaded && !mParam.forceReloadAdOnBind) return;

        // A new ad object is made per bind, and the listener below compares callbacks against this
        // instance.
        final NativeAd nativeAd = new NativeAd(vh.getContext(), mParam.facebookPlacementId);

        // Create a native ad listener
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignore callbacks for any ad other than the one requested here
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Unregister last ad
                if (vh.nativeAd != null) {
                    // A holder is reused as rows recycle, so the previous ad is detached from
                    // these views before the new one registers on them.
                    vh.nativeAd.unregisterView();
                }
                vh.nativeAd = nativeAd;

                // Set the Text.
                vh.nativeAdTitle.setText(nativeAd.getAdvertiserName());
                vh.nativeAdBody.setText(nativeAd.getAdBodyText());
                vh.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                vh.nativeAdSponsoredLabel.setText(R.string.sponsored);
                vh.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                vh.nativeAdCallToAction.setVisibility(
                        nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);


                // Create a AdOptionsView
                AdOptionsView adOptionsView = new AdOptionsView(mParam.context, nativeAd, vh.nativeAdLayout);
                // Clearing first keeps a single options view in the container across reloads of
                // the same holder.
                vh.adChoicesContainer.removeAllViews();
                vh.adChoicesContainer.addView(adOptionsView, 0);

                // Register the icon, media and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(vh.nativeAdIcon);
                clickableViews.add(vh.nativeAdMedia);
                clickableViews.add(vh.nativeAdCallToAction);

                // Only the icon, media and call-to-action button are clickable; the title and body
                // text are not in the list.
                nativeAd.registerViewForInteraction(vh.nativeAdLayout, vh.nativeAdMedia, vh.nativeAdIcon, clickableViews);
                // Set only on a successful load. A failed load leaves the flag as it was, so a
                // holder that never showed an ad retries on its next bind even without forced
                // reload.
                vh.loaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad slots are detected through getItemViewType, and content positions are converted
        // before being delegated.
        if (getItemViewType(position) == TYPE_FB_NATIVE_ADS) {
            onBindAdViewHolder(holder);
        } else {
            super.onBindViewHolder(holder, convertAdPosition2OrgPosition(position));
        }
    }


    /**
     * Settings gathered by the Builder. A null gridLayoutManager means no span handling and no
     * interval check.
     */
    private static class Param {
        RecyclerView.Adapter adapter;
        int adItemInterval;
        int adItemStartIndex;
        int itemContainerId;
        int itemContainerLayoutRes;
        Context context;
        String facebookPlacementId;
        boolean forceReloadAdOnBind;
        GridLayoutManager gridLayoutManager;
    }

    public static class Builder {
        private final Param mParam;

        private Builder(Param param) {
            mParam = param;
        }

        /**
         * Defaults: interval 5, forced reload on, and the item_facebook_native_ad_outline layout
         * with the ad_container id. No grid is set.
         */
        public static Builder with(String facebookPlacementId, RecyclerView.Adapter adapter, Context context) {
            Param params = new Param();
            params.facebookPlacementId = facebookPlacementId;
            params.adapter = adapter;
            params.context = context;
            params.adItemInterval = AD_DISPLAY_FREQUENCY;
            params.itemContainerLayoutRes = R.layout.item_facebook_native_ad_outline;
            params.itemContainerId = R.id.ad_container;
            params.forceReloadAdOnBind = true;
            return new Builder(params);
        }

        /**
         * @param adItemInterval The number of items to show between each ad placement.
         */
        public Builder adItemInterval(int adItemInterval) {
            // Not validated here; the constructor only checks the value against a grid's span
            // count, and 0 later fails in getItemCount.
            mParam.adItemInterval = adItemInterval;
            return this;
        }

        /**
         * @param itemContainerLayoutRes The layout resource of the Ad item's container view
         * @param itemContainerId        The id of the Ad item's container view
         */
        public Builder adLayout(int itemContainerLayoutRes, int itemContainerId) {
            mParam.itemContainerLayoutRes = itemContainerLayoutRes;
            mParam.itemContainerId = itemContainerId;
            return this;
        }

        public Builder enableSpanRow(GridLayoutManager gridLayoutManager) {
            // The grid given here is checked against the interval, and its SpanSizeLookup is
            // replaced when the adapter is built.
            mParam.gridLayoutManager = gridLayoutManager;
            return this;
        }

        /**
         * @param forceReloadAdOnBind true (default) if the ad should always be reloaded, false otherwise.
         */
        public Builder forceReloadAdOnBind(boolean forceReloadAdOnBind) {
            mParam.forceReloadAdOnBind = forceReloadAdOnBind;
            return this;
        }

        /**
         * Can throw IllegalArgumentException from the constructor's grid check.
         */
        public FaceBookNativeAdsAdapter build() {
            return new FaceBookNativeAdsAdapter(mParam);
        }
    }


    private void setSpanAds() {
        if (mParam.gridLayoutManager == null) {
            return;
        }

        // Replaces any span lookup already set on this manager.
        mParam.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An ad takes the whole row.
                if (isAdPosition(position)) {
                    return mParam.gridLayoutManager.getSpanCount();
                }
                // Content items take a single span.
                return 1;
            }
        });
    }
}
