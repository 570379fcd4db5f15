// Stands in for AppCompat's AlertDialog: the platform one, whose buttons exist once shown.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }
}
