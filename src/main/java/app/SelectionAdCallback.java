/*
 * Interstitial listener used by ShareAdClickListener. It shows the ad once loaded. When the ad
 * closes or fails to load, it dismisses the loading dialog, opens SelectionActivity and finishes
 * the share screen.
 */
package app;

import android.content.Intent;

import ads.AdInterstitial;
import ads.AdListener;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class SelectionAdCallback extends AdListener {
    public final ShareAdClickListener parent;
    public final AdInterstitial interstitial;
    public final LoadingDialogFragment progressDialog;

    public SelectionAdCallback(ShareAdClickListener shareAdClickListener, AdInterstitial interstitial, LoadingDialogFragment loadingDialogFragment) {
        super();
        this.parent = shareAdClickListener;
        this.interstitial = interstitial;
        this.progressDialog = loadingDialogFragment;
    }

    @Override
    public void onAdLoaded() {
        this.interstitial.delegate.show();
    }

    @Override
    public void onAdClosed() {
        this.progressDialog.dismiss();
        this.parent.activity.startActivity(new Intent(this.parent.activity.getApplicationContext(), SelectionActivity.class));
        // Finishing after the start removes the share screen from the back stack.
        this.parent.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.progressDialog.dismiss();
        // A failed load follows the same path as a close, so the user still reaches
        // SelectionActivity without an ad.
        this.parent.activity.startActivity(new Intent(this.parent.activity.getApplicationContext(), SelectionActivity.class));
        this.parent.activity.finish();
    }

}
