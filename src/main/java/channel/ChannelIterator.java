/*
 * Iterator over a channel whose hasNext check takes a continuation.
 */
package channel;

import sc.Continuation;

public interface ChannelIterator {

    public Object awaitHasNext(final Continuation continuation);

    public Object next();
}
