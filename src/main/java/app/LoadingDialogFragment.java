/*
 * Builds the full-width, title-less, see-through dialog that the ad listeners show while an
 * interstitial loads. It fills the dialog from the dialog_loading layout.
 */
package app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import bodyshape.retouch.weightloss.bodyworkout.R;

public class LoadingDialogFragment extends DialogFragment {

    /**
     * Holds the dialog made in onCreateDialog so it can be used after creation.
     */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = super.onCreateDialog(savedInstanceState);
        // It must be requested before setContentView.
        this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background means only the layout's own content is drawn.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(R.layout.dialog_loading);
        // The layout is set after setContentView; the width fills the screen and the height wraps
        // the content.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this.dialog;
    }
}
