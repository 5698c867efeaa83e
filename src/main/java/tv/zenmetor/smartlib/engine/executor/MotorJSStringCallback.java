/*
 * One-shot completion signal: callback sets the shared flag and wakes a waiter, while waitCallback
 * blocks for up to 60 seconds unless the flag is already set; the response string is not kept.
 */
package tv.zenmetor.smartlib.engine.executor;

public class MotorJSStringCallback extends CallbackBase
{
    public MotorJSStringCallback() {}

    public void callback(String response) {
        notifyCallback();
    }

    public void notifyCallback() {
        synchronized(mLock) {
            mNotified = true;
            mLock.notify();
        }
    }

    public void waitCallback() {
        synchronized(mLock) {
            // Checking the flag under the lock means a callback that arrives before the wait is
            // not missed.
            if (!mNotified) {
                try {
                    mLock.wait(60 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
