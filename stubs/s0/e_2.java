// Stands in for the Navigation component's NavBackStackEntry: a destination with its arguments.
package s0;

import android.os.Bundle;

public final class e_2 {
    public final g_2.Destination p;
    public final Bundle q;

    e_2(g_2.Destination p, Bundle q) {
        this.p = p;
        this.q = q;
    }
}
