// Stands in for AppCompat's AppCompatActivity: a Toolbar as the action bar, the up hook and the fragment manager.
package androidx.appcompat.app;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Returns a new wrapper on each call, unlike AppCompat, which returns the same ActionBar
        // instance.
        return bar == null ? null : new ActionBar(bar);
    }

    /** Navigate-up hook, run when home is tapped and nothing else took it; false: no parent to go to. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item) || item.getItemId() == android.R.id.home && onSupportNavigateUp();
    }
}
