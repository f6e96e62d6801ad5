/*
 * Drives the splash screen through offline, online, partial-answer, backend-down and
 * failed-interstitial starts, and checks that each ends on the selection screen. The offline tests
 * move the main looper clock by hand to pin down the two-second delay. The backend tests start the
 * local server from Screens, and tearDown restores the backend property and stops the server.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.AdSdk;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String SELECTION = SelectionActivity.class.getName();

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    @Test
    public void offlineMovesOnToSelectionAfterTwoSeconds() {
        Screens.offline();
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Idling advances the main looper's clock, so 1900 ms runs only the tasks due by then, and
        // nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The last 100 ms reaches the two-second mark, when selection starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SELECTION, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineStoresTheAnsweredIdsAndShowsTheInterstitialBeforeSelection() throws Exception {
        Screens.startBackend();
        SplashActivity splash = Screens.launch(SplashActivity.class);
        assertEquals(SELECTION, Screens.nextScreen());
        // The answered app id must reach both AppConfig and the ad SDK instance.
        assertEquals("local-app-1", AppConfig.appId);
        assertEquals("local-app-1", AdSdk.getInstance().appId);
        assertEquals("local-banner-1", AppConfig.bannerAdUnitId);
        assertEquals("local-interstitial-1", AppConfig.interstitialId);
        assertEquals("local-native-1", AppConfig.nativeAdUnitId);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void answerLackingAnIdStillMovesOnToSelection() throws Exception {
        File data = temp.newFolder();
        // A data folder whose ads answer holds only the app id, so the other ids are missing.
        File ads = new File(data, "ads/bodyshape.retouch.weightloss.bodyworkout.json");
        ads.getParentFile().mkdirs();
        Files.writeString(ads.toPath(), "{\"admob_appid\":\"local-app-1\"}");
        Screens.startBackend(data);
        Screens.launch(SplashActivity.class);
        assertEquals(SELECTION, Screens.nextScreen());
    }

    @Test
    public void backendDownMovesOnToSelection() throws Exception {
        Screens.startBackend();
        Screens.backend.stop();
        Screens.launch(SplashActivity.class);
        assertEquals(SELECTION, Screens.nextScreen());
    }

    @Test
    public void interstitialThatFailsToLoadStillMovesOnToSelection() throws Exception {
        AppConfig.interstitialId = null;
        Screens.offline();
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Drops anything started during launch, so only what follows the load is seen.
        shadowOf(splash).getNextStartedActivity();
        splash.loadInterstitial();
        // The 500 ms idled here stays under the two-second offline delay. The selection start can
        // therefore only come from the failed load, which takes more than 400 ms to lead there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SELECTION, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
