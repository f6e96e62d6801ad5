package bodyshape.retouch.weightloss.bodyworkout;

import static org.robolectric.Shadows.shadowOf;

import aa.RequestQueue;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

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
        System.setProperty(RequestQueue.BACKEND_PROPERTY, backend.url());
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
            System.clearProperty(RequestQueue.BACKEND_PROPERTY);
            backend.stop();
        }
    }
}
