/*
 * Retrofit callback that fills the article detail screen from an ArticleDetails reply. Only a
 * successful reply whose message matches "Success" is used. Such a reply stops the shimmer,
 * reveals the content, fills the text and image views and builds a tappable "News Source" line. It
 * then sets the favourite icon from the bookmark flag, enables the favourite menu handler, shows
 * an optional ad banner and lists suggested articles. The source line and the ad each open their
 * link in a browser Custom Tab with a toolbar in the app's colour. A failure stops the shimmer and
 * shows a toast.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ArticleSuggestedAdapter;

import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Model.ArticleDetails;
import com.ralnodor.android.R;

import java.util.List;
import java.util.Objects;

import images.ImageLoader;
import images.ImageRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewDetailsCallback implements Callback<ArticleDetails> {
    public final ViewDetailsActivity activity;

    public ViewDetailsCallback(final ViewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ArticleDetails> call, final Response<ArticleDetails> response) {
        if (response.isSuccessful()) {
            final ArticleDetails details = response.body();
            // Both checks must pass: a null body or any message other than exactly "Success"
            // leaves the shimmer running and the screen untouched.
            if (details != null && details.getMessage().matches("Success")) {
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.descriptionLayout.setVisibility(View.VISIBLE);
                activity.contentText.setVisibility(View.VISIBLE);
                activity.cardView.setVisibility(View.VISIBLE);
                activity.detailsImage.setVisibility(View.VISIBLE);
                activity.smsText.setVisibility(View.VISIBLE);
                activity.allCommentsText.setVisibility(View.VISIBLE);
                activity.suggestedText.setVisibility(View.VISIBLE);
                activity.viewCountText.setVisibility(View.VISIBLE);

                final ArticleDetails.Article article = details.getArticle();
                // A null or empty image URL skips the load; otherwise the logo is set as the
                // request's placeholder before the image is loaded into detailsImage.
                if (article.getImageUrl() != null && !article.getImageUrl().isEmpty()) {
                    ImageRequest request = ImageLoader.get().load(article.getImageUrl());
                    request.placeholder(R.drawable.logo);
                    request.into(activity.detailsImage,null);
                }
                activity.titleToolbarText.setText(article.getCategoryName());
                activity.nameText.setText(article.getTitle());
                activity.contentText.setText(article.getDescription());
                activity.dateText.setText(article.getUpdatedAt());
                // Appending "" turns the count into its decimal text, e.g. 42 becomes "42"; the
                // comment count below is handled the same way.
                activity.viewCountText.setText(article.getViews() + "");
                activity.smsText.setText(article.getCommentCount() + "");
                activity.linksLayout.setVisibility(View.VISIBLE);
                // The prefix and URL are stored on the activity, and the spans below are measured
                // from the prefix length: "News Source: " is 13 characters, so the bold black
                // spans cover 0 to 13 and the normal span runs from 13 to the end of the text.
                activity.articleTitle = "News Source: ";
                activity.articleContent = article.getSourceUrl();
                final SpannableString str = new SpannableString(this.activity.articleTitle + this.activity.articleContent);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of a span from
                // taking on its style.
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, this.activity.articleTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, this.activity.articleTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The URL part is set back to a normal style so that only the prefix is bold.
                str.setSpan(new StyleSpan(Typeface.NORMAL), this.activity.articleTitle.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.linksText.setText(str);
                activity.linksText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Opens the source link in a Custom Tab with the app's toolbar colour.
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        // ORing with 0xff000000 sets the alpha byte to full, so the toolbar colour
                        // is opaque, e.g. 0x00123456 becomes 0xFF123456.
                        Integer colorInt = activity.getColor(R.color.purple_500) | 0xff000000;
                        final Context context = activity;
                        // The intent is freshly created and never has this extra yet, so a null
                        // session binder is always added; the Custom Tabs protocol needs only the
                        // key to be present to mark the intent as a Custom Tab request.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        final Bundle bundle = new Bundle();
                        // colorInt is autoboxed from an int and is never null here, so the toolbar
                        // colour is always added.
                        if (colorInt != null) {
                            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                        }
                        intent.putExtras(bundle);
                        // Share state 0 leaves the share button at the browser's default.
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        // The source URL is read from the article captured in this reply each time
                        // the line is tapped.
                        final Uri uri = Uri.parse(article.getSourceUrl());
                        Objects.requireNonNull(context);
                        intent.setData(uri);
                        context.startActivity(intent, null);
                    }
                });

                // Seeded from the reply's bookmark flag so that FavouriteCallback's toggle starts
                // from the server's state.
                activity.isFavourite = details.isBookmark();
                if (activity.isFavourite) {
                    activity.likeItem.setIcon(R.drawable.ic_favorite);
                } else {
                    activity.likeItem.setIcon(R.drawable.ic_favorite_border);
                }
                activity.hasChanged = true;
                // The favourite item gets its handler only here, once its state is known; kind 1
                // sends the toggle request.
                activity.likeItem.setOnMenuItemClickListener(new ViewMenuClickListener(activity, 1));

                final ArticleDetails.CustomAd ad = details.getCustomAd();
                // A null or empty ad image URL hides the banner, but the click listener below is
                // attached to adsImage in both cases.
                if (ad.getImageUrl() != null && !ad.getImageUrl().isEmpty()) {
                    activity.bannerLayout.setVisibility(View.VISIBLE);
                    ImageLoader.get().load(ad.getImageUrl()).into(activity.adsImage,null);
                } else {
                    activity.bannerLayout.setVisibility(View.GONE);
                }
                activity.adsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Opens the ad link in a Custom Tab with the app's toolbar colour.
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Builds the same Custom Tab intent as the source link above; only the URL
                        // differs.
                        Integer colorInt = activity.getColor(R.color.purple_500) | 0xff000000;
                        final Context context = activity;
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        final Bundle bundle = new Bundle();
                        if (colorInt != null) {
                            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                        }
                        intent.putExtras(bundle);
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        // The tab opens the ad's action URL, not the image URL shown in the
                        // banner.
                        final Uri uri = Uri.parse(ad.getActionUrl());
                        Objects.requireNonNull(context);
                        intent.setData(uri);
                        context.startActivity(intent, null);
                    }
                });

                List<ArticleDetails.Suggested> suggestedList = details.getSuggested();

                // The list view is looked up on each reply, and the new adapter is stored as
                // viewAdapter on the activity.
                activity.recyclerView = activity.findViewById(R.id.recycler_view_details);
                activity.viewAdapter = new ArticleSuggestedAdapter(suggestedList, activity);
                activity.recyclerView.setAdapter(activity.viewAdapter);

                RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
                activity.recyclerView.setLayoutManager(manager);
            }
        }
    }

    @Override
    public void onFailure(final Call<ArticleDetails> call, final Throwable t) {
        // A failure stops the shimmer so the screen does not look like it is still loading, and it
        // does not reveal the hidden content views.
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Unable to process", Toast.LENGTH_SHORT).show();
    }
}
