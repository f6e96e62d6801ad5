/*
 * Interstitial listener for ShareItemClickListener's ad path. Once loaded it shows the ad. On
 * close or load failure it dismisses the dialog, stores the chosen image's file URI string in
 * AppConfig.shareImageUri and starts ShareActivity.
 */
package app;

import android.content.Intent;
import android.net.Uri;

import ads.AdInterstitial;
import ads.AdListener;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

import java.io.File;

public class ShareImageAdCallback extends AdListener {
    public final ShareItemClickListener parent;
    public final AdInterstitial interstitial;
    public final LoadingDialogFragment progressDialog;

    public ShareImageAdCallback(ShareItemClickListener shareItemClickListener, AdInterstitial interstitial, LoadingDialogFragment loadingDialogFragment) {
        super();
        this.parent = shareItemClickListener;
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
        AppConfig.shareImageUri = String.valueOf(Uri.fromFile(new File(this.parent.adapter.paths.get(this.parent.position))));
        this.parent.adapter.context.startActivity(new Intent(this.parent.adapter.context, ShareActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.progressDialog.dismiss();
        // A load failure takes the same path, so sharing continues without an ad.
        AppConfig.shareImageUri = String.valueOf(Uri.fromFile(new File(this.parent.adapter.paths.get(this.parent.position))));
        this.parent.adapter.context.startActivity(new Intent(this.parent.adapter.context, ShareActivity.class));
    }

}
