// Stand-in for the support library's LinearLayoutManager: one row or column of items.
package android.support.v7.widget;

import android.content.Context;

/**
 * Adds all items at once; the library builds only visible ones.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    void layOut(RecyclerView view, int itemCount) {
        view.setOrientation(orientation);
        for (int i = 0; i < itemCount; i++) {
            view.addView(view.itemView(view, reverseLayout ? itemCount - 1 - i : i));
        }
    }
}
