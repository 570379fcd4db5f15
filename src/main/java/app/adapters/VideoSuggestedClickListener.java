/*
 * Opens VideoDetailsActivity for a tapped suggested video, passing its category name as
 * video_title and its id as articalId, or shows a short toast when the id is not positive.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Model.VideoDetail;

public class VideoSuggestedClickListener implements View.OnClickListener {
    public final VideoSuggestedAdapter adapter;
    public final VideoDetail.Suggested suggested;

    public VideoSuggestedClickListener(VideoSuggestedAdapter adapter, VideoDetail.Suggested suggested) {
        this.adapter = adapter;
        this.suggested = suggested;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoDetailsActivity.class);
        intent.putExtra("video_title", suggested.getCategoryName());

        // An id of 0 or below starts nothing, and the intent prepared above is dropped.
        if (suggested.getId() > 0) {
            intent.putExtra("articalId", suggested.getId());
            adapter.context.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, "not success", Toast.LENGTH_SHORT).show();
        }
    }
}
