/*
 * Job that owns the channel it produces into: completion closes the channel without a cause, and
 * cancellation closes it with the failure.
 */
package channel;

import md.CoroutineExceptions;
import pc.Unit;
import sc.CoroutineContext;

public final class ProduceCoroutine extends AbstractChannelSubscriber implements ChannelProducer {
    public ProduceCoroutine(CoroutineContext context, Channel channel){
        super(context,channel,true,true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public void handleCancel(Throwable exception,boolean handled) {
        // If close returns false and the failure was not handled, it goes to the context's
        // uncaught handling.
        if (!getDelegate().close(exception) && !handled){
            CoroutineExceptions.handleUncaught(getContext(),exception);
        }
    }

    @Override
    public void handleResult(final Object result) {
        closeOnComplete((Unit) result);
    }

    public void closeOnComplete(Unit value) {
        // Mask 1 makes close pass a null cause.
        SendChannel.SendDefaults.close(getDelegate(),null,1,null);
    }
}
