/*
 * Dialog button handler: kind 0 shows a long toast on the comments screen saying the comment was
 * not sent, and any other kind acts on the profile screen's dialogBuilder. target is cast
 * according to kind, so it must be an instance of that class.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ralnodor.android.Activity.CommentsActivity;
import com.ralnodor.android.Activity.ProfileViewActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public ErrorDialogListener(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.kind) {
            case 0:
                final CommentsActivity commentsActivity = (CommentsActivity) this.target;
                Toast.makeText(commentsActivity.getApplicationContext(), "Comment not be sent", Toast.LENGTH_LONG).show();
                return;
            default:
                final ProfileViewActivity profileViewActivity = (ProfileViewActivity) this.target;
                // Nothing is closed here: it registers a dismiss listener on dialogBuilder whose
                // method reference calls dismiss on the dialog passed to it.
                profileViewActivity.dialogBuilder.setOnDismissListener(DialogInterface::dismiss);
        }
    }

}
