package app;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class BackCollectionRequest extends StringRequest {
    /**
     * The activity argument is not kept; only method, url and the two callbacks reach StringRequest.
     */
    public BackCollectionRequest(BackActivity context, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Every request posts the single field data=collection.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", "collection");
        return params;
    }
}
