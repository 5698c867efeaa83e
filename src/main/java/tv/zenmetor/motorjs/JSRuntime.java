/*
 * Wraps the library runtime so that it creates this package's JSContext and offers native memory
 * dumps and stack limits. Each method first checks that the runtime is still open.
 */
package tv.zenmetor.motorjs;

public class JSRuntime extends com.hippo.quickjs.android.JSRuntime {

    public JSRuntime(long pointer, QuickJS quickJS) {
        super(pointer, quickJS);
    }

    @Override
    public synchronized JSContext createJSContext() {
        checkClosed();
        long contextPointer = QuickJS.createContext(pointer);
        // A zero pointer means the native side could not create a context.
        if (contextPointer == 0) {
            throw new IllegalStateException("Cannot create JSContext instance");
        }
        return new JSContext(contextPointer, quickJS, this);
    }

    public synchronized void dumpMemoryUsage() {
        checkClosed();
        QuickJS.dumpMemoryUsage(pointer);
    }

    public synchronized void setMaxStackSize(int stackSize) {
        checkClosed();
        // Accepts -1 or any positive size, and rejects 0 and anything below -1.
        if (stackSize == 0 || stackSize < -1) {
            throw new IllegalArgumentException("Only positive number and -1 are accepted as malloc limit");
        }
        QuickJS.setMaxStackSize(pointer, stackSize);
    }
}
