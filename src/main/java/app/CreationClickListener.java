/*
 * On click, shows a blocking loading dialog and loads an interstitial ad. It then hands the dialog
 * and ad to CreationAdListener, which moves on to the creations screen.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import ads.AdInterstitial;
import ads.AdRequest;

public class CreationClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public CreationClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        // With cancel turned off, back presses and outside taps cannot close the dialog. It stays
        // until CreationAdListener dismisses it.
        loadingDialogFragment.setCancelable(false);
        // The tag is empty, so this fragment is not looked up by tag.
        loadingDialogFragment.show(this.activity.getFragmentManager(), "");
        AdInterstitial interstitialAd = new AdInterstitial(this.activity);
        // The ad unit id has to be set before loadAd is called.
        interstitialAd.setAdUnitId(AppConfig.interstitialId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // Load the interstitial; the listener opens the creations screen once it closes or fails
        interstitialAd.delegate.loadAd(adRequest.requestData);
        interstitialAd.setAdListener(new CreationAdListener(this, interstitialAd, loadingDialogFragment));
    }
}
