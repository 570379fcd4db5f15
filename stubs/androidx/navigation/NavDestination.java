// Stands in for the Navigation component's NavDestination: a fragment destination of the graph.
package androidx.navigation;

public final class NavDestination {
    /**
     * Navigation exposes this through getId().
     */
    public final int id;
    final String name;

    NavDestination(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
