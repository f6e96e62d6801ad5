/*
 * Sends a click on the privacy policy screen through the activity's normal back handling, the same
 * as the back key.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.PrivacyPolicyActivity;

public class PrivacyPolicyBackListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyBackListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
