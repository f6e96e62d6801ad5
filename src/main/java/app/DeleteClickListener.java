/*
 * Delete button handler for one saved image. It shows a loading dialog, loads a fresh interstitial
 * for AppConfig.interstitialId and gives both to DeleteAdCallback, which deletes the item after
 * the ad.
 */
package app;

import android.view.View;

import ads.AdInterstitial;
import ads.AdRequest;

import bodyshape.retouch.weightloss.bodyworkout.Spark_MyCreationActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final SavedImageAdapter adapter;
    public final int position;

    public DeleteClickListener(SavedImageAdapter savedImageAdapter, int i) {
        super();
        this.adapter = savedImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
        // With cancel turned off, Back does not dismiss the dialog; only DeleteAdCallback does.
        loadingDialog.setCancelable(false);
        // The adapter's context must be a Spark_MyCreationActivity, or this cast throws
        // ClassCastException.
        loadingDialog.show(((Spark_MyCreationActivity)this.adapter.context).getFragmentManager(), "");
        AdInterstitial interstitialAd = new AdInterstitial(this.adapter.context);
        interstitialAd.setAdUnitId(AppConfig.interstitialId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        interstitialAd.delegate.loadAd(adRequest.requestData);
        interstitialAd.setAdListener(new DeleteAdCallback(this, interstitialAd, loadingDialog));
    }
}
