// Stands in for NavigationUI's bottom-bar wiring: selecting an item navigates, and the checked item follows the destination.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

public final class NavigationUI {
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        // An unknown id throws here; NavigationUI catches that and returns false.
        navController.navigate(item.getItemId());
        return true;
    }

    /** Keeps the bar's checked item on the current destination. */
    public static final class DestinationListener implements NavController.OnDestinationChangedListener {
        final WeakReference<NavigationBarView> bar;

        public DestinationListener(WeakReference<NavigationBarView> bar, NavController controller) {
            this.bar = bar;
        }

        @Override
        public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
            NavigationBarView view = bar.get();
            if (view == null) {
                controller.onDestinationChangedListeners.remove(this);
                return;
            }
            view.setSelectedItemId(destination.id);
        }
    }
}
