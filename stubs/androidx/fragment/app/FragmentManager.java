// Stands in for AndroidX FragmentManager: the fragments an activity shows, each in its container view.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The fragment last added to the container with this id, or null. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).container.getId() == id) {
                return added.get(i);
            }
        }
        return null;
    }

    /** Attaches and creates the fragment, then shows its view inside the container. */
    public void add(Fragment fragment, ViewGroup container) {
        // Takes effect at once; AndroidX adds fragments only through a committed
        // FragmentTransaction.
        added.add(fragment);
        fragment.container = container;
        fragment.attach(activity);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
            fragment.onViewStateRestored(null);
        }
    }

    public void remove(Fragment fragment) {
        added.remove(fragment);
        // Only the view is removed; no onDestroyView or onDetach runs and the host stays set,
        // unlike AndroidX.
        fragment.container.removeView(fragment.view);
        if (fragment.hasMenu) {
            activity.invalidateOptionsMenu();
        }
    }
}
