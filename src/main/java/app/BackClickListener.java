/*
 * Click listener that calls finish on the BackActivity passed to its constructor, closing that
 * screen on each tap.
 */
package app;

import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;

public class BackClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackClickListener(BackActivity back) {
        super();
        this.activity = back;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
