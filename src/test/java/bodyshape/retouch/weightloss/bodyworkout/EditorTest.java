/*
 * Robolectric tests for the MainActivity editor and its WarpView mesh. Before each test, a 300 x
 * 200 red bitmap is placed in SelectionActivity's statics, the editor is launched, and the warp
 * view is drawn once onto an off-screen canvas of the same size. Touches are sent straight to a
 * view with touch and drag, or through Screens helpers for tests that go by on-screen position.
 * The tests check how each mode moves the mesh vertices against originalVerts, that the border
 * stays put, the before and compare controls, and saving (including a save folder that cannot be
 * made).
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The four mode buttons; tapping one should highlight it alone.
     */
    static final int[] MODE_BUTTONS = {R.id.main_slimhor, R.id.main_slimver, R.id.main_stretch, R.id.main_shrink};
    MainActivity editor;
    WarpView warp;

    @Before
    public void openEditor() {
        // Set before launch. The save test expects the written image to be 300 x 200 and red, so
        // the editor opens on this picture.
        SelectionActivity.selectedSize = 300;
        SelectionActivity.selectedBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        SelectionActivity.selectedBitmap.eraseColor(Color.RED);
        editor = Screens.launch(MainActivity.class);
        warp = editor.warpView;
        warp.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Builds an event whose down time and event time are both now, and hands it to the view
     * itself, with no hit testing by the window.
     */
    void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A down at fromX, a move every 5 units up to toX, then an up at toX. For example, 130 to 150
     * sends moves at 135, 140, 145 and 150.
     */
    void drag(float fromX, float toX, float y) {
        touch(warp, MotionEvent.ACTION_DOWN, fromX, y);
        for (float x = fromX + 5; x <= toX; x += 5) {
            touch(warp, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(warp, MotionEvent.ACTION_UP, toX, y);
    }

    /** How far vertex i lies from the point (x, y). */
    static double distance(float[] verts, int i, float x, float y) {
        // Vertices are stored interleaved, with x at 2i and y at 2i + 1.
        return Math.hypot(verts[2 * i] - x, verts[2 * i + 1] - y);
    }

    /**
     * Each mesh row has meshWidth + 1 vertices. A vertex is on the border if it is in the first or
     * last row, or if its index modulo columns is 0 or columns - 1; those vertices must equal the
     * originals exactly.
     */
    static void assertBorderFixed(WarpView warp) {
        int columns = warp.meshWidth + 1;
        for (int i = 0; i < warp.vertexCount; i++) {
            if (i < columns || i >= warp.vertexCount - columns || i % columns == 0 || i % columns == columns - 1) {
                assertEquals(warp.originalVerts[2 * i], warp.verts[2 * i], 0);
                assertEquals(warp.originalVerts[2 * i + 1], warp.verts[2 * i + 1], 0);
            }
        }
    }

    @Test
    public void eachModeWarpsTheMeshItsOwnWayAndLeavesTheBorder() {
        int near = 16 * (warp.meshWidth + 1) + 25; // the vertex at (150, 64), 4 units below the drag
        float[] grid = warp.originalVerts;
        // Vertical slimming pushes the vertex near the drag away from the point (150, 60).
        editor.findViewById(R.id.main_slimver).performClick();
        drag(130, 150, 60);
        assertTrue(distance(warp.verts, near, 150, 60) > distance(grid, near, 150, 60));
        assertBorderFixed(warp);
        // A copy is kept because the next drag could change warp.verts in place.
        float[] grown = warp.verts.clone();

        // Shrink runs on top of the grown mesh, with no reset, so the vertex is expected to move
        // back toward its grid position.
        editor.findViewById(R.id.main_shrink).performClick();
        drag(130, 150, 60);
        assertTrue(distance(warp.verts, near, grid[2 * near], grid[2 * near + 1]) < distance(grown, near, grid[2 * near], grid[2 * near + 1]));

        // Each later mode starts from the even grid, so its effect is measured alone.
        warp.reset();
        editor.findViewById(R.id.main_slimhor).performClick();
        drag(130, 150, 60);
        // Horizontal slimming pulls the vertex toward the drag point instead.
        assertTrue(distance(warp.verts, near, 150, 60) < distance(grid, near, 150, 60));
        assertBorderFixed(warp);

        warp.reset();
        editor.findViewById(R.id.main_stretch).performClick();
        drag(130, 150, 60);
        // Stretch should move the vertex right while leaving its y within 0.001.
        assertTrue(warp.verts[2 * near] > grid[2 * near]);
        assertEquals(grid[2 * near + 1], warp.verts[2 * near + 1], 0.001);
        assertBorderFixed(warp);
    }

    @Test
    public void beforeRestoresTheEvenGrid() {
        // This drag is in whatever mode the editor opens with. Vertex 892 is 17 * 51 + 25, so row
        // 17 and column 25, at (150, 68), which is right on the drag's line.
        drag(100, 200, 68);
        assertNotEquals(150, warp.verts[2 * 892], 0.001);
        editor.findViewById(R.id.bottom_before_btn).performClick();
        assertArrayEquals(warp.originalVerts, warp.verts, 0);
        assertEquals(150, warp.verts[2 * 892], 0.001); // column 25 of 50 on a 300 px wide image
    }

    @Test
    public void holdingCompareShowsTheOriginalAndReleasingTheWarp() {
        // Holding compare should show the plain image and take the warp view out of layout (GONE).
        // Releasing should make the image INVISIBLE and bring the warp view back.
        View compare = editor.findViewById(R.id.main_slim_view);
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, editor.imageView.getVisibility());
        assertEquals(View.GONE, warp.getVisibility());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.INVISIBLE, editor.imageView.getVisibility());
        assertEquals(View.VISIBLE, warp.getVisibility());
    }

    /**
     * Sends taps and drags by screen position on a 720 x 1280 px screen, with a picture as large
     * as the selection screen allows. This checks that each control still gets its own touches
     * when the picture fills the space.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void everyControlTakesItsOwnTapOverTheTallestPicture() throws Exception {
        SelectionActivity selection = Screens.launch(SelectionActivity.class);
        // The selection screen's maxWidth x maxHeight gives the largest picture the editor is
        // handed.
        SelectionActivity.selectedBitmap = Bitmap.createBitmap((int) selection.maxWidth, (int) selection.maxHeight, Bitmap.Config.ARGB_8888);
        MainActivity editor = Screens.launch(MainActivity.class);
        WarpView warp = editor.warpView;
        warp.draw(new Canvas(SelectionActivity.selectedBitmap.copy(Bitmap.Config.ARGB_8888, true)));
        int highlight = editor.getResources().getColor(R.color.color_highlight);
        for (int chosen : MODE_BUTTONS) {
            Screens.tap(editor, editor.findViewById(chosen));
            for (int button : MODE_BUTTONS) {
                int color = ((ColorDrawable) editor.findViewById(button).getBackground()).getColor();
                // Only the chosen button carries the highlight colour; every other mode button's
                // background colour is 0.
                assertEquals(button == chosen ? highlight : 0, color);
            }
        }
        float[] middle = Screens.centre(warp);
        Screens.tap(editor, editor.findViewById(R.id.main_slimver));
        // An 80 px horizontal drag through the warp view's centre in vertical slim mode must
        // change the mesh.
        Screens.gesture(editor, middle[0] - 40, middle[1], middle[0], middle[1], middle[0] + 40, middle[1]);
        assertFalse(Arrays.equals(warp.originalVerts, warp.verts));
        Screens.tap(editor, editor.findViewById(R.id.bottom_before_btn));
        assertArrayEquals(warp.originalVerts, warp.verts, 0);

        float[] compare = Screens.centre(editor.findViewById(R.id.main_slim_view));
        View window = editor.getWindow().getDecorView();
        // Sent to the decor view, so the window's hit testing has to route the touch to the
        // compare control.
        touch(window, MotionEvent.ACTION_DOWN, compare[0], compare[1]);
        assertEquals(View.VISIBLE, editor.imageView.getVisibility());
        touch(window, MotionEvent.ACTION_UP, compare[0], compare[1]);
        assertEquals(View.VISIBLE, warp.getVisibility());

        Screens.tap(editor, editor.findViewById(R.id.bottom_save_btn));
        assertEquals(ShareActivity.class.getName(), Screens.nextScreen());
        assertTrue(new File(AppConfig.shareImageUri).exists());
        // A fresh editor, so that its rotate-left control is expected to close that editor.
        MainActivity another = Screens.launch(MainActivity.class);
        Screens.tap(another, another.findViewById(R.id.crop_image_menu_rotate_left));
        assertTrue(another.isFinishing());
    }

    @Test
    public void saveWritesTheImageWithTheBarAndOpensTheShareScreenWhetherTheAdLoadsOrFails() throws Exception {
        // Each ad outcome runs in its own newly launched editor.
        for (String interstitialId : Screens.AD_OUTCOMES) {
            AppConfig.interstitialId = interstitialId;
            MainActivity editor = Screens.launch(MainActivity.class);
            editor.findViewById(R.id.bottom_save_btn).performClick();
            assertEquals(ShareActivity.class.getName(), Screens.nextScreen());
            assertTrue(editor.isFinishing());
            assertNull(editor.getFragmentManager().findFragmentByTag(""));
            File saved = new File(AppConfig.shareImageUri);
            assertEquals("Body Shape", saved.getParentFile().getName());
            // The toast text should end with the saved file's path.
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(saved.getPath()));
            Bitmap image;
            try (FileInputStream in = new FileInputStream(saved)) {
                image = BitmapFactory.decodeStream(in);
            }
            assertEquals(300, image.getWidth());
            assertEquals(200, image.getHeight());
            assertEquals(Color.RED, image.getPixel(5, 5));
            // A pixel 12 px in from the bottom-right corner, at (288, 188), should carry the
            // button colour, while (5, 5) keeps the picture's red.
            assertEquals(editor.getResources().getColor(R.color.button), image.getPixel(300 - 12, 200 - 12));
        }
    }

    @Test
    public void aSaveFolderThatCannotBeMadeIsToldAndTheEditorStays() throws Exception {
        // A regular file, so a folder under it cannot be created.
        File notAFolder = File.createTempFile("storage", ".txt");
        ShadowEnvironment.setExternalStorageDirectory(new File(notAFolder, "sdcard").toPath());
        editor.findViewById(R.id.bottom_save_btn).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        // Waits for the saving dialog to close. The test then expects the error toast, no new
        // screen, and an editor that is still open.
        AppHost.runUntil(() -> !saving.isShowing());
        assertFalse(saving.isShowing());
        assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }
}
