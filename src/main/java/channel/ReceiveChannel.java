/*
 * Receiving side of a channel: iteration, plus cancellation with an optional cause.
 */
package channel;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel {
    ChannelIterator iterator();

    void cancel(final CancellationException cause);
}
