package app;

import android.widget.Toast;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import network.ApiResult;
import network.JsonRequest;

public class SelectionErrorListener implements JsonRequest.ResultCallback {

    public final SelectionActivity activity;

    public SelectionErrorListener(SelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the failure message as a short toast through the application context, not the
     * activity.
     */
    @Override
    public void onErrorResponse(ApiResult result) {
        Toast.makeText(this.activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
