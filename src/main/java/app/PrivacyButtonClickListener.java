/*
 * Opens the privacy policy screen when a selection screen button is clicked.
 */
package app;

import android.content.Intent;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.PrivacyPolicyActivity;
import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class PrivacyButtonClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public PrivacyButtonClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent names PrivacyPolicyActivity explicitly, so only that screen of this app can
        // answer it.
        this.activity.startActivity(new Intent(this.activity, PrivacyPolicyActivity.class));
    }
}
