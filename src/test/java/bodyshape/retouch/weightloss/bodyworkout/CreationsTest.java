/*
 * Robolectric tests for the saved-images screen Spark_MyCreationActivity. Each test writes files
 * of chosen sizes into the Body Shape folder under external storage, launches the screen, and
 * reads both its grid item views and the static imagePaths list. The tests cover the listing and
 * its size labels, sharing, deleting behind a confirmation dialog, scrolling to a far row, and
 * tapping an image to open ShareActivity. Where an interstitial is involved,
 * AppConfig.interstitialId is set to each entry of Screens.AD_OUTCOMES in turn.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    File folder = new File(Environment.getExternalStorageDirectory(), "Body Shape");

    /**
     * Writes a file of all-zero bytes. Only its length matters: the first test expects files of
     * 1024 bytes or fewer to be left out of the listing.
     */
    File saved(String name, int bytes) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Photo_4, at exactly 1024 bytes, should not be listed. The files are written in the order 1,
     * 3, 2, so neither creation order nor ascending name order matches the expected order of 3, 2,
     * 1.
     */
    Spark_MyCreationActivity openWithThreeImages() throws Exception {
        saved("Photo_1.png", 2000);
        saved("Photo_3.png", 5000);
        saved("Photo_2.png", 3000);
        saved("Photo_4.png", 1024);
        return Screens.launch(Spark_MyCreationActivity.class);
    }

    /** The rows of the grid's items, in order. */
    static List<View> items(Spark_MyCreationActivity creations) {
        // Flattens the grid: every child of the RecyclerView is treated as a row ViewGroup, and
        // that row's children are the items.
        List<View> items = new ArrayList<>();
        RecyclerView grid = creations.findViewById(R.id.rv_photos);
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup cells = (ViewGroup) grid.getChildAt(row);
            for (int i = 0; i < cells.getChildCount(); i++) {
                items.add(cells.getChildAt(i));
            }
        }
        return items;
    }

    @Test
    public void listsTheImagesOver1024BytesNewestPathFirstWithTheirSize() throws Exception {
        Spark_MyCreationActivity creations = openWithThreeImages();
        List<View> items = items(creations);
        assertEquals(3, items.size());
        // Sizes are whole KB, rounded down: 5000 / 1024 = 4.88 gives 4 KB, 3000 gives 2 KB, and
        // 2000 gives 1 KB.
        String[] sizes = {"4 KB", "2 KB", "1 KB"};
        for (int i = 0; i < 3; i++) {
            // Item i is expected to be Photo_(3 - i): Photo_3, then Photo_2, then Photo_1.
            assertEquals(new File(folder, "Photo_" + (3 - i) + ".png").getPath(), Spark_MyCreationActivity.imagePaths.get(i));
            assertEquals(sizes[i], ((TextView) items.get(i).findViewById(R.id.tv_size)).getText().toString());
        }
    }

    @Test
    public void aMissingFolderGivesAnEmptyGrid() {
        // No files have been written here, so the grid is expected to hold no items at all.
        assertEquals(0, items(Screens.launch(Spark_MyCreationActivity.class)).size());
    }

    @Test
    public void shareOffersTheImageToAnyApp() throws Exception {
        Spark_MyCreationActivity creations = openWithThreeImages();
        // Item 1 in the sorted order is Photo_2. Its share control should start a chooser that
        // wraps a send intent whose stream is that file's Uri.
        items(creations).get(1).findViewById(R.id.tv_share).performClick();
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(folder, "Photo_2.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Taps an item's delete control and runs the main looper until a dialog appears. It also
     * checks that no fragment is left under the empty tag.
     */
    AlertDialog confirmDelete(Spark_MyCreationActivity creations, int position) throws Exception {
        items(creations).get(position).findViewById(R.id.tv_delete).performClick();
        AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(creations.getFragmentManager().findFragmentByTag(""));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheFileAndItsRowWhetherTheAdLoadsOrFails() throws Exception {
        Spark_MyCreationActivity creations = openWithThreeImages();
        // The negative button must leave all three rows and Photo_3 on disk.
        confirmDelete(creations, 0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, items(creations).size());
        assertTrue(new File(folder, "Photo_3.png").exists());
        // Each pass deletes the top row. With left rows remaining afterwards, the file removed is
        // Photo_(left + 1): Photo_3, then Photo_2, then Photo_1. left % 2 makes the ad outcomes go
        // entry 0, then 1, then 0.
        for (int left = 2; left >= 0; left--) {
            AppConfig.interstitialId = Screens.AD_OUTCOMES[left % 2];
            // Clears the previous dialog so the wait inside confirmDelete stops only at this
            // pass's dialog.
            ShadowAlertDialog.reset();
            confirmDelete(creations, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(left, items(creations).size());
            assertFalse(new File(folder, "Photo_" + (left + 1) + ".png").exists());
            // The empty-list toast is expected only after the last delete; earlier passes expect
            // no toast at all.
            assertEquals(left == 0 ? "No Image Found.." : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLastOfTenRowsScrollsIntoViewAndItsDeleteWorks() throws Exception {
        // Ten files of 2001 to 2010 bytes, all over the 1024-byte limit.
        for (int i = 1; i <= 10; i++) {
            saved("Photo_" + i + ".png", 2000 + i);
        }
        Spark_MyCreationActivity creations = Screens.launch(Spark_MyCreationActivity.class);
        // At w360dp-h640dp-xhdpi the screen is 720 x 1280 px. Each gesture drags up the middle
        // column from y 1250 to y 150, and two of them scroll the list toward its tenth row.
        for (int drag = 0; drag < 2; drag++) {
            Screens.gesture(creations, 360, 1250, 360, 1200, 360, 150);
        }
        File last = new File(Spark_MyCreationActivity.imagePaths.get(9));
        View delete = items(creations).get(9).findViewById(R.id.tv_delete);
        // The tenth row's delete control must lie inside the window before it is tapped.
        assertTrue(Screens.centre(delete)[1] < creations.getWindow().getDecorView().getHeight());
        Screens.tap(creations, delete);
        AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(9, items(creations).size());
        assertFalse(last.exists());
    }

    @Test
    public void tappingAnImageOpensItsShareScreenEvenRowsAfterTheAd() throws Exception {
        Spark_MyCreationActivity creations = openWithThreeImages();
        // For each ad outcome, the first two rows must open ShareActivity with shareImageUri set
        // to Photo_3, then Photo_2.
        for (String interstitialId : Screens.AD_OUTCOMES) {
            AppConfig.interstitialId = interstitialId;
            for (int position = 0; position < 2; position++) {
                items(creations).get(position).findViewById(R.id.iv_image).performClick();
                assertEquals(ShareActivity.class.getName(), Screens.nextScreen());
                assertEquals(Uri.fromFile(new File(folder, "Photo_" + (3 - position) + ".png")).toString(), AppConfig.shareImageUri);
                assertNull(creations.getFragmentManager().findFragmentByTag(""));
            }
        }
    }

    @Test
    public void adContainerClosesTheScreen() {
        // Clicking the ad container is expected to finish the screen.
        Spark_MyCreationActivity creations = Screens.launch(Spark_MyCreationActivity.class);
        creations.findViewById(R.id.ad_container).performClick();
        assertTrue(creations.isFinishing());
    }
}
