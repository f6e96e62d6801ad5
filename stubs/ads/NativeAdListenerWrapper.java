// Stand-in for the ad SDK's wrapper of a native ad listener.
package ads;

import nativeads.NativeAd;

public class NativeAdListenerWrapper {
    public final NativeAd.NativeAdListener listener;

    public NativeAdListenerWrapper(NativeAd.NativeAdListener listener) {
        this.listener = listener;
    }
}
