/*
 * Handles three kinds of click, chosen by kind, with the two untyped objects cast to match that
 * kind. Kind 0 opens a video's custom ad link in a Custom Tab on the callback's activity. Kind 1
 * opens ViewDetailsActivity for an adapter article. Any other kind opens it for a slider item
 * through the home fragment. Articles and slider items with an id of zero or below only show a
 * toast.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Fragments.HomeFragment;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.Model.VideoDetail;
import com.ralnodor.android.R;

import app.adapters.HomeAdapter;

public final class AdClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value falls to the slider branch.
     */
    public final int kind;
    /**
     * The type of first and second is not checked when the listener is built; a pair that does not
     * match kind fails with ClassCastException only when the view is clicked.
     */
    public final Object first;
    public final Object second;

    public AdClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VideoDetailsCallback callback = (VideoDetailsCallback) first;
                VideoDetail.CustomAd customAd = (VideoDetail.CustomAd) second;
                // Opens the ad link in a Custom Tab with a colored toolbar
                Intent tabIntent = new Intent(Intent.ACTION_VIEW);
                // OR-ing with 0xff000000 sets the alpha byte to full, so the toolbar is always
                // opaque: 0x80112233 becomes 0xff112233.
                Integer toolbarColor = callback.activity.getColor(R.color.purple_500) | 0xff000000;
                Context context = callback.activity;
                // A new Intent has no extras, so this branch always runs. The session key marks
                // the intent as a Custom Tabs request, and a null binder means no session is
                // attached.
                if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    tabIntent.putExtras(bundle);
                }
                tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle bundle = new Bundle();
                if (toolbarColor != null) {
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                tabIntent.putExtras(bundle);
                tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // The ad supplies its own action URL, and the tab is started from the callback's
                // activity rather than from the clicked view.
                tabIntent.setData(Uri.parse(customAd.getActionUrl()));
                context.startActivity(tabIntent, null);
                return;
            case 1:
                HomeAdapter adapter = (HomeAdapter) first;
                NewsDataModel.Article article = (NewsDataModel.Article) second;
                Intent intent = new Intent(adapter.context, ViewDetailsActivity.class);
                // Zero and negative ids count as missing: an article with id 0 gets the "not
                // success" toast and no screen opens.
                if (article.getId() > 0) {
                    // CommentButtonListener reads this same key back from ViewDetailsActivity's
                    // intent, so the spelling must stay the same in both places.
                    intent.putExtra("articalId", article.getId());
                    adapter.context.startActivity(intent);
                } else {
                    Toast.makeText(adapter.context, "not success", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                HomeFragment.SliderClickHandler handler = (HomeFragment.SliderClickHandler) first;
                NewsDataModel.Slider slider = (NewsDataModel.Slider) second;
                Intent intent2 = new Intent(handler.homeFragment.activity, ViewDetailsActivity.class);
                if (slider.getId() > 0) {
                    intent2.putExtra("articalId", slider.getId());
                    // The fragment starts this intent through its own openDetails method rather
                    // than calling startActivity directly.
                    handler.homeFragment.openDetails(intent2);
                } else {
                    Toast.makeText(handler.homeFragment.activity, "not success", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
