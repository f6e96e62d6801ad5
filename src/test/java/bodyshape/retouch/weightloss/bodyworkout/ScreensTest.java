/*
 * Launches the editor, share, My Creations, exit and privacy screens in Robolectric and checks
 * their banners, buttons and web page through the activities' shadows. Each test sets the static
 * config it needs before launching. Screens.nextStarted and nextScreen take started intents one at
 * a time, so each assertion sees the intent started by the click just before it.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ads.AdView;

import app.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void editorShareCreationsAndExitScreensShowABannerWithTheBannerUnitId() {
        // The static selection image and its size, and a share path that names no file, are all
        // set before any launch; offline clears the active network.
        AppConfig.bannerAdUnitId = "banner-1";
        SelectionActivity.selectedSize = 300;
        SelectionActivity.selectedBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        AppConfig.shareImageUri = "/missing.png";
        Screens.offline();
        // screens[i] keeps its banner as the first child of containers[i], so the two arrays must
        // stay in step.
        Class[] screens = {MainActivity.class, ShareActivity.class, Spark_MyCreationActivity.class, BackActivity.class};
        int[] containers = {R.id.banner_container, R.id.ad_view_container, R.id.adViewContainer, R.id.ad_view_container};
        for (int i = 0; i < 4; i++) {
            Activity screen = Screens.launch(screens[i]);
            AdView banner = (AdView) ((LinearLayout) screen.findViewById(containers[i])).getChildAt(0);
            assertEquals("banner-1", banner.getAdUnitId());
            // AdView sets its text to the unit id only when its load, posted to the main looper,
            // is reported as loaded. This shows that loadAd ran with a non-empty id, not just that
            // the id was set.
            assertEquals("banner-1", banner.getText().toString());
        }
    }

    @Test
    public void exitScreenClosesRatesOrGoesBackToSelection() throws Exception {
        Screens.offline();
        BackActivity exit = Screens.launch(BackActivity.class);
        exit.findViewById(R.id.back_btn_rate).performClick();
        Intent rate = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=bodyshape.retouch.weightloss.bodyworkout", rate.getDataString());
        // nextStarted has already taken the rating intent, so the next screen here is the one the
        // yes button started.
        exit.findViewById(R.id.back_btn_yes).performClick();
        assertEquals(SelectionActivity.class.getName(), Screens.nextScreen());
        assertTrue(exit.isFinishing());

        BackActivity closed = Screens.launch(BackActivity.class);
        closed.findViewById(R.id.back_btn_close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void privacyScreenShowsThePolicyAndItsUpArrowAndAcceptClose() {
        PrivacyPolicyActivity privacy = Screens.launch(PrivacyPolicyActivity.class);
        WebView web = privacy.findViewById(R.id.web_view);
        assertEquals("https://policy.example/p/privacy-policy-this-privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        assertEquals(privacy.getString(R.string.privacy), toolbar.getTitle().toString());
        assertTrue(privacy.getActionBar().isShowing());
        View up = null;
        // The up arrow is found as the toolbar's ImageButton child, and the last such child wins;
        // with none, up stays null and performClick throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        up.performClick();
        assertTrue(privacy.isFinishing());

        PrivacyPolicyActivity accepted = Screens.launch(PrivacyPolicyActivity.class);
        accepted.findViewById(R.id.btn_accept).performClick();
        assertTrue(accepted.isFinishing());
    }
}
