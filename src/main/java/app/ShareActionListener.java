/*
 * Share button handler that forwards the row position captured at bind time to the adapter's
 * ItemActionListener.share, with no ad or dialog.
 */
package app;

import android.view.View;

public class ShareActionListener implements View.OnClickListener {
    public final SavedImageAdapter adapter;
    public final int position;

    public ShareActionListener(SavedImageAdapter savedImageAdapter, int i) {
        super();
        this.adapter = savedImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.share(this.position);
    }

}
