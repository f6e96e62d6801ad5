/*
 * Writes a bitmap as a timestamped PNG into a "Body Shape" folder at the external storage root. It
 * then asks the media scanner to index the file and dismisses the progress dialog. The toasts are
 * posted through runOnUiThread, and savedPath on MainActivity reports the outcome to
 * MainDismissListener.
 */
package app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import bodyshape.retouch.weightloss.bodyworkout.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

public class SaveBitmapTask implements Runnable {
    public final MainActivity activity;
    public final Bitmap bitmap;
    public final ProgressDialog progressDialog;

    public SaveBitmapTask(MainActivity activity, Bitmap bitmap, ProgressDialog progressDialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // File(parent, child) joins the two names, so the leading slash still puts the folder
            // inside the storage root.
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Body Shape");
            // mkdirs runs only when the folder is absent. If that fails, the else branch reports
            // it and no file is written.
            if (directory.exists() || directory.mkdirs()) {
                // The name is "Photo_" plus the current millisecond count plus ".png", so saves
                // made in different milliseconds do not collide.
                String fileName = "Photo_" + System.currentTimeMillis() + ".png";
                // savedPath holds the full path before writing; a failed write clears it again.
                this.activity.savedPath = directory.getPath() + File.separator + fileName;
                File file = new File(this.activity.savedPath);
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value 100 does not change the output.
                        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    // The scan broadcast makes the new file visible to gallery apps.
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // No path for a file that was not written, so MainDismissListener stays in the editor.
                    this.activity.savedPath = null;
                    this.activity.runOnUiThread(() -> Toast.makeText(this.activity.getApplicationContext(), "Can't save image.", Toast.LENGTH_SHORT).show());
                }
                // The one-second pause keeps the progress dialog up before finally dismisses it.
                // This happens even after a failed write.
                Thread.sleep(1000);
            } else {
                // A toast needs the main thread.
                this.activity.runOnUiThread(() -> Toast.makeText(this.activity.getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception exception) {
            // This catches an interrupted sleep and failures in the directory step. The finally
            // block still runs after it.
            exception.printStackTrace();
        } finally {
            // Closed on every path, so the dialog never stays up.
            this.progressDialog.dismiss();
        }
    }
}
