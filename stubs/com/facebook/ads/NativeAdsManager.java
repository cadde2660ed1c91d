// Stand-in for Facebook Audience Network, which no registry serves: it has no ads to hand out.
package com.facebook.ads;

public class NativeAdsManager {
    public NativeAd nextNativeAd() {
        return null;
    }
}
