/*
 * Finishes the save flow that MainDismissListener starts. A loaded interstitial is shown at once.
 * When the ad closes or fails to load, the listener dismisses the loading dialog and toasts the
 * saved path. It then puts that path in AppConfig.shareImageUri, opens ShareActivity and finishes
 * MainActivity.
 */
package app;

import android.content.Intent;
import android.widget.Toast;

import bodyshape.retouch.weightloss.bodyworkout.R;
import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

import ads.AdListener;
import ads.AdInterstitial;

public class ShareAdListener extends AdListener {
    public final LoadingDialogFragment dialog;
    public final MainDismissListener parent;
    public final AdInterstitial interstitial;

    public ShareAdListener(MainDismissListener parent, AdInterstitial interstitial, LoadingDialogFragment dialog) {
        this.parent = parent;
        this.interstitial = interstitial;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        this.dialog.dismiss();
        // savedPath was written earlier onto the activity.
        Toast.makeText(this.parent.activity.getApplicationContext(), parent.activity.getString(R.string.picture_save) + " " + this.parent.activity.savedPath, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(parent.activity, ShareActivity.class);
        // The path goes into AppConfig before the share screen starts.
        AppConfig.shareImageUri = parent.activity.savedPath;
        this.parent.activity.startActivity(intent);
        // Finishing MainActivity means back from the share screen does not return to the editor.
        this.parent.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The failure path repeats the close path, so the user reaches the share screen whether or
        // not an ad appears.
        this.dialog.dismiss();
        Toast.makeText(this.parent.activity.getApplicationContext(), parent.activity.getString(R.string.picture_save) + " " + this.parent.activity.savedPath, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(parent.activity, ShareActivity.class);
        AppConfig.shareImageUri = parent.activity.savedPath;
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // Navigation waits for onAdClosed, which follows after the shown ad is dismissed.
        this.interstitial.delegate.show();
    }
}
