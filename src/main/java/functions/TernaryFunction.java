/*
 * Generic in each argument's type and in the result, like BiFunction with one more argument.
 */
package functions;

/**
 * A function of three arguments, such as a row click that reports the view, the item and its
 * position.
 */
public interface TernaryFunction<A, B, C, R> {
    R apply(A a, B b, C c);
}
