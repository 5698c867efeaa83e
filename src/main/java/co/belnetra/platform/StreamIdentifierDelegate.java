/*
 * Abstract callbacks for the outcome of identifying a stream: an error message, the identified
 * properties, or an unknown stream.
 */
package co.belnetra.platform;

public abstract class StreamIdentifierDelegate {
    public abstract void error(String message);

    public abstract void streamIdentified(StreamProperties properties);

    public abstract void streamUnknown();
}
