/*
 * Lists home-screen news articles with image, title, description, update time and comment count.
 * Rows come from home_recyclerview. onBindViewHolder fills each row from the article at that
 * position and hands the article to an AdClickListener, with the value 1, to handle taps. The
 * article list is held by reference and not copied.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.R;

import java.util.List;

import app.handlers.AdClickListener;
import images.ImageLoader;
import images.ImageRequest;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    public List<NewsDataModel.Article> articles;
    public Context context;

    public HomeAdapter(List<NewsDataModel.Article> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_recyclerview, parent, false);
        return new HomeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        final NewsDataModel.Article article = articles.get(position);

        // The URL is trimmed before the empty check, so "  " counts as empty and no load starts.
        // getImageUrl must not return null here, because trim is called on it directly.
        if (!article.getImageUrl().trim().isEmpty()) {
            ImageRequest imageRequest = ImageLoader.get().load(article.getImageUrl());
            // The logo drawable is set on the request before into starts the load.
            imageRequest.placeholder(R.drawable.logo);
            imageRequest.into(holder.image, null);
        }

        holder.title.setText(article.getTitle());
        holder.description.setText(article.getDescription());
        holder.updatedAt.setText(article.getUpdatedAt());
        // Built as a String so setText treats it as text, not as a resource id.
        holder.commentCount.setText("" + article.getCommentCount());

        holder.itemView.setOnClickListener(new AdClickListener(this, article, 1));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Static, unlike the holders in the other adapters here, so it keeps no reference to an
     * adapter instance.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, updatedAt;
        public TextView commentCount;
        public ImageView image;

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_recycler_home);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.content_descripton);
            updatedAt = itemView.findViewById(R.id.tv_date);
            commentCount = itemView.findViewById(R.id.comment_id);
        }
    }
}
