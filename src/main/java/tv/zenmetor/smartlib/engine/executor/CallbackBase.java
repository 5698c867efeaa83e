/*
 * Lock and flag that subclasses share to signal callback completion.
 */
package tv.zenmetor.smartlib.engine.executor;

public abstract class CallbackBase
{
    protected final Object mLock = new Object();
    protected boolean mNotified = false;
}
