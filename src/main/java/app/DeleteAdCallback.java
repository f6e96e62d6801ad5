/*
 * Ad listener that completes a delete started by DeleteClickListener. It shows the interstitial
 * once loaded, then dismisses the loading dialog and asks the adapter's listener to delete the
 * stored position.
 */
package app;

import ads.AdInterstitial;
import ads.AdListener;

public class DeleteAdCallback extends AdListener {
    public final DeleteClickListener parent;
    public final AdInterstitial interstitial;
    public final LoadingDialogFragment progressDialog;

    public DeleteAdCallback(DeleteClickListener deleteClickListener, AdInterstitial interstitial, LoadingDialogFragment loadingDialogFragment) {
        super();
        this.parent = deleteClickListener;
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
        this.parent.adapter.listener.delete(this.parent.position);
    }

    /**
     * A failed load takes the same path as a close, so the delete still happens without an ad.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        this.progressDialog.dismiss();
        this.parent.adapter.listener.delete(this.parent.position);
    }
}
