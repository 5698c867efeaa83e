/*
 * Combines a job with a channel by delegation: the channel methods here forward straight to the
 * wrapped channel, while cancellation links the two. cancel ignores repeat calls once the job is
 * cancelling and supplies a default JobCancellationException when the cause is null. It then hands
 * off to cancelInternal, which converts the cause, cancels the delegate and only then completes
 * this job's own cancellation.
 */
package channel;

import java.util.concurrent.CancellationException;

import functions.UnaryFunction;
import md.AbstractJob;
import md.JobCancellationException;
import md.JobUtils;
import sc.CoroutineContext;

public abstract class AbstractChannelSubscriber extends AbstractJob implements Channel {
    public final Channel delegate;

    public AbstractChannelSubscriber(CoroutineContext context, Channel channel, boolean initialized, boolean active) {
        super(context, initialized, active);
        this.delegate = channel;
    }
    public final Channel getDelegate(){
        return delegate;
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public final void cancel(final CancellationException cause) {
        if (isCancelling()) return;
        cancelInternal(cause != null ? cause : new JobCancellationException(JobUtils.defaultMessage(this), null, this));
    }

    @Override
    public Object trySend(Object element) {
       return delegate.trySend(element);
    }

    @Override
    public boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    @Override
    public ChannelIterator iterator() {
        return delegate.iterator();
    }

    @Override
    public void invokeOnClose(UnaryFunction handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    public void cancelInternal(Throwable exception) {
        CancellationException cause = JobUtils.toCancellation(this,
                exception,null, 1, null);
        // The delegate is cancelled first, so receivers see the channel cancelled before this job
        // finishes cancelling.
        delegate.cancel(cause);
        completeCancel(cause);
    }
}
