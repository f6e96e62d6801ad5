/*
 * Ad listener for Spark_MyCreationActivity whose open and load callbacks are empty; the activity
 * argument is not stored.
 */
package app;

import ads.AdListener;

import bodyshape.retouch.weightloss.bodyworkout.Spark_MyCreationActivity;

public class CreationAdCallback extends AdListener {
    public CreationAdCallback(Spark_MyCreationActivity myCreationsActivity) {
        super();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
