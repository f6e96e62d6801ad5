/*
 * Checks the selection screen: its native ad, its permission prompts, the listed-app cards it
 * shares with the exit screen, its pick bounds, and the gallery, camera and button flows into
 * other screens. Tests that need the list start the local backend from Screens. tearDown restores
 * the backend property and stops the server, so one test's backend does not carry into the next.
 * The image helper writes a 4:3 picture that the pick tests hand back as an activity result.
 * assertEditorOpensWithinBounds then checks the scaled bitmap the screen left in its static field.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppConfig;
import app.EmptyAdListener;

import com.lid.lib.LabelImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    /**
     * Order matters: assertArrayEquals compares the requested permissions with this array index by
     * index, and the rationale setting below uses its second entry.
     */
    static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Card i is checked against entry i % 5 of these arrays, so the sixth card (i = 5) reuses the
     * first entry.
     */
    static final int[] LABELS = {0xff2fb9e6, 0xffafd66d, 0xffee6b61, 0xff5f7dca, 0xfff07f40};
    static final int[] BACKGROUNDS = {0xffbbdefb, 0xffdcedc8, 0xffffcdd2, 0xffc5cae9, 0xffffe0b2};

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    @Test
    public void showsTheNativeAdInItsContainer() {
        AppConfig.nativeAdUnitId = "native-1";
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        LinearLayout container = selection.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertEquals("native-1", ((TextView) container.getChildAt(0)).getText().toString());
        // The native ad left in AppConfig must have an EmptyAdListener set on its host.
        assertTrue(AppConfig.nativeAd.getAdHost().getListener() instanceof EmptyAdListener);
    }

    @Test
    public void asksForPermissionsWhileAnyIsMissingAndAgainAfterADenialUnlessTheSystemNoLongerAsks() {
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        ShadowActivity.PermissionsRequest first = shadowOf(selection).getLastRequestedPermission();
        assertEquals(100, first.requestCode);
        assertArrayEquals(PERMISSIONS, first.requestedPermissions);
        // Clearing the framework's pending-request flag makes the activity treat the first prompt
        // as answered. A later requestPermissions is then recorded instead of being turned away.
        ReflectionHelpers.setField(Activity.class, selection, "mHasCurrentPermissionsRequest", false);
        // "don't ask again": the system shows no prompt and denies each request at once
        selection.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, -1, -1});
        // One grant with two denials, and still no rationale, asks nothing more; a new prompt
        // needs the system to want a rationale for a denied permission.
        selection.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0, -1, -1});
        // The last recorded request is still the first object, so neither denial above led to
        // another prompt.
        assertSame(first, shadowOf(selection).getLastRequestedPermission());
        // Now that the system wants a rationale for read storage, the same full denial must lead
        // to a fresh request.
        shadowOf(selection.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        selection.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, -1, -1});
        assertNotSame(first, shadowOf(selection).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Once all three are granted, a new selection screen makes no request at all.
        assertNull(shadowOf(Screens.launch(SelectionActivity.class)).getLastRequestedPermission());
    }

    /**
     * At w360dp and xhdpi (two pixels per dp) the window is 720 px wide, so the swipe below, from
     * x = 700 to x = 20, stays inside it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void selectionAndExitScreensShowACardPerListedAppThatOpensItsLink() throws Exception {
        Screens.startBackend();
        for (Class<? extends Activity> screen : new Class[]{SelectionActivity.class, BackActivity.class}) {
            Activity activity = Screens.launch(screen);
            RecyclerView list = activity.findViewById(R.id.list_more_app);
            // The cards come from the backend in the background. runUntil polls until all six are
            // attached, and the assertion after it fails if that never happens.
            AppHost.runUntil(() -> list.getChildCount() == 6);
            assertEquals(6, list.getChildCount());
            for (int i = 0; i < 6; i++) {
                ViewGroup card = (ViewGroup) list.getChildAt(i);
                LabelImageView image = (LabelImageView) card.getChildAt(0);
                // Each card's image also arrives later, so the test waits for its drawable before
                // sampling colours.
                AppHost.runUntil(() -> image.getDrawable() != null);
                assertNotNull(image.getDrawable());
                assertEquals(BACKGROUNDS[i % 5], ((BitmapDrawable) card.getBackground()).getBitmap().getPixel(0, 0));
                // The label colour is sampled two pixels in from the right edge, on the second row
                // of the drawn image.
                assertEquals(LABELS[i % 5], Screens.pixel(image, image.getWidth() - 2, 1));
            }
            // Intents started while the list loaded are dropped, so nextStarted below sees only
            // the one from the tap.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            float y = Screens.centre(list.getChildAt(0))[1];
            // A leftward swipe along the first card's row. gesture holds still at x = 20 before
            // lifting, so the list moves by the drag alone, with no fling.
            Screens.gesture(activity, 700, y, 650, y, 20, y);
            View sixth = list.getChildAt(5);
            // The sixth card's centre must now lie inside the window, or the tap below would land
            // off-screen.
            assertTrue(Screens.centre(sixth)[0] < activity.getWindow().getDecorView().getWidth());
            Screens.tap(activity, sixth);
            Intent link = Screens.nextStarted();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://store.example/apps/six-pack", link.getDataString());
        }
    }

    @Test
    public void aFailedListRequestShowsItsMessage() throws Exception {
        Screens.startBackend();
        // Stopping the server leaves its URL in the property, so the list request meets a refused
        // connection whose exception name shows in a toast.
        Screens.backend.stop();
        Screens.launch(SelectionActivity.class);
        AppHost.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void pickBoundsLeaveRoomForTheControlsAtTheDisplayDensity() {
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        DisplayMetrics metrics = selection.getResources().getDisplayMetrics();
        // With a delta of 0, the bounds must equal the xxhdpi display size less these exact pixel
        // margins.
        assertEquals(metrics.widthPixels - 12, selection.maxWidth, 0);
        assertEquals(metrics.heightPixels - 258, selection.maxHeight, 0);
    }

    /**
     * Writes a 2000 by 1500 (4:3) bitmap at quality 90 into the cache directory and returns the
     * file; ShareTest uses it too.
     */
    static File image(String name, Bitmap.CompressFormat format) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    static void assertEditorOpensWithinBounds(SelectionActivity selection) throws Exception {
        assertEquals(MainActivity.class.getName(), Screens.nextScreen());
        Bitmap picked = SelectionActivity.selectedBitmap;
        // The scaled picture must fit both bounds, touch at least one and keep 4:3. For example,
        // with bounds of 700 by 900, width is the limit and the picture comes out 700 by 525.
        assertTrue(picked.getWidth() <= selection.maxWidth && picked.getHeight() <= selection.maxHeight);
        assertTrue(picked.getWidth() == (int) selection.maxWidth || picked.getHeight() == (int) selection.maxHeight);
        assertEquals(4 / 3f, picked.getWidth() / (float) picked.getHeight(), 0.02f);
    }

    @Test
    public void galleryPickOpensTheEditorWithTheImageWithinBounds() throws Exception {
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        selection.findViewById(R.id.button_gallery).performClick();
        // nextForResult passes over permission requests and clears the started list, so the pick
        // is the first request that is not a permission prompt.
        ShadowActivity.IntentForResult pick = Screens.nextForResult(selection);
        assertEquals(100, pick.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri picked = Uri.fromFile(image("picked.png", Bitmap.CompressFormat.PNG));
        // The result carries the written PNG's file Uri as the picked image.
        shadowOf(selection).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEditorOpensWithinBounds(selection);
    }

    @Test
    public void cameraPhotoOpensTheEditorAndACancelledOneNothing() throws Exception {
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        selection.findViewById(R.id.button_camera).performClick();
        ShadowActivity.IntentForResult capture = Screens.nextForResult(selection);
        assertEquals(9062, capture.requestCode);
        assertEquals("temp.jpg", selection.cameraFile.getName());
        assertEquals(Uri.fromFile(selection.cameraFile), capture.intent.getParcelableExtra("output"));
        // A cancelled capture must start no screen, so nextStarted returns null.
        shadowOf(selection).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(Screens.nextStarted());

        // The JPEG is moved onto the camera file's path to act as the camera's output. The OK
        // result carries no data, so the picture can only come from that file.
        image("temp.jpg", Bitmap.CompressFormat.JPEG).renameTo(selection.cameraFile);
        shadowOf(selection).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEditorOpensWithinBounds(selection);
    }

    @Test
    public void buttonsOpenTheStorePageMoreAppsPrivacyAndOnBackTheExitScreen() throws Exception {
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        // Each click starts one intent and nextStarted takes it, so the clicks and checks must
        // stay in this order.
        selection.findViewById(R.id.logo_btn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=bodyshape.retouch.weightloss.bodyworkout", Screens.nextStarted().getDataString());
        selection.findViewById(R.id.more_btn).performClick();
        Intent more = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(selection.moreAppUrl, more.getDataString());
        selection.findViewById(R.id.privacy_btn).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), Screens.nextScreen());
        selection.onBackPressed();
        assertEquals(BackActivity.class.getName(), Screens.nextScreen());
        assertTrue(selection.isFinishing());
    }

    @Test
    public void myCreationsOpensAfterTheInterstitialLoadsOrFails() throws Exception {
        Screens.offline();
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        // A null id makes the interstitial fail to load; a set id loads it, and show reports
        // opened, then closed. Both paths must reach My Creations.
        for (String interstitialId : Screens.AD_OUTCOMES) {
            AppConfig.interstitialId = interstitialId;
            selection.findViewById(R.id.button_back).performClick();
            assertEquals(Spark_MyCreationActivity.class.getName(), Screens.nextScreen());
            // After either path, no fragment is left under that tag.
            assertNull(selection.getFragmentManager().findFragmentByTag(""));
        }
    }
}
