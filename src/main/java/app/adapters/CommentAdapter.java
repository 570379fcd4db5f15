/*
 * Lists comments in a RecyclerView, binding each comment's commenter, body and creation time as
 * text into rows inflated from comments_recyclerview. No image is bound and no click handler is
 * set. The comment list is held by reference and read directly by getItemCount and
 * onBindViewHolder, so a caller who changes it must notify the adapter.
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

import com.ralnodor.android.Model.CommentList;
import com.ralnodor.android.R;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    public List<CommentList.AllComment> comments;
    public Context context;

    public CommentAdapter(List<CommentList.AllComment> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comments_recyclerview, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Only text is bound; each value goes to setText as the getter returns it.
        final CommentList.AllComment comment = comments.get(position);

        holder.commenter.setText(comment.getCommenter());
        holder.body.setText(comment.getBody());
        holder.createdAt.setText(comment.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView commenter, body, createdAt;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView image = itemView.findViewById(R.id.comments_iv_recycler);
            body = itemView.findViewById(R.id.comments_id);
            // The row views are looked up once per holder and reused on every rebind.
            createdAt = itemView.findViewById(R.id.duration);
            commenter = itemView.findViewById(R.id.comments_suggested_title);
        }
    }
}
