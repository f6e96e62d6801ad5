// Stand-in for the ad SDK's native ad loader: loads by the AdListener rules and hands a NativeAd
// headed with the ad unit id to the builder's native listener.
package ads;

import android.content.Context;

import nativeads.NativeAd;

public class AdLoader {
    private final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        AdListener.reportLoad(builder.adUnitId, () -> builder.adListener == null ? null : builder.adListener.listener,
                () -> builder.nativeListener.listener.onNativeAdLoaded(new NativeAd(builder.adUnitId)));
    }
}
