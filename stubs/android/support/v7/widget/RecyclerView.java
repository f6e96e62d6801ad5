// Stand-in for the support library's RecyclerView: it makes and binds a holder for every item at
// once (nothing is recycled) and lets its layout manager place them. It does not scroll itself:
// the layouts wrap each list in a scroll view of its layout manager's direction.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        refresh();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        refresh();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    void refresh() {
        removeAllViews();
        if (adapter != null && layoutManager != null) {
            layoutManager.layOut(this, adapter.getItemCount());
        }
    }

    /** Creates and binds the holder of one item, its view made for the given parent. */
    View itemView(ViewGroup parent, int position) {
        ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract static class LayoutManager {
        abstract void layOut(RecyclerView view, int itemCount);
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /** Tells the attached view that the data changed, so it shows the adapter's items again. */
        public final void notifyDataSetChanged() {
            if (view != null) {
                view.refresh();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
