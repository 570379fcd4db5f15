/*
 * Gives the adapter tests an SSLSocket subclass in the test-socket package that has none of the
 * TLS extension methods. The adapter matches it by package but finds no OpenSSLSocketImpl
 * superclass, which is what the failure case needs. Every abstract SSLSocket method is a no-op or
 * returns a fixed value.
 */
package bramevex.testsocket;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/** An SSLSocket in the adapter's package with no OpenSSLSocketImpl superclass. */
public class BareSocket extends SSLSocket {
    /**
     * OpenSSLSocketImpl extends this class, so these stubs serve it as well. Client mode always
     * reads as on, and session creation as allowed.
     */
    public String[] getSupportedCipherSuites() { return null; }
    public String[] getEnabledCipherSuites() { return null; }
    public void setEnabledCipherSuites(String[] suites) { }
    public String[] getSupportedProtocols() { return null; }
    public String[] getEnabledProtocols() { return null; }
    public void setEnabledProtocols(String[] protocols) { }
    public SSLSession getSession() { return null; }
    public void addHandshakeCompletedListener(HandshakeCompletedListener listener) { }
    public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) { }
    public void startHandshake() { }
    public void setUseClientMode(boolean mode) { }
    public boolean getUseClientMode() { return true; }
    public void setNeedClientAuth(boolean need) { }
    public boolean getNeedClientAuth() { return false; }
    public void setWantClientAuth(boolean want) { }
    public boolean getWantClientAuth() { return false; }
    public void setEnableSessionCreation(boolean flag) { }
    public boolean getEnableSessionCreation() { return true; }
}
