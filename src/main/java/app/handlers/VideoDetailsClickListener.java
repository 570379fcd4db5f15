/*
 * Handles two clicks on the video details screen, chosen by kind. Kind 0 acts as the back button,
 * and any other kind opens WatchVideoActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Activity.WatchVideoActivity;

/**
 * Generic Click Listener for Video Details Activity actions like
 * Watch Video and Back Button Press
 */
public final class VideoDetailsClickListener implements View.OnClickListener {

    public final VideoDetailsActivity activity;
    /**
     * 0 selects back; every other value opens the player.
     */
    public final int kind;

    public VideoDetailsClickListener(VideoDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // The intent carries no extras, so WatchVideoActivity gets no data through it from
                // this screen.
                activity.startActivity(new Intent(activity, WatchVideoActivity.class));
        }
    }
}
