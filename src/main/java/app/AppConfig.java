package app;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import nativeads.NativeAd;

/**
 * Values shared by every screen: the ad ids that AdConfigCallback reads from the ad settings, the
 * loaded native ad and the image that ShareActivity shows.
 */
public class AppConfig {
    public static String appId;
    public static String bannerAdUnitId;
    public static String interstitialId;
    public static String nativeAdUnitId;
    public static String shareImageUri;
    public static NativeAd nativeAd;

    /**
     * Shows nativeAd in place of whatever the layout holds and registers the listener for the end of
     * its media.
     */
    public static void showNativeAd(Activity activity, LinearLayout layout) {
        TextView adView = new TextView(activity);
        adView.setText(nativeAd.getHeadline());
        layout.removeAllViews();
        layout.addView(adView);
        nativeAd.getAdHost().setListener(new EmptyAdListener());
    }
}
