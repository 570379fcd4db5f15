// Stands in for AppCompat's AppCompatActivity: a Toolbar as the action bar, the up hook and the fragment manager.
package e;

import android.app.ActionBar;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import base.ListenerHost;

public class c_2 extends FragmentActivity implements ListenerHost {
    public void v(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 t() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        v(toolbar);
    }

    @Override
    public a_2 getSupportActionBar() {
        return t();
    }

    /** Navigate-up hook, run when home is tapped and nothing else took it; false: no parent to go to. */
    public boolean u() {
        return false;
    }

    public FragmentManager p() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item) || item.getItemId() == android.R.id.home && u();
    }
}
