/*
 * Shows a failed Volley request to the user of BackActivity as a short toast holding the error's
 * message.
 */
package app;

import android.widget.Toast;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BackErrorListener implements Response.ErrorListener {
    public final BackActivity activity;

    public BackErrorListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError result) {
        // The application context keeps the toast independent of the activity window, so it can
        // still show while the activity is closing.
        Toast.makeText(this.activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
