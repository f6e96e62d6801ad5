/*
 * Starts the system camera so that it writes a full picture to a fixed temp.jpg file in external
 * storage. The file is kept on SelectionActivity for when the result returns.
 */
package app;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import java.io.File;

public class CameraClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public CameraClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent cIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // cameraFile is set before launching, so it outlives this call and names the file the
        // camera writes to.
        this.activity.cameraFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        cIntent.putExtra("output", Uri.fromFile(this.activity.cameraFile));
        // The result returns to the activity's onActivityResult with request code 9062.
        this.activity.startActivityForResult(cIntent, 9062);
    }
}
