// Stands in for AndroidX Fragment: the lifecycle calls its FragmentActivity host makes, and the options menu flag.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    ViewGroup container;
    View view;
    boolean hasMenu;

    /** Called with the attributes of the FragmentContainerView that names this fragment. */
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public void startActivity(Intent intent) {
        // A null host gives a NullPointerException here; AndroidX throws IllegalStateException
        // when the fragment is not attached.
        host.startActivity(intent);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (host != null) {
                host.invalidateOptionsMenu();
            }
        }
    }

    void attach(FragmentActivity activity) {
        // Runs onAttach and then onCreate at once, with no saved state; AndroidX steps through
        // these with the host's lifecycle.
        host = activity;
        onAttach(activity);
        onCreate(null);
    }
}
