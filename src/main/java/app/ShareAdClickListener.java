/*
 * Click handler on ShareActivity that shows a loading dialog and requests a new interstitial for
 * AppConfig.interstitialId. It leaves the rest to SelectionAdCallback, which shows the ad and then
 * moves to SelectionActivity.
 */
package app;

import android.view.View;

import ads.AdInterstitial;
import ads.AdRequest;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareAdClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareAdClickListener(ShareActivity shareScreenActivity) {
        super();
        this.activity = shareScreenActivity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
        loadingDialog.setCancelable(false);
        // With cancel turned off, the dialog stays up until SelectionAdCallback dismisses it on
        // close or load failure.
        loadingDialog.show(this.activity.getFragmentManager(),"");
        AdInterstitial interstitialAd = new AdInterstitial(activity);
        interstitialAd.setAdUnitId(AppConfig.interstitialId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        interstitialAd.delegate.loadAd(adRequest.requestData);
        interstitialAd.setAdListener(new SelectionAdCallback(this, interstitialAd, loadingDialog));
    }
}
