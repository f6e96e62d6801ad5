package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;
import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import network.ApiEmptyResult;
import network.ApiErrorResult;
import network.ApiResult;
import network.ApiSuccessResult;
import network.JsonRequest;

public class SplashNavigationCallback implements JsonRequest.ResultCallback {
    public final SplashActivity activity;

    public SplashNavigationCallback(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(ApiResult apiResult) {
        // Only these three result types lead to the selection screen. Any other result, including null,
        // leaves the splash where it is.
        if (apiResult instanceof ApiSuccessResult || apiResult instanceof ApiErrorResult ||
                apiResult instanceof ApiEmptyResult) {
            Intent intent = new Intent(activity, SelectionActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

}
