/*
 * Retrofit callback that fills the category listing screen from a NewsDataModel reply: a slider
 * card at the top and an article list below. The slider card gets a click handler that opens the
 * detail screen for the slider's id, and the card is swapped for an empty-state layout when the
 * article list is empty. A failure stops the shimmer and shows a toast.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HomeAdapter;

import com.ralnodor.android.Activity.CategoryActivity;
import com.ralnodor.android.Activity.CategoryViewdetailsActivity;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.R;

import java.util.List;

import images.ImageLoader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryNewsCallback implements Callback<NewsDataModel> {
    public final CategoryActivity activity;

    public CategoryNewsCallback(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<NewsDataModel> call, final Response<NewsDataModel> response) {
        final NewsDataModel newsDataModel = response.body();
        // With a null body the shimmer keeps running and nothing else on the screen changes.
        if (newsDataModel != null) {
            activity.shimmerLayout.stopShimmer();
            activity.shimmerLayout.setVisibility(View.GONE);
            final NewsDataModel.Slider slider = newsDataModel.getSlider();
            slider.getId();
            ImageLoader.get().load(slider.getImageUrl()).into(activity.headImage,null);
            activity.imageDescription.setText(slider.getTitle());
            activity.dateTime.setText(slider.getUpdatedAt());
            // Appending "" turns the comment count into its decimal text, e.g. 7 becomes "7".
            activity.smsCount.setText(slider.getCommentCount() + "");
            final List<NewsDataModel.Article> articleList = newsDataModel.getArticleList();

            // The list view is looked up on each reply, and each reply replaces the stored adapter
            // with a new HomeAdapter over this reply's articles.
            activity.recyclerView = activity.findViewById(R.id.recycler_view_world);
            activity.adapter = new HomeAdapter(articleList, activity);
            activity.recyclerView.setAdapter(activity.adapter);

            final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            activity.recyclerView.setLayoutManager(layoutManager);

            activity.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Intent intent = new Intent(activity, CategoryViewdetailsActivity.class);
                    // The detail screen opens only for a positive id; an id of 0 or below shows a
                    // toast and starts nothing. The slider captured from this reply is read at tap
                    // time.
                    if (slider.getId() > 0) {
                        // The key is the same "articalId" string that the detail screens read from
                        // their intent.
                        intent.putExtra("articalId", slider.getId());
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "not success", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // An empty article list hides the slider card as well and shows notViewLayout instead;
            // a non-empty list shows the card and hides notViewLayout.
            if (articleList.isEmpty()) {
                activity.cardView.setVisibility(View.GONE);
                activity.notViewLayout.setVisibility(View.VISIBLE);
            } else {
                activity.cardView.setVisibility(View.VISIBLE);
                activity.notViewLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(final Call<NewsDataModel> call, final Throwable t) {
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
    }
}
