// Stand-in for the ad SDK's interstitial ad: loads by the AdListener rules and "shows" by reporting
// opened then closed. No ad is fetched or drawn.
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AdInterstitial {
    public final Delegate delegate = new Delegate();
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public AdInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public class Delegate {
        public void loadAd(Bundle request) {
            AdListener.reportLoad(adUnitId, () -> listener, () -> loaded = true);
        }

        public void show() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded && listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            });
        }
    }
}
