/*
 * Bundles three reflected Method handles, named for session tickets, hostname setting and the
 * ALPN-selected protocol, into one object whose final fields are set once in the constructor.
 */
package bramevex;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method setUseSessionTicketsMethod;
    public final Method setHostnameMethod;
    public final Method getAlpnSelectedProtocolMethod;

    public ReflectedMethods(Method setUseSessionTicketsMethod, Method setHostnameMethod, Method getAlpnSelectedProtocolMethod) {
        this.setUseSessionTicketsMethod = setUseSessionTicketsMethod;
        this.setHostnameMethod = setHostnameMethod;
        this.getAlpnSelectedProtocolMethod = getAlpnSelectedProtocolMethod;
    }
}
