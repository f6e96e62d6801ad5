/*
 * Click listener that hands its activity and the fixed package-name string shown to
 * ShareActivity.shareVia each time the view is tapped.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareInstagramListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareInstagramListener(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.shareVia(this.activity,"com.instagram.android");
    }
}
