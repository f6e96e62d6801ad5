/*
 * Handles a tap on the privacy policy screen's back control by running the activity's normal back
 * handling.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.PrivacyPolicyActivity;

public class PrivacyPolicyBackClickListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyBackClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // onBackPressed gives the same result as the system back key.
        activity.onBackPressed();
    }
}
