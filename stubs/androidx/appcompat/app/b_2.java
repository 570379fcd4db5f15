// Stands in for AppCompat's AlertDialog class, for its builder a_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the collected parameters. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            if (a.h != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.h, a.i);
            }
            if (a.j != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.j, a.k);
            }
            dialog.setCancelable(a.l);
            return dialog;
        }
    }
}
