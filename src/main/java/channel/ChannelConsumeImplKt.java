/*
 * Cancels a receive channel once its consumer is done, turning the consumer's failure, if there is
 * one, into the cancellation cause.
 */
package channel;

import java.util.concurrent.CancellationException;

import md.ChannelItemAction;

public abstract class ChannelConsumeImplKt {
    public static final void cancelConsumed(final ReceiveChannel receiveChannel,final Throwable throwable){
        CancellationException exception = null;
        if (throwable != null){
            // A CancellationException is reused as is and any other throwable is wrapped; a null
            // throwable cancels with a null cause.
            exception = throwable instanceof CancellationException ? (CancellationException) throwable : null;
            if (exception == null){
                exception = ChannelItemAction.create("Channel was consumed, consumer had failed", throwable);
            }
        }
        receiveChannel.cancel(exception);
    }
}
