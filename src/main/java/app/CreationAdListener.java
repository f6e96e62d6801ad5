/*
 * Reacts to the interstitial that CreationClickListener starts loading. A loaded ad is shown at
 * once. Closing it or failing to load both remove the loading dialog and open
 * Spark_MyCreationActivity. SelectionActivity stays open underneath.
 */
package app;

import android.content.Intent;

import bodyshape.retouch.weightloss.bodyworkout.Spark_MyCreationActivity;

import ads.AdListener;
import ads.AdInterstitial;

public class CreationAdListener extends AdListener {
    public final LoadingDialogFragment dialog;
    public final CreationClickListener parent;
    public final AdInterstitial interstitial;

    public CreationAdListener(CreationClickListener parent, AdInterstitial interstitial, LoadingDialogFragment dialog) {
        this.parent = parent;
        this.interstitial = interstitial;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        this.dialog.dismiss();
        this.parent.activity.startActivity(new Intent(this.parent.activity, Spark_MyCreationActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The failure path does the same as closing, so the user still reaches the creations
        // screen when no ad arrives.
        this.dialog.dismiss();
        this.parent.activity.startActivity(new Intent(this.parent.activity, Spark_MyCreationActivity.class));
    }

    @Override
    public void onAdLoaded() {
        // Showing leads to onAdClosed later, and that is where navigation happens.
        this.interstitial.delegate.show();
    }
}
