package app.handlers;

import android.content.Intent;
import android.view.View;

import com.ralnodor.android.Activity.CommentsActivity;
import com.ralnodor.android.Activity.VideoDetailsActivity;

/** Generic Click Listener for Video Comments Actions */
public final class VideoCommentsClickListener implements View.OnClickListener {

  public final int kind;
  public final VideoDetailsActivity activity;

  public VideoCommentsClickListener(VideoDetailsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Both values open CommentsActivity with the same article id, so the kind does not change the
    // result.
    switch (kind) {
      case 0:
        // -1 marks a missing id and is forwarded as is.
        long articleId =
            activity
                .getIntent()
                .getLongExtra("articalId", -1L);
        activity.startActivity(
            new Intent(activity, CommentsActivity.class)
                .putExtra("articalId", articleId));
        return;
      default:
        long articleId2 =
            activity
                .getIntent()
                .getLongExtra("articalId", -1L);
        activity.startActivity(
            new Intent(activity, CommentsActivity.class)
                .putExtra("articalId", articleId2));
    }
  }
}
