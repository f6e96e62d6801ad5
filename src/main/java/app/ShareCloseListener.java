/*
 * Close button handler that runs the activity's back-press handling and then calls finish, so the
 * screen closes even when onBackPressed does not finish it.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.ShareActivity;

public class ShareCloseListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareCloseListener(ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
        this.activity.finish();
    }

}
