package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;
import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class SplashNavigationCallback implements Response.ErrorListener {
    public final SplashActivity activity;

    public SplashNavigationCallback(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only these three result types lead to the selection screen. Any other result, including null,
        // leaves the splash where it is.
        if (error instanceof ServerError || error instanceof NoConnectionError ||
                error instanceof TimeoutError) {
            Intent intent = new Intent(activity, SelectionActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
