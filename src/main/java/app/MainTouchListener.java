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
        // Action 0 is ACTION_DOWN, which shows imageView and removes the warp view; action 1 is
        // ACTION_UP, which restores it.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                MainActivity.getWarpView(this.activity).setVisibility(View.VISIBLE);
                this.activity.imageView.setVisibility(View.INVISIBLE);
            }
        } else {
            this.activity.imageView.setVisibility(View.VISIBLE);
            MainActivity.getWarpView(this.activity).setVisibility(View.GONE);
        }
        // Returning true consumes every event; moves and cancels change nothing.
        return true;
    }
}
