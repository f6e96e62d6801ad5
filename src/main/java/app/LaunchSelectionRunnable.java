/*
 * Opens SelectionActivity and finishes the splash screen. SplashAdListener posts it with no delay
 * once the ad is closed.
 */
package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class LaunchSelectionRunnable implements Runnable {
    public final SplashAdListener owner;

    public LaunchSelectionRunnable(SplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent i = new Intent(owner.activity, SelectionActivity.class);
        owner.activity.startActivity(i);
        // Finishing here keeps the splash off the back stack after the selection screen opens.
        owner.activity.finish();
    }
}
