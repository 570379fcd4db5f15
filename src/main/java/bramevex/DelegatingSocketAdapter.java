/*
 * Wraps a socket adapter that is built on demand. The factory decides whether a socket matches,
 * and the first matching socket passed to a TLS call makes the factory build the delegate, which
 * then serves every later call. Until a delegate exists, configuring extensions does nothing and
 * the selected protocol is null.
 */
package bramevex;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Null until the first matching socket is seen and never reset, so later sockets reuse it even
     * if the factory would not match them.
     */
    public SocketAdapter delegate;
    public final AdapterFactory socketAdapterFactory;

    public DelegatingSocketAdapter(AdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    // Creates the delegate lazily, once a matching socket is seen
    public synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.build(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public boolean isSupported() {
        // Returns true unconditionally because whether a given socket is handled is decided per
        // call by the factory.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        SocketAdapter socketAdapter = this.getDelegate(sslSocket);
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter socketAdapter = this.getDelegate(sslSocket);
        return socketAdapter != null ? socketAdapter.getSelectedProtocol(sslSocket) : null;
    }

    public interface AdapterFactory {
        SocketAdapter build(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }
}
