/*
 * Retrofit callback that fills the category article detail screen from an ArticleDetails reply. On
 * a successful reply with a body it stops the shimmer placeholder, reveals the detail views, loads
 * the header image, fills the text fields, enables the favourite menu and lists suggested
 * articles. A failure only stops the shimmer and shows a toast. It writes straight into the
 * activity's public fields, so those views must be bound before the call is enqueued.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ArticleSuggestedAdapter;

import com.ralnodor.android.Activity.CategoryViewdetailsActivity;
import com.ralnodor.android.Model.ArticleDetails;
import com.ralnodor.android.R;

import java.util.List;

import images.ImageLoader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetailsCallback implements Callback<ArticleDetails> {
    public final CategoryViewdetailsActivity activity;

    public CategoryDetailsCallback(final CategoryViewdetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ArticleDetails> call, final Response<ArticleDetails> response) {
        // An unsuccessful HTTP status or a null body leaves the screen untouched and the shimmer
        // still running; the user sees no message.
        if (response.isSuccessful()) {
            final ArticleDetails details = response.body();
            if (details != null) {
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.headingLayout.setVisibility(View.VISIBLE);
                activity.contentText.setVisibility(View.VISIBLE);
                activity.detailsImage.setVisibility(View.VISIBLE);
                activity.smsDetailsText.setVisibility(View.VISIBLE);
                activity.commentsText.setVisibility(View.VISIBLE);
                activity.suggestText.setVisibility(View.VISIBLE);
                activity.viewText.setVisibility(View.VISIBLE);

                final ArticleDetails.Article article = details.getArticle();
                // The image load is skipped for a null or empty URL, so detailsImage keeps
                // whatever it already shows.
                if (article.getImageUrl() != null && !article.getImageUrl().isEmpty()) {
                    ImageLoader.get().load(article.getImageUrl()).into(activity.detailsImage,null);
                }
                // The favourite toggle is wired only after the article has loaded;
                // FavouriteMenuListener takes the article id from this activity's intent.
                activity.menuToolbar.setOnMenuItemClickListener(new FavouriteMenuListener(activity));

                activity.titleText.setText(article.getCategoryName());
                activity.nameText.setText(article.getTitle());
                activity.contentText.setText(article.getDescription());
                activity.dateText.setText(article.getUpdatedAt());
                // Appending "" turns the count into its decimal text, e.g. 42 becomes "42"; the
                // comment count below is handled the same way.
                activity.viewText.setText(article.getViews() + "");
                activity.smsDetailsText.setText(article.getCommentCount() + "");

                final List<ArticleDetails.Suggested> suggestedList = details.getSuggested();

                // The list view is looked up on each reply, and each reply replaces the stored
                // adapter with a new one over this reply's suggestions.
                activity.recyclerView = activity.findViewById(R.id.recycler_view_Category);
                activity.adapter = new ArticleSuggestedAdapter(suggestedList,activity);
                activity.recyclerView.setAdapter(activity.adapter);

                final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onFailure(final Call<ArticleDetails> call, final Throwable t) {
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
    }
}
