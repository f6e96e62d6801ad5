/*
 * Handles the splash screen's config response. It reads ad ids from each entry of the JSON
 * "result" array into AppConfig's static fields and initializes the ad SDK with the app id. It
 * then builds a shared interstitial on SplashActivity for the chosen id and starts loading it.
 * Last, it schedules SplashInitTask, which calls the splash activity's loadInterstitial.
 */
package app;

import android.os.Handler;

import ads.AdInterstitial;
import ads.AdRequest;

import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import com.android.volley.Response;

import sdk.AdSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigCallback implements Response.Listener {
    public final SplashActivity activity;

    public AdConfigCallback(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast requires Volley to deliver the body as a String.
        String str = (String) obj;
        try {
            // A missing "result" key or a body that is not JSON throws JSONException. The catch
            // then skips all ad setup, but the delayed task below still runs.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            // Every entry overwrites the same static fields, so the last entry's ids win, and the
            // SDK is initialized once per entry.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                AppConfig.appId = jSONObject.getString("admob_appid");
                AppConfig.bannerAdUnitId = jSONObject.getString("admob_banner");
                AppConfig.interstitialId = jSONObject.getString("admob_ineterstitial");
                AppConfig.nativeAdUnitId = jSONObject.getString("admob_native");
                Boolean.parseBoolean(jSONObject.getString("ads"));
                AdSdk.getInstance().initialize(this.activity, AppConfig.appId, null);
            }
            // An empty array leaves AppConfig.interstitialId as it was before this response.
            SplashActivity.interstitialAd = new AdInterstitial(this.activity.getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppConfig.interstitialId);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            SplashActivity.interstitialAd.delegate.loadAd(adRequest.requestData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs SplashInitTask on this thread's looper after 2000 ms, also after an answer it could
        // not read, so the splash moves on.
        new Handler().postDelayed(new SplashInitTask(this), 2000L);
    }

}
