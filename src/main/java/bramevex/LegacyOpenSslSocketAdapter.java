/*
 * Extends the OpenSSL socket adapter by passing only the socket class to the parent. The factory
 * and parameter classes given to the constructor are not stored.
 */
package bramevex;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class LegacyOpenSslSocketAdapter extends OpenSslSocketAdapter {
    public static final Companion companion = new Companion(null);

    public LegacyOpenSslSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) {
        super(sslSocketClass);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
