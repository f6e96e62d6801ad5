// Stand-in for the ad SDK's native ad: a headline and the host of its media.
package nativeads;

import ads.AdHost;

public class NativeAd {
    private final String headline;
    private final AdHost adHost = new AdHost();

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public AdHost getAdHost() {
        return adHost;
    }

    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
