/*
 * IllegalStateException subtype that only carries a message.
 */
package channel;

public final class ChannelStateException extends IllegalStateException {
    public ChannelStateException(String s) {
        super(s);
    }
}
