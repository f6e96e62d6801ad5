/*
 * Ad listener for BackActivity whose load and open callbacks are empty; it keeps no reference to
 * the activity.
 */
package app;

import ads.AdListener;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;

public class BackAdCallback extends AdListener {
    public BackAdCallback(BackActivity back) {
        super();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
