/*
 * Marks a type that is both a coroutine scope and a send channel.
 */
package channel;

import md.CoroutineScope;

public interface ChannelProducer extends CoroutineScope, SendChannel {

}
