/*
 * Handles taps for two adapters through one class and picks the behaviour by an int type: 0 opens
 * CategoryActivity for a category, and any other value opens ViewDetailsActivity for an article.
 * Both operands are stored as Object and cast only in onClick, so the type passed in must match
 * the adapter and item given with it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.CategoryActivity;
import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Model.CategoryList;
import com.ralnodor.android.Model.NewsDataModel;

/**
 * Click listener shared by the category grid (type 0) and the image slider (any other type).
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * first is the adapter, whose context field starts the activity, and second is the bound item.
     * The casts in onClick throw ClassCastException if these do not match type.
     */
    public final Object first, second;
    public final int type;

    public ItemClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0: {
                CategoryAdapter adapter = ((CategoryAdapter) first);
                CategoryList.Category category = ((CategoryList.Category) second);

                // This branch has no id check, so the category's title and id are sent whatever
                // the id value is.
                adapter.context.startActivity(new Intent(adapter.context, CategoryActivity.class)
                        .putExtra("news_title", category.getTitle())
                        .putExtra("articalId", category.getId())
                );
                break;
            }

            default: {
                ImageSliderAdapter adapter = ((ImageSliderAdapter) first);
                NewsDataModel.Article article = ((NewsDataModel.Article) second);

                Intent intent = new Intent(adapter.context, ViewDetailsActivity.class);

                // An id of 0 or below shows a toast instead; for example, id 7 starts the details
                // screen with articalId 7.
                if (article.getId() > 0) {
                    intent.putExtra("articalId", article.getId());
                    adapter.context.startActivity(intent);
                } else {
                    Toast.makeText(adapter.context, "not success", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
