/*
 * Declares an empty abstract base class with only a public no-argument constructor.
 */
package app.measurement;

public abstract class AbstractMarker {
    public AbstractMarker() { }
}
