package app;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import network.JsonRequest;
import requests.TextRequest;

public class SelectionCollectionRequest extends TextRequest {
    /**
     * The activity argument is not kept; only method, url and callbacks go to TextRequest.
     */
    public SelectionCollectionRequest(SelectionActivity context, int method, String url, JsonRequest.JsonCallback listener, JsonRequest.ResultCallback errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", "collection");
        return params;
    }
}
