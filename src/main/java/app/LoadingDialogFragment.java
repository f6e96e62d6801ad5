package app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import bodyshape.retouch.weightloss.bodyworkout.R;

public class LoadingDialogFragment extends DialogFragment {

    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is FEATURE_NO_TITLE; it must be requested before setContentView.
        this.dialog.getWindow().requestFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_loading);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.dialog.getWindow().setLayout(-1, -2);
        return this.dialog;
    }
}
