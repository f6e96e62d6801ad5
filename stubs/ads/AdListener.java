// Stand-in for the ad SDK's AdListener: the events an ad reports. Each does nothing unless overridden.
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {
    /** The error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    /**
     * Reports a load on the main thread to the listener set by then: with no ad unit id it fails,
     * with one it loads (onLoaded runs first). Nothing is fetched.
     */
    public static void reportLoad(String adUnitId, Supplier<AdListener> listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener target = listener.get();
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (target != null) {
                    target.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
                return;
            }
            onLoaded.run();
            if (target != null) {
                target.onAdLoaded();
            }
        });
    }
}
