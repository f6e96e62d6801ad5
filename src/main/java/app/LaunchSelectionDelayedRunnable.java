/*
 * Opens SelectionActivity and finishes the splash screen. SplashAdListener posts it with a 500 ms
 * delay when the ad fails to load.
 */
package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class LaunchSelectionDelayedRunnable implements Runnable {
    public final SplashAdListener owner;

    public LaunchSelectionDelayedRunnable(SplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent i = new Intent(owner.activity, SelectionActivity.class);
        owner.activity.startActivity(i);
        // Finishing the splash removes it from the back stack, so back from the selection screen
        // does not return to it.
        owner.activity.finish();
    }
}
