/*
 * Runnable posted by AdConfigCallback that calls loadInterstitial on the splash activity held by
 * that callback.
 */
package app;

public class SplashInitTask implements Runnable {
    public final AdConfigCallback holder;

    public SplashInitTask(AdConfigCallback jsonResponseHandler) {
        super();
        this.holder = jsonResponseHandler;
    }

    @Override
    public void run() {
        this.holder.activity.loadInterstitial();
    }

}
