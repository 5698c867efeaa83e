/*
 * Declares an empty interface, so implementers take on no methods.
 */
package app.di;

public interface Injectable {
}
