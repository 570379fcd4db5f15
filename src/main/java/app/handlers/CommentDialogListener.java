/*
 * Dialog button handler: with kind 0 it posts the comments screen's pendingText through
 * loadComments with the "post" action, and with any other kind it finishes the main screen. target
 * is cast according to kind, so it must be an instance of that class.
 */
package app.handlers;

import android.content.DialogInterface;

import com.ralnodor.android.Activity.CommentsActivity;
import com.ralnodor.android.Activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class CommentDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public CommentDialogListener(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (this.kind) {
            case 0:
                CommentsActivity activity = (CommentsActivity) this.target;
                // pendingText is read when the button is pressed, not when the listener is built.
                activity.loadComments("post", activity.pendingText);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.finish();
        }
    }

}
