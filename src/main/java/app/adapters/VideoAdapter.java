/*
 * Lists videos with thumbnail, title, date, comment count and category name, and opens each one
 * through a VideoClickListener. It uses the same two-list arrangement as the other filterable
 * adapters. videos is the list rows are bound from, and the constructor's title filter rewrites it
 * in place. filtered is a copy taken at construction, and every search matches against it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.android.Model.VideoList;
import com.ralnodor.android.R;

import java.util.ArrayList;
import java.util.List;

import images.ImageLoader;
import images.ImageRequest;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public Context context;
    public List<VideoList.Video> videos;
    /**
     * Snapshot of all videos taken at construction.
     */
    public List<VideoList.Video> filtered;

    public VideoAdapter(List<VideoList.Video> videos, Context context) {
        // Title search filter over the full copy of the list; it is built but not kept
        new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<VideoList.Video> data = new ArrayList<>();

                // A null or empty constraint restores the full set from the copy.
                if (constraint == null || constraint.length() == 0) {
                    data.addAll(filtered);
                } else {
                    // For example, "NEWS" becomes "news" and matches the title "Evening News".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (VideoList.Video video : filtered) {
                        if (video.getTitle().toLowerCase().contains(filterPattern)) {
                            data.add(video);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = data;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Rewritten in place, so the caller's list reference shows the filtered result.
                videos.clear();
                videos.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
        this.videos = videos;
        // The copy is made before any filtering, so clearing videos never loses items.
        this.filtered = new ArrayList<>(videos);
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_recycler_view, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoList.Video video = videos.get(position);

        // Every row starts a load with the logo as placeholder; the URL is not checked for null or
        // empty here.
        ImageRequest imageRequest = ImageLoader.get().load(video.getImageUrl());
        imageRequest.placeholder(R.drawable.logo);
        imageRequest.into(holder.image, null);

        holder.title.setText(video.getTitle());
        holder.date.setText(video.getUpdatedAt());
        // Concatenation keeps setText on the CharSequence overload.
        holder.commentCount.setText("" + video.getCommentCount());
        // The same category name is what VideoClickListener sends as video_title.
        holder.categoryName.setText(video.getCategoryName());

        holder.itemView.setOnClickListener(new VideoClickListener(this, video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public MenuItem like;
        public ImageView image;
        public TextView title, date, commentCount, categoryName;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.video_iv);
            like = itemView.findViewById(R.id.like);
            title = itemView.findViewById(R.id.tv_Vdetails_name);
            date = itemView.findViewById(R.id.details_date);
            commentCount = itemView.findViewById(R.id.sms_details_id);
            categoryName = itemView.findViewById(R.id.news_head);
        }
    }
}
