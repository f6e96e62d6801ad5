/*
 * While a finger is held on the view, MainActivity's imageView is shown and its warp view is
 * hidden. Lifting the finger brings the warp view back.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.MainActivity;

public class MainTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN shows imageView and removes the warp view; ACTION_UP restores it.
        int action = motionEvent.getAction();
        // Other actions, such as MOVE or CANCEL, fall through both branches and change nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                MainActivity.getWarpView(this.activity).setVisibility(View.VISIBLE);
                this.activity.imageView.setVisibility(View.INVISIBLE);
            }
        } else {
            this.activity.imageView.setVisibility(View.VISIBLE);
            MainActivity.getWarpView(this.activity).setVisibility(View.GONE);
        }
        // Returning true consumes the DOWN event. Android only delivers the later UP to a listener
        // that does this.
        return true;
    }
}
