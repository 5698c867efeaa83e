/*
 * Sending side of a channel; SendDefaults applies default arguments for close.
 */
package channel;

import functions.UnaryFunction;

public interface SendChannel {
    boolean close(Throwable cause);
    Object trySend(Object element);

    boolean isClosedForSend();

    void invokeOnClose(UnaryFunction handler);
    abstract class SendDefaults{
        public static boolean close(SendChannel sendChannel, Throwable cause, int mask, Object handler){
            if(handler != null){
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            // A non-null handler is rejected above. Mask bit 1 replaces cause with null, so
            // close(channel, e, 1, null) closes the channel with no cause.
            if ((mask & 1) != 0) {
                cause = null;
            }
            return sendChannel.close(cause);
        }
    }
}
