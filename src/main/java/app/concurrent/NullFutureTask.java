/*
 * A FutureTask base whose work does nothing and yields a null result.
 */
package app.concurrent;

import java.util.concurrent.FutureTask;

public abstract class NullFutureTask extends FutureTask<Void> {

    protected NullFutureTask() {
        super(() -> null);
    }
}
