/*
 * A banner view that loads a single ad through BannerAdLoader and reports progress to an optional
 * ApEventsListener. load uses an atomic flag so only one load can start per banner.
 * ApBannerListener receives the loader's callbacks and either shows the ad at once through
 * showLoadedAd or hands it to the listener. setSize must be called before load for the size to be
 * used.
 */
package com.ap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApBanner extends BaseBannerView {
    /**
     * Only load sets this, so any later load on the same banner reports "Ad already active".
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private Context appContext;

    ApEventsListener eventsListener;

    BannerAdLoader adLoader;
    private int adWidth, adHeight;

    public ApBanner(Context context) {
        super(context);
        setupView();
    }

    public ApBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public ApBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public ApBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void setupView() {
        // The loader gets the application context rather than the context the view was inflated
        // with.
        appContext = getContext().getApplicationContext();
        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the banner is centred in its parent.
        p.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        setLayoutParams(p);
    }

    // Shows the loaded ad in the banner and reports it as opened.
    static void showLoadedAd(ApBanner banner, AdResponse response) {
        banner.adLoader.show(banner, response, new ApBannerShowCallback(banner));
        final ApEventsListener eventsListener = banner.eventsListener;
        if (eventsListener != null) {
            eventsListener.onOpened();
        }
    }

    @Override
    public void destroy() {
        // If load never ran, adLoader is unset and the method returns here. It also returns when
        // the loader declines to destroy, and in both cases onClosed is not sent.
        if (!loading.get() || !this.adLoader.destroy())
            return;

        super.destroy();

        final ApEventsListener eventsListener = this.eventsListener;
        if (eventsListener != null) {
            eventsListener.onClosed();
        }
    }

    public void load() {
        if (!loading.compareAndSet(false, true)) {
            final ApEventsListener eventsListener = this.eventsListener;
            if (eventsListener != null) {
                eventsListener.onFailed("Ad already active");
            }
        } else {
            // A custom size is used only from 300 x 50 upward. For example, setSize(320, 50)
            // builds a sized loader, while setSize(300, 49) falls back to the default one. Note
            // the loader takes height before width.
            this.adLoader = adWidth > 299 && adHeight > 49
                    ? new BannerAdLoader(appContext, adHeight, adWidth)
                    : new BannerAdLoader(appContext);
            adLoader.load(new ApBannerListener(this));
        }
    }

    public void setEventsListener(ApEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void setSize(int width, int height) {
        this.adWidth = width;
        this.adHeight = height;
    }
}
