/*
 * Ad listener whose loaded and opened callbacks take no action. The activity passed in is not
 * stored.
 */
package app;

import bodyshape.retouch.weightloss.bodyworkout.MainActivity;

import ads.AdListener;

public class MainAdListener extends AdListener {
    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
