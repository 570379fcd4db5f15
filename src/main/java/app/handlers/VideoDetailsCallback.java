/*
 * Retrofit callback that fills the video detail screen from a VideoDetail reply. A successful
 * reply with a body stops the shimmer, reveals the content views, loads the header image with the
 * logo as placeholder, and fills title, date, view count, description and comment count. It then
 * wires the toolbar menu and the custom ad banner and lists suggested videos. A failure stops the
 * shimmer and shows a toast.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VideoSuggestedAdapter;

import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Model.VideoDetail;
import com.ralnodor.android.R;

import java.util.List;

import images.ImageLoader;
import images.ImageRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDetailsCallback implements Callback<VideoDetail> {
    public final VideoDetailsActivity activity;

    public VideoDetailsCallback(final VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(final Call<VideoDetail> call, final Response<VideoDetail> response) {
        // An unsuccessful reply or a null body changes nothing, so the shimmer keeps running.
        if (response.isSuccessful()) {
            VideoDetail videoDetail = response.body();
            if (videoDetail != null) {
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.contentText.setVisibility(View.VISIBLE);
                activity.cardView.setVisibility(View.VISIBLE);
                activity.headingLayout.setVisibility(View.VISIBLE);
                activity.commentsText.setVisibility(View.VISIBLE);
                activity.suggestedText.setVisibility(View.VISIBLE);
                activity.detailsImage.setVisibility(View.VISIBLE);
                activity.headingLayout.setVisibility(View.VISIBLE);
                VideoDetail.Article article = videoDetail.getArticle();
                // A null or empty image URL skips the load, leaving detailsImage as it was.
                if (article.getImageUrl() != null && !article.getImageUrl().isEmpty()) {
                    ImageRequest request = ImageLoader.get().load(article.getImageUrl());
                    request.placeholder(R.drawable.logo);
                    request.into(activity.detailsImage,null);
                }

                activity.nameText.setText(article.getTitle());
                activity.dateText.setText(article.getUpdatedAt());
                // Appending "" turns the count into its decimal text, e.g. 1500 becomes "1500";
                // the comment count below is handled the same way.
                activity.viewsCountText.setText(article.getViews() + "");
                activity.contentText.setText(article.getDescription());
                activity.smsText.setText(article.getCommentCount() + "");

                // The toolbar menu gets its handler only after the details have arrived.
                activity.menuToolbar.setOnMenuItemClickListener(new ToolbarMenuListener(activity, 1));

                VideoDetail.CustomAd ad = videoDetail.getCustomAd();
                // A null or empty ad image URL hides the banner; the click listener below is
                // attached to adsImage in both cases.
                if (ad.getImageUrl() != null && !ad.getImageUrl().isEmpty()) {
                    activity.bannerLayout.setVisibility(View.VISIBLE);
                    ImageLoader.get().load(ad.getImageUrl()).into(activity.adsImage,null);
                } else {
                    activity.bannerLayout.setVisibility(View.GONE);
                }
                activity.adsImage.setOnClickListener(new AdClickListener(this, ad, 0));

                List<VideoDetail.Suggested> suggestedList = videoDetail.getSuggested();
                // Unlike on the article screens, the new adapter is held only in a local and not
                // stored on the activity.
                activity.recyclerView = activity.findViewById(R.id.recycler_view_video);
                VideoSuggestedAdapter artistAdapter = new VideoSuggestedAdapter(suggestedList, activity);
                activity.recyclerView.setAdapter(artistAdapter);

                RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
                activity.recyclerView.setLayoutManager(manager);
            }
        }
    }

    @Override
    public void onFailure(final Call<VideoDetail> call, final Throwable t) {
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
    }
}
