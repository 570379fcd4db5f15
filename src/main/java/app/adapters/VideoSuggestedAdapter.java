/*
 * Lists suggested videos in rows inflated from video_suggested_recyclerview, binding the image,
 * title, update time and comment count of each VideoDetail.Suggested. Each row gets a
 * VideoSuggestedClickListener, which uses this adapter's context to open the video. The suggestion
 * list is held by reference, so changes to it need the usual adapter notification.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.android.Model.VideoDetail;
import com.ralnodor.android.R;

import java.util.List;

import images.ImageLoader;

public class VideoSuggestedAdapter extends RecyclerView.Adapter<VideoSuggestedAdapter.VideoSuggestedViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; it is not copied.
     */
    public List<VideoDetail.Suggested> suggestions;
    public Context context;

    public VideoSuggestedAdapter(List<VideoDetail.Suggested> suggestions, Context context) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoSuggestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_suggested_recyclerview, parent, false);
        return new VideoSuggestedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoSuggestedViewHolder holder, int position) {
        VideoDetail.Suggested suggested = suggestions.get(position);

        // The image loads only for a non-null, non-empty URL.
        if (suggested.getImageUrl() != null && !suggested.getImageUrl().isEmpty()) {
            ImageLoader.get().load(suggested.getImageUrl()).into(holder.image, null);
        }
        holder.title.setText(suggested.getTitle());
        holder.updatedAt.setText(suggested.getUpdatedAt());
        // Concatenating with "" yields a String, so setText uses its CharSequence overload.
        holder.commentCount.setText("" + suggested.getCommentCount());

        // A new listener is made on every bind so it holds this row's item.
        holder.itemView.setOnClickListener(new VideoSuggestedClickListener(this, suggested));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public class VideoSuggestedViewHolder extends RecyclerView.ViewHolder {
        public TextView title, updatedAt, commentCount;
        public ImageView image;

        public VideoSuggestedViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_recycler_suggested);
            title = itemView.findViewById(R.id.video_suggested_title);
            updatedAt = itemView.findViewById(R.id.suggested_date);
            commentCount = itemView.findViewById(R.id.sms_id);
        }
    }
}
