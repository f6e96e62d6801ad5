package app;

import android.content.DialogInterface;

import bodyshape.retouch.weightloss.bodyworkout.MainActivity;

import ads.AdInterstitial;
import ads.AdRequest;

public class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each dismissal after a save shows a loading dialog and starts a new interstitial whose listener
     * moves on to the share screen.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // SaveBitmapTask leaves no savedPath when the image was not saved: stay in the editor.
        if (this.activity.savedPath == null) {
            return;
        }
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        // Not cancelable, so it stays until ShareAdListener dismisses it on close or failure.
        loadingDialogFragment.setCancelable(false);
        loadingDialogFragment.show(this.activity.getFragmentManager(), "");
        AdInterstitial interstitialAd = new AdInterstitial(this.activity);
        interstitialAd.setAdUnitId(AppConfig.interstitialId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // Load the interstitial; the listener opens the share screen once it closes or fails
        interstitialAd.delegate.loadAd(adRequest.requestData);
        interstitialAd.setAdListener(new ShareAdListener(this, interstitialAd, loadingDialogFragment));
    }
}
