// Stands in for the Navigation component's NavController: reads a navigation graph and shows the current destination's fragment.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavController {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** Told after every navigation. */
    public final List<OnDestinationChangedListener> onDestinationChangedListeners = new ArrayList<>();
    /** The back stack: the start destination, then the selected one. */
    public final BackStack backQueue = new BackStack();
    public final int start;
    final Map<Integer, NavDestination> destinations = new HashMap<>();
    final FragmentManager fragments;
    final ViewGroup host;
    Fragment shown;

    /** Reads the graph: the root's app:startDestination and each fragment's android:id and android:name. */
    public NavController(FragmentActivity activity, int graph, ViewGroup host) {
        fragments = activity.getSupportFragmentManager();
        this.host = host;
        int first = 0;
        // The graph is read here; Navigation's NavController takes a Context and gets its graph
        // through setGraph.
        try (XmlResourceParser xml = activity.getResources().getXml(graph)) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("fragment".equals(xml.getName())) {
                    int id = xml.getAttributeResourceValue(ANDROID, "id", 0);
                    destinations.put(id, new NavDestination(id, xml.getAttributeValue(ANDROID, "name")));
                }
                for (int i = 0; i < xml.getAttributeCount(); i++) {
                    // Any tag's startDestination counts and the last one wins; Navigation uses
                    // only the root graph's.
                    if ("startDestination".equals(xml.getAttributeName(i))) {
                        first = xml.getAttributeResourceValue(i, 0);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read navigation graph", e);
        }
        start = first;
    }

    /** Shows the destination in place of the current one, as a bottom bar does: above the start destination only. */
    public void navigate(int destinationId) {
        NavDestination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Unknown destination " + destinationId);
        }
        // Navigating to the same destination again does nothing here; Navigation pushes a new
        // entry unless launchSingleTop is set.
        if (!backQueue.isEmpty() && backQueue.last().destination == destination) {
            return;
        }
        if (backQueue.size() > 1) {
            backQueue.subList(1, backQueue.size()).clear();
        }
        if (backQueue.isEmpty() || backQueue.get(0).destination != destination) {
            backQueue.add(new NavBackStackEntry(destination, null));
        }
        if (shown != null) {
            fragments.remove(shown);
        }
        try {
            shown = (Fragment) Class.forName(destination.name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create fragment " + destination.name, e);
        }
        fragments.add(shown, host);
        // New listeners are not told the current destination, unlike Navigation's
        // addOnDestinationChangedListener, which calls them at once.
        for (OnDestinationChangedListener listener : new ArrayList<>(onDestinationChangedListeners)) {
            listener.onDestinationChanged(this, destination, null);
        }
    }

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public static final class BackStack extends ArrayList<NavBackStackEntry> {
        /** The last entry. */
        public NavBackStackEntry last() {
            return get(size() - 1);
        }
    }
}
