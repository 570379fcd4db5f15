// Stands in for NavigationUI's bar listener: navigates the controller to the selected item's destination.
package v0;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import s0.g_2;

public final class a_2 implements NavigationBarView.OnItemSelectedListener {
    final g_2 controller;

    /** kind picks the NavigationUI listener; 0, the bar's, is the only one. */
    public a_2(g_2 controller, int kind) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        controller.navigate(item.getItemId());
        return true;
    }
}
