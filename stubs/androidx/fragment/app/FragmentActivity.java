// Stands in for AndroidX FragmentActivity: hosts fragments and hands them the options menu.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public class FragmentActivity extends Activity {
    /**
     * Fragments get no lifecycle calls after onViewStateRestored here, unlike AndroidX, which
     * forwards start, resume, save and destroy.
     */
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (Fragment fragment : fragments.added) {
            if (fragment.hasMenu) {
                fragment.onCreateOptionsMenu(menu, getMenuInflater());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        for (Fragment fragment : fragments.added) {
            if (fragment.hasMenu && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
