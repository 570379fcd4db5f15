/*
 * Extends BareSocket with public fields that the four extension methods write or read. The adapter
 * test inspects what was set and chooses the ALPN reply, and any field never set stays null.
 */
package bramevex.testsocket;

/** Records the TLS extensions the adapter sets, and answers a chosen ALPN protocol. */
public class OpenSSLSocketImpl extends BareSocket {
    public Boolean sessionTickets;
    public String hostname;
    public byte[] alpn;
    public byte[] selected;

    public void setUseSessionTickets(boolean on) { sessionTickets = on; }
    public void setHostname(String name) { hostname = name; }
    public void setAlpnProtocols(byte[] protocols) { alpn = protocols; }
    public byte[] getAlpnSelectedProtocol() { return selected; }
}
