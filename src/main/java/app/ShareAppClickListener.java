/*
 * Opens the store details page for this app by firing a VIEW intent at a URL built from the
 * running package name.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import util.StringHelper;

public class ShareAppClickListener implements View.OnClickListener {

    public final SelectionActivity activity;

    public ShareAppClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name is appended after "id=", so the link always points at whichever package
        // is installed.
        this.activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(StringHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName())
                .toString())));
    }
}
