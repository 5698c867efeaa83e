/*
 * Empty abstract class with no members and no declared supertype.
 */
package be;

public abstract class n_2 {
}
