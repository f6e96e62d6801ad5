/*
 * Opens the system picker over images in shared external storage for a SelectionActivity, whose
 * startActivityForResult brings the chosen image back to that same activity.
 */
package app;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

public class GalleryClickListener implements View.OnClickListener {
    /**
     * The screen that starts the picker, and so the one that receives its result.
     */
    public final SelectionActivity activity;

    public GalleryClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 100 identifies the gallery pick in onActivityResult, which reads the picked image's Uri.
        this.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }
}
