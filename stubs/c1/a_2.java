// Stands in for Play's InstallReferrerClient: b(listener) connects, a() reads the details.
package c1;

import android.os.RemoteException;

public abstract class a_2 {
    public abstract y0.p a() throws RemoteException;

    public abstract void b(c_2 listener);
}
