package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.MainActivity;
import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import network.ApiEmptyResult;
import network.ApiErrorResult;
import network.ApiResponse;
import network.ApiResult;
import network.ApiSuccessResult;

public class SplashNavigationCallback implements ApiResponse.ResultCallback {
    public final SplashActivity activity;

    public SplashNavigationCallback(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onError(ApiResult apiResult) {
        // Only these three result types lead to the main screen. Any other result, including null,
        // leaves the splash where it is.
        if (apiResult instanceof ApiSuccessResult || apiResult instanceof ApiErrorResult ||
                apiResult instanceof ApiEmptyResult) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
