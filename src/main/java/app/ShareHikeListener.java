/*
 * Click listener that passes its activity and the fixed package-name string shown to
 * ShareActivity.shareVia on each tap.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareHikeListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareHikeListener(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.shareVia(this.activity,"com.bsb.hike");
    }

}
