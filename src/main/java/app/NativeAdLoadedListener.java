/*
 * Native ad callback that stores the loaded ad in the static AppConfig.nativeAd. It then calls
 * AppConfig.showNativeAd with the activity and layout given at construction.
 */
package app;

import android.app.Activity;
import android.widget.LinearLayout;

import nativeads.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.NativeAdListener {
    public final Activity activity;
    public final LinearLayout layout;

    public NativeAdLoadedListener(Activity activity, LinearLayout linearLayout) {
        super();
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onNativeAdLoaded( NativeAd nativeAd) {
         AppConfig.nativeAd = nativeAd;
         AppConfig.showNativeAd(this.activity,  this.layout);
    }
}
