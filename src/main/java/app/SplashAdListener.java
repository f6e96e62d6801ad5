/*
 * Decides when the splash screen moves on to SelectionActivity. A loaded interstitial is shown at
 * once. Closing it launches after no delay, and a load failure launches after 500 ms, each through
 * a runnable posted on a new Handler.
 */
package app;

import android.os.Handler;

import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import ads.AdListener;
import ads.AdInterstitial;

public class SplashAdListener extends AdListener {
    public final SplashActivity activity;
    public final AdInterstitial interstitial;

    public SplashAdListener(SplashActivity activity, AdInterstitial interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The 500 ms delay gives the splash a short pause before moving on when no ad arrives.
        new Handler().postDelayed(new LaunchSelectionDelayedRunnable(this), 500);
    }

    @Override
    public void onAdClosed() {
        // A zero delay still posts the launch to the next pass of the message queue rather than
        // running it inside the callback.
        new Handler().postDelayed(new LaunchSelectionRunnable(this), 0);
    }

    @Override
    public void onAdLoaded() {
        this.interstitial.delegate.show();
    }
}
