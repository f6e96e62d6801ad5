package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class MoreButtonClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public MoreButtonClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the more-apps page in whatever app handles the VIEW action for it.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.moreAppUrl)));
    }
}
