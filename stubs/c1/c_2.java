// Stands in for Play's InstallReferrerStateListener: h(code) after set-up, k() on disconnect.
package c1;

public interface c_2 {
    void h(int responseCode);

    void k();
}
