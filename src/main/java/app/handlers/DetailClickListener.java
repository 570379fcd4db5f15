/*
 * Click handler for the article detail screen: kind 0 acts as a back press, and any other kind
 * opens the comments screen for the article this screen was opened with.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.ralnodor.android.Activity.CommentsActivity;
import com.ralnodor.android.Activity.ViewDetailsActivity;

public final class DetailClickListener implements View.OnClickListener {

    public final int kind;
    public final ViewDetailsActivity activity;

    public DetailClickListener(final ViewDetailsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // The article id is forwarded under the same "articalId" key; if this screen's
                // intent has no such extra, -1 is passed on to the comments screen.
                final long register = this.activity.getIntent().getLongExtra("articalId", -1);
                this.activity.startActivity(new Intent(this.activity, CommentsActivity.class)
                        .putExtra("articalId", register));
        }
    }

}
