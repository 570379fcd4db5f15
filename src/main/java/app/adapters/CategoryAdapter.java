/*
 * Shows categories in a grid, each card tinted with the category's own color, and opens
 * CategoryActivity on tap through ItemClickListener with type 0. The adapter keeps two lists:
 * categories, the caller's list that rows are bound from, and filtered, a snapshot copy taken in
 * the constructor. The title filter set up in the constructor reads from the snapshot and writes
 * its matches back into categories, so the full set survives any number of narrowing searches.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.android.Model.CategoryList;
import com.ralnodor.android.R;

import java.util.ArrayList;
import java.util.List;

import images.ImageLoader;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<CategoryList.Category> categories;
    /**
     * Snapshot of all categories taken at construction; items the caller adds later do not appear
     * in it.
     */
    public List<CategoryList.Category> filtered;
    public Context context;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public CardView cardView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_recycler1);
            title = itemView.findViewById(R.id.category_title);
            cardView = itemView.findViewById(R.id.image__category);
        }
    }

    public CategoryAdapter(List<CategoryList.Category> categories, Context context) {
        // Title search filter over the full copy of the list; it is built but not kept
        new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<CategoryList.Category> data = new ArrayList<>();

                // A null or empty constraint restores every item from the snapshot.
                if (constraint == null || constraint.length() == 0) {
                    data.addAll(filtered);
                } else {
                    // The constraint is lowercased, then trimmed, so " Sport " becomes "sport" and
                    // matches a title such as "Sports News". A constraint of only spaces passes
                    // the length check and trims to "", which every title contains.
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (CategoryList.Category category : filtered) {
                        if (category.getTitle().toLowerCase().contains(filterPattern)) {
                            data.add(category);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = data;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared and refilled in place, so whoever built the adapter sees the filtered
                // items through the same list reference.
                categories.clear();
                categories.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
        this.categories = categories;
        // The copy is taken before any filtering, so clearing categories in publishResults never
        // loses the full set.
        this.filtered = new ArrayList<>(categories);
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context rather than the stored context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_grid_view, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, int position) {
        CategoryList.Category category = categories.get(position);

        if (category.getImageUrl() != null && !category.getImageUrl().isEmpty()) {
            ImageLoader.get().load(category.getImageUrl()).into(holder.image, null);
        }
        holder.title.setText(category.getTitle());
        // Color.parseColor expects a string such as "#FF5722" and throws IllegalArgumentException
        // on one it cannot parse.
        holder.cardView.setCardBackgroundColor(Color.parseColor(category.getColor()));

        // Type 0 tells ItemClickListener to cast its first argument to CategoryAdapter and its
        // second to a category.
        holder.itemView.setOnClickListener(new ItemClickListener(this, category, 0));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
