// Stands in for AndroidX GridLayoutManager: lines of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class GridLayoutManager extends LinearLayoutManager {
    final int span;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // A span below 1 is accepted here; GridLayoutManager throws IllegalArgumentException for
        // it.
        span = spanCount;
    }

    @Override
    void fill(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setOrientation(orientation);
        LinearLayout line = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                line = new LinearLayout(view.getContext());
                line.setOrientation(1 - orientation);
                line.setWeightSum(span);
                view.addView(line, reverse ? 0 : -1);
            }
            int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
            line.addView(adapter.row(view, i), orientation == 1
                    ? new LinearLayout.LayoutParams(0, wrap, 1) : new LinearLayout.LayoutParams(wrap, 0, 1));
        }
    }
}
