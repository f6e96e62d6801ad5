/*
 * Click listener that calls ShareActivity.shareVia with the fixed string "1.4" for its activity,
 * the same argument as ShareAltListener.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareDefaultListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareDefaultListener(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.shareVia(this.activity,"1.4");
    }

}
