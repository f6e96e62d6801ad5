/*
 * Shows a failed Volley request on the selection screen as a short toast holding the error's
 * message.
 */
package app;

import android.widget.Toast;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SelectionErrorListener implements Response.ErrorListener {

    public final SelectionActivity activity;

    public SelectionErrorListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError result) {
        // The toast uses the application context rather than the activity itself.
        Toast.makeText(this.activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
