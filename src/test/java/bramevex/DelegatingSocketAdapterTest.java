package bramevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bramevex.testsocket.BareSocket;
import bramevex.testsocket.OpenSSLSocketImpl;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Protocol;

import org.junit.Test;

public class DelegatingSocketAdapterTest {
    private static final List<Protocol> PROTOCOLS = List.of(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2);

    private static DelegatingSocketAdapter adapter() {
        return new DelegatingSocketAdapter(new PrefixSocketAdapterFactory("bramevex.testsocket"));
    }

    /** A socket of the package gets session tickets, SNI and length-prefixed ALPN names, and reports the negotiated one. */
    @Test
    public void configuresSocketOfThePackage() {
        DelegatingSocketAdapter adapter = adapter();
        OpenSSLSocketImpl socket = new OpenSSLSocketImpl();
        assertTrue(adapter.matchesSocket(socket));
        adapter.configureTlsExtensions(socket, "news.example", PROTOCOLS);
        assertEquals(Boolean.TRUE, socket.sessionTickets);
        assertEquals("news.example", socket.hostname);
        assertArrayEquals("\u0008http/1.1\u0002h2".getBytes(StandardCharsets.UTF_8), socket.alpn);
        assertNull(adapter.getSelectedProtocol(socket));
        socket.selected = "h2".getBytes(StandardCharsets.UTF_8);
        assertEquals("h2", adapter.getSelectedProtocol(socket));
    }

    /** Another package's socket is left alone; a socket of the package without OpenSSLSocketImpl above it fails. */
    @Test
    public void otherPackageAndMissingSuperclass() {
        DelegatingSocketAdapter adapter = adapter();
        OpenSSLSocketImpl other = new OpenSSLSocketImpl() { };
        other.selected = new byte[] {'h', '2'};
        assertFalse(adapter.matchesSocket(other));
        adapter.configureTlsExtensions(other, "news.example", PROTOCOLS);
        assertNull(other.sessionTickets);
        assertNull(adapter.getSelectedProtocol(other));

        AssertionError e = assertThrows(AssertionError.class,
                () -> adapter().configureTlsExtensions(new BareSocket(), "news.example", PROTOCOLS));
        assertEquals("No OpenSSLSocketImpl superclass of socket of type " + BareSocket.class, e.getMessage());
    }
}
