/*
 * Matches SSL sockets whose class name starts with a package prefix plus a dot. For a matching
 * socket it builds an OpenSSL adapter from the nearest class in the socket's hierarchy whose
 * simple name is OpenSSLSocketImpl, checking the socket's own class first.
 */
package bramevex;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixSocketAdapterFactory implements DelegatingSocketAdapter.AdapterFactory {
    public final String packagePrefix;

    public PrefixSocketAdapterFactory(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public SocketAdapter build(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Class socketClass;
        Class originalClass = socketClass = sslSocket.getClass();
        // Walk up the class hierarchy until the OpenSSLSocketImpl class is found
        while (!Intrinsics.areEqual(socketClass.getSimpleName(), "OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            // A null superclass means the chain passed Object without finding that simple name,
            // and this is treated as an assertion failure rather than a null result.
            if (socketClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + originalClass);
            }
        }
        return new OpenSslSocketAdapter(socketClass);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // The added dot makes prefix a.b match a.b.X but not a.bc.X. The final false keeps the
        // comparison case-sensitive.
        return kotlin.text.StringsKt.startsWith(sslSocket.getClass().getName(), this.packagePrefix + ".", false);
    }
}
