/*
 * Empty abstract type with no members, so it is never instantiated directly.
 */
package app;

public abstract class AppConstants {
}
