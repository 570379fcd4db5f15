/*
 * Handles the two comment buttons. Kind 0, on CommentsActivity, trims the typed comment into the
 * activity's pendingText and asks for confirmation in a non-cancellable Yes/No dialog, or shows a
 * toast if nothing was typed. Any other kind, on ViewDetailsActivity, opens CommentsActivity for
 * the current article id.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodor.android.Activity.CommentsActivity;
import com.ralnodor.android.Activity.ViewDetailsActivity;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;

/** Click listener for comment actions. */
public final class CommentButtonListener implements View.OnClickListener {
  /**
   * 0 selects the send-comment branch; every other value selects the open-comments branch.
   */
  public final int kind;
  /**
   * This is cast to CommentsActivity or ViewDetailsActivity according to kind, so the activity
   * passed in must match.
   */
  public final Object delegate;

  public CommentButtonListener(AppCompatActivity delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        CommentsActivity activity = (CommentsActivity) delegate;
        // Trimming makes input of only spaces count as empty, so "   " gets the toast and no
        // dialog.
        activity.pendingText = activity.commentInput.getText().toString().trim();
        if (!activity.pendingText.isEmpty()) {
          activity.setTheme(R.style.MyDialogTheme);
          // A non-cancellable dialog cannot be dismissed by back or by an outside tap, so the user
          // must pick Yes or No.
          activity.dialogBuilder.setCancelable(false);
          activity.dialogBuilder.setMessage("Send Your Comment?");
          activity
              .dialogBuilder
              .setPositiveButton("Yes", new CommentDialogListener(activity, 0))
              .setNegativeButton("No", new ErrorDialogListener(activity, 0))
              .show();
        } else {
          Toast.makeText(activity, "Please write your comment", Toast.LENGTH_SHORT).show();
        }
        return;
      default:
        ViewDetailsActivity detailsActivity = (ViewDetailsActivity) delegate;
        // If the intent has no id, -1 is passed on unchanged to CommentsActivity.
        long articleId =
            detailsActivity
                .getIntent()
                .getLongExtra("articalId", -1L);
        detailsActivity.startActivity(
            new Intent(detailsActivity, CommentsActivity.class)
                .putExtra("articalId", articleId));
        return;
    }
  }
}
