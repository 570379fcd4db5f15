// Stands in for AppCompat's AlertDialog and its Builder: the platform dialog, whose buttons exist once shown.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    /**
     * This Builder has no setters such as setTitle or setMessage, unlike AppCompat's Builder; only
     * P carries values into create().
     */
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the collected parameters. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (P.mIconId != 0) {
                dialog.setIcon(P.mIconId);
            }
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            dialog.setCancelable(P.mCancelable);
            return dialog;
        }
    }
}
