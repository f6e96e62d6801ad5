/*
 * Click listener that calls ShareActivity.shareVia for its activity with the fixed string "1.4",
 * the same value ShareDefaultListener passes.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareAltListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareAltListener(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.shareVia(this.activity,"1.4");
    }

}
