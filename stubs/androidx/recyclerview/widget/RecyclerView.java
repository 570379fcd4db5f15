// Stands in for AndroidX RecyclerView: creates and binds one row per item, without recycling or scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    Adapter<?> adapter;
    LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    /** Every row is laid out anyway, so the size hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null && layout != null) {
            layout.fill(this, adapter);
        }
    }

    /**
     * Only notifyDataSetChanged exists; RecyclerView's Adapter also has item-range notifications
     * such as notifyItemInserted.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }

        View row(RecyclerView parent, int position) {
            // The view type is always 0 here; RecyclerView asks getItemViewType, which this
            // Adapter lacks.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        abstract void fill(RecyclerView view, Adapter<?> adapter);
    }
}
