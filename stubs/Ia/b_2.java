// Stand-in for the ad SDK's native ad loader (obfuscated Ia.b_2): loads by the AdListener rules and
// hands a NativeAd headed with the ad unit id to the builder's native listener.
package Ia;

import eb.Or;

import android.content.Context;

import nativeads.NativeAd;

public class b_2 {
    private final Or builder;

    public b_2(Context context, Or builder) {
        this.builder = builder;
    }

    public void a(c_2 request) {
        ads.AdListener.reportLoad(builder.adUnitId, () -> builder.adListener == null ? null : builder.adListener.listener,
                () -> builder.nativeListener.listener.onNativeAdLoaded(new NativeAd(builder.adUnitId)));
    }
}
