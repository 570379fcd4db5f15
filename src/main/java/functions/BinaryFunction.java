/*
 * Generic two-argument function type that takes P1 and P2 and returns R.
 */
package functions;

public interface BinaryFunction<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
