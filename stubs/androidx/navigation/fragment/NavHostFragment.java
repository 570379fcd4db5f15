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

import s0.g_2;

public class NavHostFragment extends Fragment {
    public g_2 j0;
    int graph;
    FrameLayout frame;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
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
        j0 = new g_2(getActivity(), graph, frame);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j0.navigate(j0.start);
    }
}
