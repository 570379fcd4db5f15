/*
 * Lists favourite articles with title, image, description, update time and comment count, and
 * offers a search filter of the same shape as CategoryAdapter's. favourites is the caller's list
 * that rows bind from, and filtered is a copy taken at construction. The filter in the constructor
 * matches titles from that copy, rewrites favourites in place and then notifies the adapter. Each
 * row's FavouriteClickListener receives the item and its bind-time position, so the details screen
 * can be opened for a result.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.android.Model.FavouriteList;
import com.ralnodor.android.R;

import java.util.ArrayList;
import java.util.List;

import images.ImageLoader;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {
    public List<FavouriteList.Favourite> favourites;
    public List<FavouriteList.Favourite> filtered;
    public Context context;

    public FavouriteAdapter(List<FavouriteList.Favourite> favourites, Context context) {
        // Title search filter over the full copy of the list; it is built but not kept
        new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<FavouriteList.Favourite> data = new ArrayList<>();

                // A null or empty constraint puts back every favourite from the copy.
                if (constraint == null || constraint.length() == 0) {
                    data.addAll(filtered);
                } else {
                    // For example, "Hello " becomes "hello", which matches the title "Hello World"
                    // as a substring.
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (FavouriteList.Favourite favourite : filtered) {
                        if (favourite.getTitle().toLowerCase().contains(filterPattern)) {
                            data.add(favourite);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = data;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared and refilled in place; the copy in filtered is untouched, so later
                // searches still start from the full set.
                favourites.clear();
                favourites.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
        this.favourites = favourites;
        // Snapshot of the list as it stands at construction.
        this.filtered = new ArrayList<>(favourites);
        this.context = context;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.favorite_recycler, parent, false);
        return new FavouriteViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FavouriteList.Favourite favourite = favourites.get(position);

        holder.title.setText(favourite.getTitle());
        // The image load is skipped for a null or empty URL.
        if (favourite.getImageUrl() != null && !favourite.getImageUrl().isEmpty()) {
            ImageLoader.get().load(favourite.getImageUrl()).into(holder.image, null);
        }
        holder.description.setText(favourite.getDescription());
        holder.updatedAt.setText(favourite.getUpdatedAt());
        // Concatenation keeps setText on its CharSequence overload.
        holder.commentCount.setText("" + favourite.getCommentCount());

        // The listener stores this item together with its bind-time index.
        holder.itemView.setOnClickListener(new FavouriteClickListener(this, favourite, position));
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, updatedAt, commentCount;
        public ImageView image;

        public FavouriteViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_newstitle);
            image = itemView.findViewById(R.id.image_recycler_favourite);
            description = itemView.findViewById(R.id.tv_name);
            updatedAt = itemView.findViewById(R.id.tv_date);
            commentCount = itemView.findViewById(R.id.sms_id);
        }
    }
}
