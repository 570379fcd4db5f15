// Stands in for Play's referrer client: the referrer is the system property "install.referrer".
package c1;

import android.content.Context;
import android.content.ServiceConnection;

public class b_2 extends a_2 {
    // 0 disconnected, 2 connected, 3 closed
    public int a;
    public final Context b;
    // The connected "service": here the referrer it serves
    public Object c;
    public ServiceConnection d;

    public b_2(Context context) {
        b = context;
    }

    @Override
    public y0.p a() {
        if (a != 2 || c == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new y0.p((String) c);
    }

    @Override
    public void b(c_2 listener) {
        String referrer = System.getProperty("install.referrer");
        if (referrer == null) {
            // SERVICE_UNAVAILABLE
            listener.h(1);
            return;
        }
        c = referrer;
        a = 2;
        listener.h(0);
    }
}
