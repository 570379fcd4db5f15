// Stands in for NavigationUI's destination listener: keeps the bar's checked item on the current destination.
package v0;

import android.os.Bundle;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

import s0.g_2;

public final class b_2 implements g_2.Listener {
    final WeakReference<NavigationBarView> bar;

    public b_2(WeakReference<NavigationBarView> bar, g_2 controller) {
        this.bar = bar;
    }

    @Override
    public void a(g_2 controller, g_2.Destination destination, Bundle arguments) {
        NavigationBarView view = bar.get();
        if (view == null) {
            controller.q.remove(this);
            return;
        }
        view.setSelectedItemId(destination.id);
    }
}
