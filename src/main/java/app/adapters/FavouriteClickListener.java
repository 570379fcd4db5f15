/*
 * Opens ViewDetailsActivity for a tapped favourite as a request for a result with code 11, passing
 * its category name, its id and the row position it was bound at.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.Model.FavouriteList;

public class FavouriteClickListener implements View.OnClickListener {
    public final FavouriteAdapter adapter;
    public final FavouriteList.Favourite favourite;
    public final int position;

    public FavouriteClickListener(FavouriteAdapter adapter, FavouriteList.Favourite favourite, int position) {
        this.adapter = adapter;
        this.favourite = favourite;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ViewDetailsActivity.class);
        intent.putExtra("newsTitle", favourite.getCategoryName());

        // An id of 0 or below shows a toast and starts nothing. Otherwise the context is cast to
        // Activity for startActivityForResult, so the adapter must be built with an Activity
        // context or the cast throws ClassCastException.
        if (favourite.getId() > 0) {
            intent.putExtra("articalId", favourite.getId());
            // The position is the adapter index captured when the row was bound.
            intent.putExtra("position", position);
            ((Activity) adapter.context).startActivityForResult(intent, 11);
        } else {
            Toast.makeText(adapter.context, "not success", Toast.LENGTH_SHORT).show();
        }
    }
}
