/*
 * Runnable that starts SelectionActivity from the splash activity and then finishes the splash, so
 * it leaves the back stack; it does nothing else.
 */
package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;
import bodyshape.retouch.weightloss.bodyworkout.SplashActivity;

public class SplashDelayTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, SelectionActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
