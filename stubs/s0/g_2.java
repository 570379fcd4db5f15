// Stands in for the Navigation component's NavController: reads a navigation graph and shows the current destination's fragment.
package s0;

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

public class g_2 {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** Told after every navigation. */
    public final List<Listener> q = new ArrayList<>();
    /** The back stack: the start destination, then the selected one. */
    public final BackStack g = new BackStack();
    public final int start;
    final Map<Integer, Destination> destinations = new HashMap<>();
    final FragmentManager fragments;
    final ViewGroup host;
    Fragment shown;

    /** Reads the graph: the root's app:startDestination and each fragment's android:id and android:name. */
    public g_2(FragmentActivity activity, int graph, ViewGroup host) {
        fragments = activity.getSupportFragmentManager();
        this.host = host;
        int first = 0;
        try (XmlResourceParser xml = activity.getResources().getXml(graph)) {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("fragment".equals(xml.getName())) {
                    int id = xml.getAttributeResourceValue(ANDROID, "id", 0);
                    destinations.put(id, new Destination(id, xml.getAttributeValue(ANDROID, "name")));
                }
                for (int i = 0; i < xml.getAttributeCount(); i++) {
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
        Destination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Unknown destination " + destinationId);
        }
        if (!g.isEmpty() && g.p().p == destination) {
            return;
        }
        if (g.size() > 1) {
            g.subList(1, g.size()).clear();
        }
        if (g.isEmpty() || g.get(0).p != destination) {
            g.add(new e_2(destination, null));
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
        for (Listener listener : new ArrayList<>(q)) {
            listener.a(this, destination, null);
        }
    }

    public interface Listener {
        void a(g_2 controller, Destination destination, Bundle arguments);
    }

    public static final class Destination {
        public final int id;
        final String name;

        Destination(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class BackStack extends ArrayList<e_2> {
        /** The last entry. */
        public e_2 p() {
            return get(size() - 1);
        }
    }
}
