/*
 * Declares an empty abstract class with no members.
 */
package app.imageloader;

public abstract class ZoomConstraints {
}
