/*
 * Editing screen for the bitmap that SelectionActivity left in its static selectedBitmap, which
 * must be set before this activity starts. The bitmap is shown in an image view and loaded into a
 * WarpView. Four mode buttons switch the WarpView mode and are highlighted through modeButtons,
 * and a before button resets the warp. Save snapshots the warp view and the bottom bar and stamps
 * the bar near the lower right corner. It then hands the result to SaveBitmapTask on a new thread
 * behind a non-cancelable progress dialog.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import app.AppConfig;
import app.MainAdListener;
import app.MainDismissListener;
import app.MainTouchListener;
import app.SaveBitmapTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MainActivity extends Activity implements View.OnClickListener {
    public WarpView warpView;
    public ImageView imageView;
    public RelativeLayout canvasLayout;
    public ImageView maskView;
    public LinearLayout bottomBar;
    public String savedPath;
    /**
     * Filled in onCreate in the order slim horizontal, stretch, slim vertical, shrink.
     * highlightMode reads all four, so it must not run before they are set.
     */
    public View[] modeButtons = new View[4];

    /**
     * Static accessor so code outside this class can reach warpView.
     */
    public static WarpView getWarpView(MainActivity mainActivity) {
        return mainActivity.warpView;
    }

    @Override
    public void onClick(View view) {
        Bitmap warpBitmap;
        Bitmap barBitmap;
        // Most cases return. Only the rotate-left button breaks out of the switch, which leads to
        // onBackPressed and closes this screen.
        switch (view.getId()) {
            case R.id.bottom_before_btn:
                warpView.reset();
                return;
            case R.id.bottom_save_btn:
                // The cache is copied with createBitmap before it is disabled, because disabling
                // the drawing cache destroys the cached bitmap.
                warpView.setDrawingCacheEnabled(true);
                warpBitmap = Bitmap.createBitmap(warpView.getDrawingCache());
                warpView.setDrawingCacheEnabled(false);
                bottomBar.setVisibility(View.GONE);
                bottomBar.setDrawingCacheEnabled(true);
                barBitmap = Bitmap.createBitmap(bottomBar.getDrawingCache());
                bottomBar.setDrawingCacheEnabled(false);
                bottomBar.setVisibility(View.GONE);
                // The result has the warp snapshot's size and config, so any part of the bar
                // beyond those bounds is cut off.
                Bitmap resultBitmap = Bitmap.createBitmap(warpBitmap.getWidth(), warpBitmap.getHeight(), warpBitmap.getConfig());
                float width = warpBitmap.getWidth();
                float height = warpBitmap.getHeight();
                float barWidth = barBitmap.getWidth();
                float barHeight = barBitmap.getHeight();
                // Both ratios keep the bar's proportions when it is scaled. For example, a
                // 1200x200 bar over a 1000x800 image has an inverse aspect of 200/1200, so it
                // becomes 1000x166. If the bar is both too wide and too tall, only the width
                // branch runs.
                float barAspect = barWidth / barHeight;
                float barInverseAspect = barHeight / barWidth;
                // shrink the bar snapshot so it fits inside the warped image
                if (barWidth > width) {
                    barBitmap = Bitmap.createScaledBitmap(barBitmap, (int) width, (int) (barInverseAspect * width), false);
                } else if (barHeight > height) {
                    barBitmap = Bitmap.createScaledBitmap(barBitmap, (int) (barAspect * height), (int) height, false);
                }
                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(warpBitmap, 0.0f, 0.0f, null);
                // Places the bar 10 pixels in from the right and bottom edges. For example, a
                // 300x60 bar on a 1000x800 image is drawn at (690, 730).
                canvas.drawBitmap(barBitmap, warpBitmap.getWidth() - barBitmap.getWidth() - 10, warpBitmap.getHeight() - barBitmap.getHeight() - 10, null);
                // ProgressDialog.show displays the dialog at once. SaveBitmapTask gets the dialog
                // along with the bitmap, and MainDismissListener reacts when the dialog is
                // dismissed.
                ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "Save", getString(R.string.saving_image), true);
                dialog.setCancelable(false);
                new Thread(new SaveBitmapTask(MainActivity.this, resultBitmap, dialog)).start();
                dialog.setOnDismissListener(new MainDismissListener(this));
                return;
            case R.id.crop_image_menu_rotate_left:
                break;
            // WarpView mode numbers used here are shrink 3, stretch 2, slim horizontal 0 and slim
            // vertical 1.
            case R.id.main_shrink:
                highlightMode(R.id.main_shrink);
                warpView.setMode(3);
                return;
            case R.id.main_stretch:
                highlightMode(R.id.main_stretch);
                warpView.setMode(2);
                return;
            case R.id.main_slimhor:
                highlightMode(R.id.main_slimhor);
                warpView.setMode(0);
                return;
            case R.id.main_slimver:
                highlightMode(R.id.main_slimver);
                warpView.setMode(1);
                return;
            default:
                return;
        }
        onBackPressed();
    }

    /**
     * Gives the button whose id is viewId the highlight colour and clears the others to
     * transparent. An id not in modeButtons clears all four.
     */
    public void highlightMode(int viewId) {
        int index = 0;
        while (index < modeButtons.length) {
            if (modeButtons[index].getId() == viewId) {
                modeButtons[index].setBackgroundColor(getResources().getColor(R.color.color_highlight));
            } else {
                modeButtons[index].setBackgroundColor(Color.TRANSPARENT);
            }
            index++;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        AdView adView = new AdView(MainActivity.this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.banner_container);
        layout.addView(adView);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adView.setAdListener(new MainAdListener(MainActivity.this));
        adView.loadAd(adRequest);

        imageView = (ImageView) findViewById(R.id.main_image);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvas);
        warpView = (WarpView) findViewById(R.id.main_image_warpview);
        // A null selectedBitmap makes getWidth throw, so this screen depends on SelectionActivity
        // having decoded a pick first.
        Bitmap bitmap = SelectionActivity.selectedBitmap;
        int width = bitmap.getWidth();
        // The canvas container takes the bitmap's pixel size. For example, a bitmap scaled to
        // 1068x1662 gives a 1068x1662 container, and both the image view and the warp view show
        // that same bitmap.
        canvasLayout.getLayoutParams().height = bitmap.getHeight();
        canvasLayout.getLayoutParams().width = width;
        imageView.setImageBitmap(SelectionActivity.selectedBitmap);
        warpView.setWarpBitmap(SelectionActivity.selectedBitmap);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        maskView = (ImageView) findViewById(R.id.main_slim_view);
        ImageView slimScaleView = (ImageView) findViewById(R.id.main_slim_scale);
        ImageView dilateScaleView = (ImageView) findViewById(R.id.main_dialate_scale);
        findViewById(R.id.main_slimhor).setOnClickListener(this);
        findViewById(R.id.main_slimver).setOnClickListener(this);
        findViewById(R.id.main_shrink).setOnClickListener(this);
        findViewById(R.id.main_stretch).setOnClickListener(this);
        findViewById(R.id.bottom_before_btn).setOnClickListener(this);
        findViewById(R.id.crop_image_menu_rotate_left).setOnClickListener(this);
        findViewById(R.id.bottom_save_btn).setOnClickListener(this);
        // Stretch, mode 2, is the starting mode, and its button is highlighted to match at the end
        // of onCreate.
        warpView.setMode(2);
        maskView.setOnTouchListener(new MainTouchListener(this));
        modeButtons[0] = findViewById(R.id.main_slimhor);
        modeButtons[1] = findViewById(R.id.main_stretch);
        modeButtons[2] = findViewById(R.id.main_slimver);
        modeButtons[3] = findViewById(R.id.main_shrink);
        highlightMode(R.id.main_stretch);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
