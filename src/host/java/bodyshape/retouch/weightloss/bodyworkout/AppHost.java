package bodyshape.retouch.weightloss.bodyworkout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.AppUtils;

import backend.BackendServer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the backend replacement on this machine, SplashActivity from the
 * launcher, the main looper run until the splash starts the next screen, and that screen launched.
 * Run it with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * The setting that points the app's requests at this machine: with it set to, say,
     * http://127.0.0.1:8080, a request keeps its path and query but goes to that address instead of
     * the URL's own host.
     */
    public static final String BACKEND_PROPERTY = "backend.url";

    /** Hands the app its request queue, one that follows the setting at each request and caches nothing. */
    public static void useBackendSetting() {
        AppUtils.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> {
            String local = System.getProperty(BACKEND_PROPERTY);
            return local == null ? url : local + url.replaceFirst("^\\w+://[^/]*", "");
        }))) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                // Straight to the network: a caching queue holds back a request while another to the
                // same URL is unanswered, and a run may end before its answer is delivered.
                request.setShouldCache(false);
                return super.add(request);
            }
        };
        AppUtils.requestQueue.start();
    }

    /** Runs the main looper, its clock moving with real time, until done holds or 15 s have passed. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(new File("stubs/backend/data"));
        System.setProperty(BACKEND_PROPERTY, backend.url());
        useBackendSetting();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Started: " + splash.getLocalClassName());
            runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError("The splash started no screen");
            }
            Robolectric.buildActivity(SelectionActivity.class, next).setup();
            System.out.println("Reached: " + next.getComponent().getShortClassName().substring(1));
        } finally {
            System.clearProperty(BACKEND_PROPERTY);
            backend.stop();
        }
    }
}
