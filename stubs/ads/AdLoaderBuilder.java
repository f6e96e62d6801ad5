// Stand-in for the ad SDK's native ad loader builder: keeps the ad unit id, the listeners and the
// options until AdLoader loads.
package ads;

import android.os.RemoteException;

public class AdLoaderBuilder {
    public final String adUnitId;
    public NativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;
    public NativeAdOptionsParcel options;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void forNativeAd(NativeAdListenerWrapper nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void withAdListener(AdListenerWrapper adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void withNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }
}
