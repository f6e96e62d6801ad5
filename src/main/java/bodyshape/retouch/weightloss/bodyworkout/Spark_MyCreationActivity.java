/*
 * Shows the images saved in the app's folder on external storage as a two-column grid under a
 * large banner ad, and lets the list adapter call back to share or delete an entry by position.
 * onCreate loads the ad, fills the static imagePaths list from the folder and hands that same list
 * to the adapter, so share and delete positions index the list the grid shows. Tapping the ad
 * container closes the screen.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import app.AppConfig;
import app.CreationAdCallback;
import app.DeleteImageListener;
import app.SavedImageAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Activity to show the saved photos in a grid, with share and delete actions.
 */
public class Spark_MyCreationActivity extends Activity implements SavedImageAdapter.ItemActionListener {
    /**
     * Static, so one list is shared by every instance; onCreate clears and refills it, and the
     * adapter receives this same list object.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    public SavedImageAdapter adapter;
    public String folderName;
    public RecyclerView recyclerView;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_image);

        AdView adView = new AdView(this);
        ((LinearLayout) findViewById(R.id.adViewContainer)).addView(adView);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        adView.setAdSize(AdSize.LARGE_BANNER);

        final AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

        adView.setAdListener(new CreationAdCallback(this));

        adView.loadAd(adRequest);

        folderName = "Body Shape";

        adContainer = findViewById(R.id.ad_container);
        adContainer.setOnClickListener(new FinishClickListener());

        // Cleared before scanning so entries from an earlier visit are not shown twice.
        imagePaths.clear();

        // Load All image
        final File appFolder = new File(Environment.getExternalStorageDirectory() + "/" + folderName);

        // If Folder not Empty
        File[] filesList;
        // listFiles returns null when the folder cannot be read, so the assignment inside the
        // condition guards the loop; an existing empty folder just leaves the list empty.
        if (appFolder.isDirectory() && (filesList = appFolder.listFiles()) != null) {
            for (int index = filesList.length - 1; index >= 0; index--) {
                String file = filesList[index].toString();
                File f = new File(file);
                Log.d(f.length() + "", f.length() + "");

                // Files of 1024 bytes or less are left out of the grid and only logged: a
                // 1024-byte file is skipped, a 1025-byte one is kept.
                if (f.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    imagePaths.add(file);
                }

                System.out.println(file);
            }

            // An ascending sort followed by a reverse gives descending string order of full paths,
            // so the backward loop order has no effect on the result; for example img_2.jpg comes
            // before img_10.jpg because '2' sorts after '1'.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);

        } else {
            // Reached when the folder is missing or not a directory; imagePaths then stays empty
            // and the grid shows nothing.
            System.out.println("Empty Folder");
        }


        recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        Log.println(Log.ASSERT, "fdrssfdsf", "" + imagePaths.size());
        adapter = new SavedImageAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void share(int pos) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+" Create By : https://play.google.com/store/apps/details?id="+getPackageName());
        // pos indexes imagePaths, the same list the adapter displays; the image is attached as a
        // file URI.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(pos))));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    public void delete(int pos) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you sure you want delete this?");
        // The choice is handed to DeleteImageListener together with this activity and the tapped
        // position.
        alert.setPositiveButton("YES", new DeleteImageListener(this,pos));
        alert.setNegativeButton("NO", new CancelClickListener());
        alert.show();
    }

    /**
     * Dismisses the confirmation dialog without acting on the image.
     */
    class CancelClickListener implements DialogInterface.OnClickListener {
        public CancelClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Attached to the ad container in onCreate; a tap ends this activity.
     */
    class FinishClickListener implements View.OnClickListener {
        public FinishClickListener() {
        }

        @Override
        public void onClick(View v) {
            Spark_MyCreationActivity.this.finish();
        }
    }
}
