/*
 * Click listener that moves from BackActivity to SelectionActivity.
 */
package app;

import android.content.Intent;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;
import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class BackSelectionListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackSelectionListener(BackActivity back) {
        super();
        this.activity = back;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SelectionActivity.class);
        this.activity.startActivity(intent);
        // Finishing after starting the new screen removes BackActivity from the back stack, so
        // Back from SelectionActivity does not return to it.
        this.activity.finish();
    }

}
