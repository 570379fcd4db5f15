// Stands in for AppCompat's AlertController, for its parameter holder b_2.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /** What the dialog builder collects: c icon, e title, g message, h/i positive, j/k negative, l cancelable. */
    public static class b_2 {
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean l = true;
    }
}
