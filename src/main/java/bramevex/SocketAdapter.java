/*
 * Contract for configuring TLS extensions on an SSLSocket and reading back the ALPN protocol
 * chosen, for the sockets an adapter matches.
 */
package bramevex;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Sets and reads a TLS socket's extensions: session tickets, SNI hostname and ALPN.
 */
public interface SocketAdapter {
    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);

    void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket sslSocket);
}
