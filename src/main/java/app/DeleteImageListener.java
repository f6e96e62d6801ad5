/*
 * Dialog button handler that deletes the image at a stored position. It removes the file if
 * present, drops its path from the static Spark_MyCreationActivity.imagePaths list and refreshes
 * the activity's adapter. A toast appears once no images remain.
 */
package app;

import android.content.DialogInterface;
import android.widget.Toast;

import bodyshape.retouch.weightloss.bodyworkout.Spark_MyCreationActivity;

import java.io.File;

public class DeleteImageListener implements DialogInterface.OnClickListener {
    public final Spark_MyCreationActivity activity; public final int position;

    public DeleteImageListener(Spark_MyCreationActivity spark_myCreationActivity, int position) {
        super();
        this.activity = spark_myCreationActivity;
        this.position =position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position must be within imagePaths, or get throws IndexOutOfBoundsException.
        File file = new File(Spark_MyCreationActivity.imagePaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        // The path is removed whether or not the file existed or its delete succeeded.
        Spark_MyCreationActivity.imagePaths.remove(position);
        activity.adapter.notifyDataSetChanged();
        if (Spark_MyCreationActivity.imagePaths.size() == 0) {
            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
    }

}
