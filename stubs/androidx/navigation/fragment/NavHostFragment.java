// Stands in for the Navigation component's NavHostFragment: owns the controller of the graph named by app:navGraph.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    NavController navController;
    int graph;
    FrameLayout frame;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        // Only navGraph is read; Navigation's onInflate also reads defaultNavHost.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graph = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frame = new FrameLayout(getActivity());
        navController = new NavController(getActivity(), graph, frame);
    }

    /** The controller, or null before onCreate. */
    public NavController getNavController() {
        // Returns null before onCreate; Navigation's NavHostFragment throws IllegalStateException
        // there.
        return navController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController.navigate(navController.start);
    }
}
