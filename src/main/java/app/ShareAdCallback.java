/*
 * Ad listener for ShareActivity whose load and open callbacks are empty; the activity argument is
 * not kept.
 */
package app;

import ads.AdListener;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareAdCallback extends AdListener {
    public ShareAdCallback(ShareActivity shareScreenActivity) {
        super();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
