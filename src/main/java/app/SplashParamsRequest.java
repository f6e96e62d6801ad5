package app;

import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import network.JsonRequest;
import requests.TextRequest;

public class SplashParamsRequest extends TextRequest {
    public final SplashActivity activity;

    public SplashParamsRequest(SplashActivity activity, int method, String url, JsonRequest.JsonCallback listener, JsonRequest.ResultCallback errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Sends the activity's own package name as the single app_package form field, building a new
     * map on every call.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_package", this.activity.getPackageName());
        return params;
    }
}
