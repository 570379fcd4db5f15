// Stands in for AppCompat's Toolbar: the platform one, also taking a MenuItem click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Extends the platform Toolbar; AppCompat's Toolbar extends ViewGroup instead.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }
}
