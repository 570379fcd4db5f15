// Stands in for AppCompat's ActionBar: wraps the platform action bar.
package androidx.appcompat.app;

/**
 * This class is concrete here; AppCompat's ActionBar is abstract.
 */
public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
