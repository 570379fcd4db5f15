// Stands in for Play's ReferrerDetails: f() is the raw install referrer.
package y0;

public class p {
    private final String referrer;

    public p(String referrer) {
        this.referrer = referrer;
    }

    public String f() {
        return referrer;
    }
}
