/*
 * Adapts one SSLSocket class found at run time, calling its session ticket, hostname and ALPN
 * methods by reflection. The constructor looks up all four methods once and throws an
 * AssertionError if any is absent, so an instance exists only for classes that have them. Sockets
 * of other classes are ignored by configureTlsExtensions and get null from getSelectedProtocol.
 */
package bramevex;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Sets the TLS extensions of sockets of one OpenSSLSocketImpl class through its own methods.
 */
public class OpenSslSocketAdapter implements SocketAdapter {
    private final Class<? super SSLSocket> sslSocketClass;
    private final ReflectedMethods methods;
    private final Method setAlpnProtocolsMethod;

    public OpenSslSocketAdapter(Class<? super SSLSocket> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
        try {
            methods = new ReflectedMethods(sslSocketClass.getMethod("setUseSessionTickets", boolean.class),
                    sslSocketClass.getMethod("setHostname", String.class),
                    sslSocketClass.getMethod("getAlpnSelectedProtocol"));
            setAlpnProtocolsMethod = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean isSupported() {
        // Always true, because a constructed instance has already found every method it calls.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        if (!matchesSocket(sslSocket)) {
            return;
        }
        // ALPN list: each name's byte length, then its bytes; HTTP/1.0 has no ALPN name
        ByteArrayOutputStream alpn = new ByteArrayOutputStream();
        // Example: HTTP_1_1 then HTTP_2 give the 13 bytes 8, "http/1.1", 2, "h2".
        for (Protocol protocol : protocols) {
            if (protocol != Protocol.HTTP_1_0) {
                byte[] name = protocol.toString().getBytes(StandardCharsets.UTF_8);
                // write(int) keeps only the low 8 bits, so each name's length takes one byte.
                alpn.write(name.length);
                alpn.write(name, 0, name.length);
            }
        }
        try {
            // Session tickets are turned on for every matching socket; the hostname is set only
            // when one is given.
            methods.setUseSessionTicketsMethod.invoke(sslSocket, true);
            if (hostname != null) {
                methods.setHostnameMethod.invoke(sslSocket, hostname);
            }
            // The cast to Object passes the array as the single argument instead of spreading it
            // as varargs.
            setAlpnProtocolsMethod.invoke(sslSocket, (Object) alpn.toByteArray());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        try {
            byte[] alpn = (byte[]) methods.getAlpnSelectedProtocolMethod.invoke(sslSocket);
            // A null from the socket, meaning no protocol was agreed, is returned as null.
            return alpn != null ? new String(alpn, StandardCharsets.UTF_8) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
