// Stands in for AppCompat's AlertController, for its parameter holder AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** What the dialog builder collects. */
    public static class AlertParams {
        /**
         * Only these fields exist here; AppCompat's AlertParams has many more.
         */
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
