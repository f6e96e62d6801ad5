/*
 * Start screen where the user picks a photo from the gallery or the camera. The decoded,
 * size-bounded bitmap is stored in the static selectedBitmap, and MainActivity is started to edit
 * it. On creation it loads a native ad, asks for camera and storage permissions on API 23 and
 * above, works out the image bounds from the screen, and wires the buttons to outside listener
 * classes. It also posts a request for a horizontal list of other apps. Back opens BackActivity
 * and finishes this screen.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import app.AppConfig;
import app.AppUtils;
import app.CameraClickListener;
import app.GalleryClickListener;
import app.CreationClickListener;
import app.ImageCardAdapter;
import app.MoreAppItem;
import app.MoreButtonClickListener;
import app.NativeAdLoadedListener;
import app.PrivacyButtonClickListener;
import app.SelectionAdListener;
import app.SelectionCollectionRequest;
import app.SelectionErrorListener;
import app.SelectionMoreAppsListener;
import app.ShareAppClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import ads.AdListenerWrapper;
import ads.AdLoader;
import ads.AdLoaderBuilder;
import ads.AdLoaderClient;
import ads.AdRequest;
import ads.MediationAdapterCreator;
import ads.NativeAdListenerWrapper;
import ads.NativeAdOptions;
import ads.NativeAdOptionsParcel;

import com.android.volley.Request;

import java.io.File;
import java.util.ArrayList;

public class SelectionActivity extends Activity {
    /**
     * Read when a 9062 result arrives; Uri.fromFile is called on it there, so it must point at the
     * camera output by then.
     */
    public File cameraFile;
    /**
     * Static so MainActivity can read it after starting. It is written only in onActivityResult.
     */
    public static Bitmap selectedBitmap;
    public ImageCardAdapter moreAppsAdapter;
    /**
     * Static width bound set in onCreate, equal to the screen width minus dpToPx(4).
     */
    public static int selectedSize;
    public ArrayList<MoreAppItem> items;

    public ImageView galleryButton, cameraButton, backButton, logoButton, moreButton, privacyButton;
    public String moreAppUrl = "https://apps.example/moreapp/moreapp.php";

    public RecyclerView recyclerView;
    public float maxHeight;
    public float maxWidth;

    /**
     * Static accessors for outside listener classes; the setter returns the adapter it stored.
     */
    public static ImageCardAdapter getMoreAppsAdapter(SelectionActivity selectionActivity) {
        return selectionActivity.moreAppsAdapter;
    }

    public static ImageCardAdapter setMoreAppsAdapter(SelectionActivity selectionActivity, ImageCardAdapter adapter) {
        selectionActivity.moreAppsAdapter = adapter;
        return adapter;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_selection);
        // Replaces the VM policy with one that has no checks enabled. This switches off any VM
        // checks set earlier for the process, including the platform's check on file URIs passed
        // to other apps.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        LinearLayout layout = (LinearLayout) findViewById(R.id.ad_view_container);

        String adUnitId = AppConfig.nativeAdUnitId;
        Context context = SelectionActivity.this;
        AppUtils.checkNotNull(context, "context cannot be null");
        // Each builder step below sits in its own try, so a RemoteException in one step is logged
        // and the later steps still run.
        AdLoaderBuilder adLoaderBuilder = AdLoaderClient.getInstance().newAdLoaderBuilder(context, adUnitId, new MediationAdapterCreator());

        try {
            adLoaderBuilder.forNativeAd(new NativeAdListenerWrapper(new NativeAdLoadedListener(SelectionActivity.this, layout)));
        } catch (RemoteException e) {
            AppUtils.logWarning("Failed to add google native ad listener", e);
        }

        try {
            adLoaderBuilder.withAdListener(new AdListenerWrapper(new SelectionAdListener()));
        } catch (RemoteException e) {
            AppUtils.logWarning("Failed to set AdListener.", e);
        }

        try {
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(new NativeAdOptions.Builder().build()));
        } catch (RemoteException e) {
            AppUtils.logWarning("Failed to specify native ad options", e);
        }

        // If build fails, adLoader stays null and no ad is requested; the rest of the screen is
        // set up anyway.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AppUtils.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.AdRequestBuilder().build());
        }

        // Runtime permission checks exist only from API 23. Below that, permissions are granted at
        // install and nothing is asked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is also used for the gallery result, but
            // permission results and activity results arrive through separate callbacks, so the
            // two do not clash.
            if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            }
        }

        PreferenceManager.getDefaultSharedPreferences(SelectionActivity.this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Upper bounds used when decoding the picked image. For example, on a 1080x1920 screen, if
        // AppUtils.dpToPx returns 12 and 258, the bounds are 1068 x 1662.
        maxWidth = displayMetrics.widthPixels - AppUtils.dpToPx(SelectionActivity.this, 4);
        maxHeight = displayMetrics.heightPixels - AppUtils.dpToPx(SelectionActivity.this, 86);

        DisplayMetrics screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        // Uses the same width bound as maxWidth, as an int. For example, a 1080-pixel-wide screen
        // with dpToPx(4) returning 12 gives 1068.
        selectedSize = screenMetrics.widthPixels - AppUtils.dpToPx(SelectionActivity.this, 4);
        int availableHeight = screenMetrics.heightPixels - AppUtils.dpToPx(SelectionActivity.this, 86);

        galleryButton = (ImageView) findViewById(R.id.button_gallery);
        cameraButton = (ImageView) findViewById(R.id.button_camera);
        recyclerView = (RecyclerView) findViewById(R.id.list_more_app);

        galleryButton.setOnClickListener(new GalleryClickListener(SelectionActivity.this));
        cameraButton.setOnClickListener(new CameraClickListener(SelectionActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectionActivity.this, LinearLayout.HORIZONTAL, false));
        // Queued on the request queue from AppUtils. SelectionMoreAppsListener handles the
        // response and SelectionErrorListener handles failures, and the list has no adapter until
        // then.
        AppUtils.getRequestQueue(this).add(new SelectionCollectionRequest(SelectionActivity.this, Request.Method.POST, moreAppUrl, new SelectionMoreAppsListener(SelectionActivity.this), new SelectionErrorListener(SelectionActivity.this)));

        backButton = (ImageView) findViewById(R.id.button_back);
        backButton.setOnClickListener(new CreationClickListener(SelectionActivity.this));

        logoButton = (ImageView) findViewById(R.id.logo_btn);
        logoButton.setOnClickListener(new ShareAppClickListener(SelectionActivity.this));

        moreButton = (ImageView) findViewById(R.id.more_btn);
        moreButton.setOnClickListener(new MoreButtonClickListener(SelectionActivity.this));

        privacyButton = (ImageView) findViewById(R.id.privacy_btn);
        privacyButton.setOnClickListener(new PrivacyButtonClickListener(SelectionActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Finishing here removes this screen from the back stack, so leaving BackActivity does not
        // come back to it.
        startActivity(new Intent(SelectionActivity.this, BackActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled picks are ignored. Code 100 reads the gallery result from the intent's data.
        // Code 9062 reads the camera output from cameraFile.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                try {
                    // A missing result intent or data throws inside the try. The catch turns that,
                    // and any decode failure, into a toast without starting MainActivity.
                    selectedBitmap = AppUtils.decodeBitmap(SelectionActivity.this, intent.getData(), maxWidth, maxHeight);
                    // Both calls get the same bounds, and the float bounds are cast to int for
                    // scaleToFit, which drops any fraction.
                    selectedBitmap = AppUtils.scaleToFit(SelectionActivity.selectedBitmap, (int) maxWidth, (int) maxHeight);
                    startActivity(new Intent(SelectionActivity.this, MainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SelectionActivity.this, "Can't load image.", Toast.LENGTH_SHORT).show();
                }
            }
            // The codes differ, so at most one branch runs even though this is not an else-if.
            if (requestCode == 9062) {
                try {
                    // A null cameraFile also throws inside the try and ends in the toast.
                    selectedBitmap = AppUtils.decodeBitmap(SelectionActivity.this, Uri.fromFile(this.cameraFile), maxWidth, maxHeight);
                    selectedBitmap = AppUtils.scaleToFit(SelectionActivity.selectedBitmap, (int) maxWidth, (int) maxHeight);
                    startActivity(new Intent(SelectionActivity.this, MainActivity.class));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(SelectionActivity.this, "Can't load image.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granted or not, both branches request all three permissions again while any of them is
        // missing and the system would still prompt for one. After "don't ask again" a request is
        // denied at once without a prompt, so it is not repeated.
        if (requestCode == 100) {
            // Only grantResults[0], the camera result, picks the branch. An empty array, which
            // arrives when the prompt was interrupted, counts as denied.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                            && (shouldShowRequestPermissionRationale("android.permission.CAMERA") || shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") || shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                        requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                        return;
                    }
                    return;
                }
                return;
            }
            // The granted branch runs the same re-request test, which covers camera being granted
            // while a storage permission is still missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                        && (shouldShowRequestPermissionRationale("android.permission.CAMERA") || shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE") || shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                    requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                    return;
                }
                return;
            }
            return;
        }
    }
}
