// Stands in for AppCompat's ActionBar: wraps the platform action bar.
package e;

import android.app.ActionBar;

public class a_2 {
    final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
