package bodyshape.retouch.weightloss.bodyworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** What the tests share: the backend replacement, the screens the app starts, and the app's ad state. */
final class Screens {
    static final String NO_BACKEND = System.getProperty(AppHost.BACKEND_PROPERTY);
    static BackendServer backend;

    static {
        AppHost.useBackendSetting();
    }

    static void startBackend() throws Exception {
        startBackend(new File("stubs/backend/data"));
    }

    static void startBackend(File data) throws Exception {
        backend = new BackendServer(data);
        System.setProperty(AppHost.BACKEND_PROPERTY, backend.url());
    }

    static void stopBackend() {
        System.setProperty(AppHost.BACKEND_PROPERTY, NO_BACKEND);
        if (backend != null) {
            backend.stop();
        }
    }

    /** Runs the main looper until some screen is started, and returns what was started (or null). */
    static Intent nextStarted() throws InterruptedException {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        AppHost.runUntil(() -> {
            Intent next = application.peekNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                application.getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return application.getNextStartedActivity();
    }

    static String nextScreen() throws InterruptedException {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The colour the view draws at (x, y). */
    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** The interstitial ids of the two outcomes: no id fails to load, an id loads and closes. */
    static final String[] AD_OUTCOMES = {null, "interstitial-1"};

    static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen started for a result, with its request code, passing over permission requests; the list of started screens is emptied. */
    static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return started;
    }

    /** Sends one finger's touches through the activity's window, 200 ms apart: down at the first (x, y), moves through the rest, and still at the last before it lifts, so nothing flings. */
    static void gesture(Activity activity, float... xy) {
        long start = SystemClock.uptimeMillis();
        int last = xy.length - 2;
        for (int i = 0; i <= last + 4; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last + 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = Math.min(i, last);
            activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 100L * i, action, xy[at], xy[at + 1], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Where the view's centre lies in its window. */
    static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** Taps the centre of the view through the activity's window. */
    static void tap(Activity activity, View view) {
        float[] centre = centre(view);
        gesture(activity, centre[0], centre[1]);
    }
}
