/*
 * Click listener that opens this app's store details page through an ACTION_VIEW intent.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;

import util.StringHelper;

public class RateAppListener implements View.OnClickListener {
    public final BackActivity activity;

    public RateAppListener(BackActivity back) {
        super();
        this.activity = back;
    }

    @Override
    public void onClick(View v) {
        // The id comes from getPackageName at run time, so the page matches whichever package the
        // app is installed as.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri
                .parse(StringHelper.newBuilder("https://play.google.com/store/apps/details?id=").append
                                (this.activity.getPackageName())
                        .toString())));
    }

}
