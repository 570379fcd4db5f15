/*
 * Turns a search response into the list on SearchActivity. Each result is converted into a
 * NewsDataModel.Article so that the home list adapter can display it. The callback stops the
 * loading shimmer, then shows or hides the "not found" container depending on whether any results
 * came back. A failed call only stops the shimmer and shows a toast.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnodor.android.Activity.SearchActivity;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.Model.SearchArticles;

import java.util.ArrayList;

import app.adapters.HomeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCallback implements Callback<SearchArticles> {
  public final SearchActivity activity;

  public SearchCallback(SearchActivity searchActivity) {
    activity = searchActivity;
  }

  @Override
  public void onResponse(Call<SearchArticles> call, Response<SearchArticles> response) {
    SearchArticles searchArticles = response.body();
    // Retrofit gives a null body for non-2xx responses; the shimmer and the previous list are then
    // left as they were.
    if (searchArticles != null) {
      activity.shimmerLayout.stopShimmer();
      activity.shimmerLayout.setVisibility(View.GONE);
      // Each response builds a new list and a new adapter, so the results replace the previous
      // search rather than adding to it.
      activity.articles = new ArrayList<>();
      activity.searchArticles = searchArticles.getArticles();
      for (SearchArticles.Article article : activity.searchArticles) {
        // The constructor arguments are positional: id, title, description, image URL, update time
        // and comment count.
        activity.articles.add(
            new NewsDataModel.Article(
                article.getId(),
                article.getTitle(),
                article.getDescription(),
                article.getImageUrl(),
                article.getUpdatedAt(),
                article.getCommentCount()));
      }
      activity.searchAdapter = new HomeAdapter(activity.articles, activity);
      activity.recyclerView.setAdapter(activity.searchAdapter);
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      // A new LinearLayoutManager is attached each time, which gives a vertical list.
      activity.recyclerView.setLayoutManager(layoutManager);
    }
    // This check reads the field set above, or the value left by an earlier search if this
    // response had no body.
    if (activity.searchArticles.isEmpty()) {
      activity.notSearchContainer.setVisibility(View.VISIBLE);
    } else {
      activity.notSearchContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void onFailure(Call<SearchArticles> call, Throwable t) {
    activity.shimmerLayout.stopShimmer();
    activity.shimmerLayout.setVisibility(View.GONE);
    Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
  }
}
