// Stands in for the image slider's adapter: makes and binds the pages of a SliderView.
package slider;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class SliderAdapter<VH extends SliderAdapter.SlideViewHolder> {
    final DataSetObservable observers = new DataSetObservable();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observers.notifyChanged();
    }

    public static class SlideViewHolder {
        public final View itemView;

        public SlideViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
