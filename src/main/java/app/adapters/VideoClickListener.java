/*
 * Opens VideoDetailsActivity for a tapped video, passing its category name under video_title and
 * its id under articalId, the same id key every listener in this package uses. A non-positive id
 * shows a "not success" toast instead of starting the activity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.VideoDetailsActivity;
import com.ralnodor.android.Model.VideoList;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoList.Video video;

    public VideoClickListener(VideoAdapter adapter, VideoList.Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoDetailsActivity.class);
        intent.putExtra("video_title", video.getCategoryName());

        // For example, id 0 or -1 never reaches startActivity.
        if (video.getId() > 0) {
            intent.putExtra("articalId", video.getId());
            adapter.context.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, "not success", Toast.LENGTH_SHORT).show();
        }
    }
}
