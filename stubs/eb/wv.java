// Stand-in for the ad SDK's wrapper (obfuscated eb.wv) of a native ad listener.
package eb;

import nativeads.NativeAd;

public class wv {
    public final NativeAd.NativeAdListener listener;

    public wv(NativeAd.NativeAdListener listener) {
        this.listener = listener;
    }
}
