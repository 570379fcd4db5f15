// Stands in for AndroidX LinearLayoutManager: rows one after another, vertical (1) or horizontal (0), maybe reversed.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;
    final boolean reverse;

    public LinearLayoutManager(Context context) {
        this(context, 1, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any value is accepted; LinearLayoutManager rejects orientations other than 0 and 1.
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    @Override
    void fill(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setOrientation(orientation);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            view.addView(adapter.row(view, i), reverse ? 0 : -1);
        }
    }
}
