/*
 * Receives load callbacks for one ApBanner. With no listener, a loaded ad is shown right away;
 * otherwise it is wrapped for the listener to show. Errors are passed only to a listener.
 */
package com.ap;

final class ApBannerListener implements AdLoadCallback {
    final ApBanner banner;

    ApBannerListener(ApBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onRequest(final AdRequest request) {
    }

    @Override
    public final void onLoaded(final AdResponse adResponse) {
        if (banner.eventsListener == null) {
            ApBanner.showLoadedAd(banner, adResponse);
            return;
        }
        this.banner.eventsListener.onLoaded(new Ap360LoadedAd(this, adResponse));
    }

    @Override
    public final void onError(final Exception ex) {
        if (this.banner.eventsListener != null) {
            this.banner.eventsListener.onFailed(ex.getMessage());
        }
    }
}
