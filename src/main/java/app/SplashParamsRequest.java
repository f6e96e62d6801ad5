/*
 * Volley string request whose form body sends this app's package name as app_package. It keeps the
 * splash activity to read that name.
 */
package app;

import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SplashParamsRequest extends StringRequest {
    public final SplashActivity activity;

    public SplashParamsRequest(SplashActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The activity is kept because getParams reads its package name when Volley builds the
        // body.
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The running package name is sent, so the reply is for whichever package is installed.
        params.put("app_package", this.activity.getPackageName());
        return params;
    }
}
