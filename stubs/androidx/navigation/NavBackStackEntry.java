// Stands in for the Navigation component's NavBackStackEntry: a destination with its arguments.
package androidx.navigation;

import android.os.Bundle;

public final class NavBackStackEntry {
    /**
     * Public fields here; Navigation exposes getDestination() and getArguments().
     */
    public final NavDestination destination;
    public final Bundle arguments;

    NavBackStackEntry(NavDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
