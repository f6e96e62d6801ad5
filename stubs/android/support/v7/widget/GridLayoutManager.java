// Stand-in for the support library's GridLayoutManager: rows of spanCount items.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Builds all items at once in rows of spanCount; the library recycles.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    void layOut(RecyclerView view, int itemCount) {
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < itemCount; i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(view.getContext());
                view.addView(row);
            }
            row.addView(view.itemView(row, i));
        }
    }
}
