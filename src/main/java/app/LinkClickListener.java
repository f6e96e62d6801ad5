/*
 * Click listener that opens a MoreAppItem's link with an ACTION_VIEW intent started from the
 * adapter's context.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LinkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Uri.parse accepts any string. If no app can handle the resulting intent, startActivity
        // throws ActivityNotFoundException.
        this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.item.link)));
    }

    public final ImageCardAdapter adapter;
    public final MoreAppItem item;

    public LinkClickListener(ImageCardAdapter moreAppsAdapter, MoreAppItem model) {
        super();
        this.adapter = moreAppsAdapter;
        this.item = model;
    }

}
