/*
 * Opens ViewDetailsActivity for a tapped suggested article, passing its category name as newsTitle
 * and its id as articalId, or shows a short toast when the id is not positive.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Model.ArticleDetails;

public class ArticleSuggestedClickListener implements View.OnClickListener {
    public final ArticleSuggestedAdapter adapter;
    public final ArticleDetails.Suggested suggested;

    public ArticleSuggestedClickListener(ArticleSuggestedAdapter adapter, ArticleDetails.Suggested suggested) {
        this.adapter = adapter;
        this.suggested = suggested;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ViewDetailsActivity.class);
        intent.putExtra("newsTitle", suggested.getCategoryName());

        // An id of 0 or below never starts the activity; for example, id 0 shows "not success" and
        // the intent built above is dropped.
        if (suggested.getId() > 0) {
            intent.putExtra("articalId", suggested.getId());
            adapter.context.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, "not success", Toast.LENGTH_SHORT).show();
        }
    }
}
