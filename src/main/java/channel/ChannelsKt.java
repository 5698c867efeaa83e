/*
 * Picks a channel implementation from a capacity and an overflow policy. Capacities 0, -1 and -2
 * are special modes, and Integer.MAX_VALUE gives a BufferedChannel. Any other capacity gives a
 * BufferedChannel under SUSPEND and an OverflowChannel otherwise. createChannelWithDefaults first
 * overrides the arguments selected by mask bits.
 */
package channel;

import functions.UnaryFunction;

public abstract class ChannelsKt {
    public static final Channel createChannel(int capacity, BufferOverflow onBufferOverflow,final UnaryFunction onUndeliveredElement) {
        // rendezvous
        if(capacity==0){
            if(onBufferOverflow == BufferOverflow.SUSPEND){
                return new BufferedChannel(0,onUndeliveredElement);
            }
            // A zero-capacity channel has nothing to drop, so any dropping policy gets a
            // one-element OverflowChannel instead.
            return new OverflowChannel(1,onBufferOverflow,onUndeliveredElement);
        }
        // conflated
        if(capacity==-1){
            if (onBufferOverflow != BufferOverflow.SUSPEND){
                throw  new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            // Built as a one-element OverflowChannel with DROP_OLDEST; only SUSPEND is accepted as
            // the requested policy.
            return new OverflowChannel(1,BufferOverflow.DROP_OLDEST,onUndeliveredElement);
        }

        // buffered with the default capacity
        if(capacity==-2){

            return onBufferOverflow == BufferOverflow.SUSPEND ?
                    new BufferedChannel(Channel.Companion.defaultCapacity(),onUndeliveredElement)
                    : new OverflowChannel(1,onBufferOverflow,onUndeliveredElement);
        }

        if (capacity == Integer.MAX_VALUE){
            return new BufferedChannel(Integer.MAX_VALUE,onUndeliveredElement);
        }
        // Example: capacity 5 with DROP_LATEST gives OverflowChannel(5, DROP_LATEST); with SUSPEND
        // it gives BufferedChannel(5).
        return onBufferOverflow == BufferOverflow.SUSPEND ?
                new BufferedChannel(capacity,onUndeliveredElement)
                : new OverflowChannel(capacity,onBufferOverflow,onUndeliveredElement);
    }

    public static Channel createChannelWithDefaults(int capacity, BufferOverflow onBufferOverflow, UnaryFunction onUndeliveredElement,int mask,Object handler){
        // Bit 1 forces capacity 0, bit 2 forces SUSPEND and bit 4 drops the callback; handler is
        // ignored. With mask 7 the result is BufferedChannel(0, null).
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }
        return createChannel( capacity, onBufferOverflow, onUndeliveredElement);
    }
}
