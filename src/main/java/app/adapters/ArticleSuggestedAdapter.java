/*
 * Shows suggested articles in a RecyclerView, one row per ArticleDetails.Suggested. Rows are
 * inflated from home_suggested_recyclerview with the adapter's stored context, then filled in
 * onBindViewHolder from the item at that position. Each row gets an ArticleSuggestedClickListener,
 * which reads the adapter's public context field to open the article. The list is held by
 * reference, so a caller who changes it must notify the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.android.Model.ArticleDetails;
import com.ralnodor.android.R;

import java.util.List;

import images.ImageLoader;

public class ArticleSuggestedAdapter extends RecyclerView.Adapter<ArticleSuggestedAdapter.ArticleSuggestedViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    public List<ArticleDetails.Suggested> suggestions;
    public Context context;

    public ArticleSuggestedAdapter(List<ArticleDetails.Suggested> suggestions, Context context) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @NonNull
    @Override
    public ArticleSuggestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_suggested_recyclerview, parent, false);
        return new ArticleSuggestedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleSuggestedViewHolder holder, int position) {
        ArticleDetails.Suggested suggested = suggestions.get(position);

        // The image load is skipped for a null or empty URL such as "".
        if (suggested.getImageUrl() != null && !suggested.getImageUrl().isEmpty()) {
            ImageLoader.get().load(suggested.getImageUrl()).into(holder.image, null);
        }
        holder.title.setText(suggested.getTitle());
        holder.updatedAt.setText(suggested.getUpdatedAt());
        // Concatenating with "" makes a String, so the CharSequence overload of setText runs and
        // not the int overload that looks up a resource id.
        holder.commentCount.setText("" + suggested.getCommentCount());

        // A new listener is made on every bind so it captures this row's item.
        holder.itemView.setOnClickListener(new ArticleSuggestedClickListener(this, suggested));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public class ArticleSuggestedViewHolder extends RecyclerView.ViewHolder {
        public TextView title, updatedAt, commentCount;
        public ImageView image;

        public ArticleSuggestedViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.home_iv_recycler_suggested);
            title = itemView.findViewById(R.id.view_suggested_title);
            updatedAt = itemView.findViewById(R.id.suggested_date);
            commentCount = itemView.findViewById(R.id.cmnt_id);
        }
    }
}
