/*
 * Tap handler for a saved image that opens ShareActivity with that image's file URI in
 * AppConfig.shareImageUri. Depending on position parity, it either runs a loading dialog and an
 * interstitial handled by ShareImageAdCallback, or sets the URI and opens the screen at once.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdInterstitial;
import ads.AdRequest;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;
import bodyshape.retouch.weightloss.bodyworkout.Spark_MyCreationActivity;

import java.io.File;

public class ShareItemClickListener implements View.OnClickListener {
    public final SavedImageAdapter adapter;
    public final int position;

    public ShareItemClickListener(SavedImageAdapter savedImageAdapter, int i) {
        super();
        this.adapter = savedImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        int i = this.position;
        // Items at even positions show an interstitial before opening the share screen
        if (i % 2 == 0) {
            LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
            loadingDialog.setCancelable(false);
            // The adapter's context must be a Spark_MyCreationActivity, or this cast throws
            // ClassCastException.
            loadingDialog.show(((Spark_MyCreationActivity)this.adapter.context).getFragmentManager(),"");
            AdInterstitial interstitialAd = new AdInterstitial(this.adapter.context);
            interstitialAd.setAdUnitId(AppConfig.interstitialId);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.delegate.loadAd(adRequest.requestData);
            interstitialAd.setAdListener(new ShareImageAdCallback(this, interstitialAd, loadingDialog));
            // Returning here leaves setting the URI and starting ShareActivity to the ad callback.
            return;
        }
        // For example, position 3 skips the ad and shares paths.get(3) directly.
        AppConfig.shareImageUri = String.valueOf(Uri.fromFile(new File(this.adapter.paths.get(i))));
        this.adapter.context.startActivity(new Intent(this.adapter.context, ShareActivity.class));
    }

}
