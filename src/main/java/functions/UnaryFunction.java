/*
 * Generic one-argument function type that maps a P1 value to R.
 */
package functions;

public interface UnaryFunction<P1, R> {
    R invoke(P1 p1);
}
