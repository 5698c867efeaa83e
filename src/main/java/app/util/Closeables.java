/*
 * Closes a resource after a try block without hiding that block's throwable: a null closeable is
 * skipped, a close failure with no prior throwable propagates, and otherwise it goes to
 * Throwables.addSuppressed with the prior one. Checked exceptions from close leave through
 * rethrow's unchecked generic cast.
 */
package app.util;

import java.io.Closeable;

import core.Throwables;

public abstract class Closeables {
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    Throwables.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
