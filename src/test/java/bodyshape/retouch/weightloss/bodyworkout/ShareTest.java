/*
 * Opens the share screen on a real PNG written to the cache. The tests check that it shows the
 * image, sends it with the share text, starts nothing for a missing file, and leaves by back or
 * home. @Before sets AppConfig.shareImageUri before launching, so a test that needs another path
 * changes it and launches a second screen.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.AppConfig;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    ShareActivity share;

    @Before
    public void openShareScreen() throws Exception {
        File saved = SelectionTest.image("saved.png", Bitmap.CompressFormat.PNG);
        AppConfig.shareImageUri = saved.getPath();
        share = Screens.launch(ShareActivity.class);
    }

    @Test
    public void showsTheImageAndSharesItToWhatsAppOrAnyApp() throws Exception {
        assertNotNull(((ImageView) share.findViewById(R.id.share_image)).getDrawable());
        // The first button sends to one set package; the second sets none, leaving the choice to
        // any app.
        String[] packages = {"com.whatsapp", null};
        int[] buttons = {R.id.btn_twitter, R.id.btn_whatsapp};
        for (int i = 0; i < 2; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent send = Screens.nextStarted();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(share.getString(R.string.share_text_description)
                    + "https://play.google.com/store/apps/details?id=bodyshape.retouch.weightloss.bodyworkout", send.getStringExtra(Intent.EXTRA_TEXT));
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void aMissingImageIsNotShared() {
        // The screen in the field keeps its own path; only the screen launched next sees this
        // missing file.
        AppConfig.shareImageUri = new File(share.getCacheDir(), "missing.png").getPath();
        ShareActivity noImage = Screens.launch(ShareActivity.class);
        noImage.findViewById(R.id.btn_whatsapp).performClick();
        // Checked without running the looper, so this shows that no share started at the click
        // itself.
        assertNull(shadowOf(noImage).getNextStartedActivity());
    }

    @Test
    public void backClosesTheShareScreen() {
        share.findViewById(R.id.btn_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void homeGoesToSelectionAfterTheInterstitialLoadsOrFails() throws Exception {
        for (String interstitialId : Screens.AD_OUTCOMES) {
            AppConfig.interstitialId = interstitialId;
            // Each outcome needs a fresh screen, because the home click finishes the old one; this
            // local hides the field.
            ShareActivity share = Screens.launch(ShareActivity.class);
            share.findViewById(R.id.btn_fb).performClick();
            assertEquals(SelectionActivity.class.getName(), Screens.nextScreen());
            assertTrue(share.isFinishing());
            assertNull(share.getFragmentManager().findFragmentByTag(""));
        }
    }
}
