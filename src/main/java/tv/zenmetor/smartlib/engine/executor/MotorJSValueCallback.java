/*
 * One-shot completion signal for a JS value: callback sets the shared flag and wakes a waiter,
 * while waitCallback blocks for up to 60 seconds unless the flag is already set; the value is
 * discarded.
 */
package tv.zenmetor.smartlib.engine.executor;

import com.hippo.quickjs.android.JSValue;

public class MotorJSValueCallback extends CallbackBase
{
    public MotorJSValueCallback() {}

	public void callback(JSValue response) {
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
            // Checking the flag under the lock means a notification sent before the wait began is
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
