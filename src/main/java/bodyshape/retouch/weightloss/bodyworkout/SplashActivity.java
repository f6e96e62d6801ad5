/*
 * Startup screen that goes fullscreen and then branches on connectivity. When online it posts a
 * POST request for ad settings through the shared request queue, and its callbacks take over from
 * there. When offline it schedules SplashDelayTask after two seconds. loadInterstitial separately
 * prepares an interstitial ad and attaches a SplashAdListener that holds it.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import ads.AdInterstitial;
import ads.AdRequest;

import app.AdConfigCallback;
import app.AppConfig;
import app.AppUtils;
import app.SplashAdListener;
import app.SplashDelayTask;
import app.SplashNavigationCallback;
import app.SplashParamsRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SplashActivity extends AppCompatActivity {

    public static AdInterstitial interstitialAd;

    public void loadInterstitial() {
        AdInterstitial adInterstitial = new AdInterstitial(this);
        adInterstitial.setAdUnitId(AppConfig.interstitialId);
        AdRequest request = new AdRequest.AdRequestBuilder().build();
        // Loading starts through the ad's delegate with the built request data, and the listener
        // is registered afterwards with this activity and the ad.
        adInterstitial.delegate.loadAd(request.requestData);

        adInterstitial.setAdListener(new SplashAdListener(this, adInterstitial));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //top info, battery hide
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
                connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so both checks are
        // needed before treating the device as online.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            String url = "https://ads.example/Ad/getAds.php";

            Request paramsRequest = new SplashParamsRequest(this, Request.Method.POST, url, new AdConfigCallback(this), new SplashNavigationCallback(this));
            // One attempt only: a 10000 ms timeout, zero retries and a backoff multiplier of 1.0.
            paramsRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
            AppUtils.getRequestQueue(this).add(paramsRequest);
        } else {
            // The Handler is created on the main thread during onCreate, so the task runs there
            // after 2000 ms.
            new Handler().postDelayed(new SplashDelayTask(this), 2000);
        }
    }
}
