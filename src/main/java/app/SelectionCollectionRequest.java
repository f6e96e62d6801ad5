/*
 * Volley string request that sends the single form field data=collection with the request. The
 * SelectionActivity argument only fills the constructor signature.
 */
package app;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SelectionCollectionRequest extends StringRequest {
    /**
     * The activity argument is not kept; only method, url and callbacks go to StringRequest.
     */
    public SelectionCollectionRequest(SelectionActivity context, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // The single entry gives the same result whatever the map's iteration order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", "collection");
        return params;
    }
}
