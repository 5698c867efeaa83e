/*
 * Loads the native library once, when the class is initialised. It makes the library's factory
 * chain produce this package's types: the Builder builds this QuickJS, and its createJSRuntime
 * returns this package's JSRuntime.
 */
package tv.zenmetor.motorjs;

public class QuickJS extends com.hippo.quickjs.android.QuickJS {

    static {
        try {
            System.loadLibrary("zenmetor-motorjs");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QuickJS(Builder builder) {
        super(builder, false);
    }

    /**
     * @return non-null JSRuntime instance.
     */
    @Override
    public JSRuntime createJSRuntime() {
        long runtimePointer = QuickJS.createRuntime();
        // A zero from the native call means no runtime was made, so no wrapper is built.
        if (runtimePointer == 0) {
            throw new IllegalStateException("Cannot create JSRuntime instance");
        }
        return new JSRuntime(runtimePointer, this);
    }

    /**
     * Both natives take the raw runtime pointer that a JSRuntime holds.
     */
    public static native void dumpMemoryUsage(long runtimePointer);
    public static native void setMaxStackSize(long runtimePointer, int stackSize);

    /**
     * Builder for QuickJS.
     */
    public static class Builder extends com.hippo.quickjs.android.QuickJS.Builder {
        /**
         * @return QuickJS instance.
         */
        @Override
        public QuickJS build() {
            return new QuickJS(this);
        }
    }
}
