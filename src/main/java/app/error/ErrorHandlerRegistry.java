/*
 * Keeps handlers in order. handle logs every throwable, runs only the first matching handler's
 * recovery and returns whether any handler matched.
 */
package app.error;

import app.logging.Logger;

import java.util.ArrayList;

public class ErrorHandlerRegistry {

    public ArrayList<ErrorActionSource> handlers = new ArrayList<>();

    /**
     * A lower index gives the handler priority, since handle stops at the first match. The index
     * must lie between 0 and the list's size.
     */
    public void insertHandler(int index, ErrorActionSource handler) {
        handlers.add(index, handler);
    }

    public void register(ErrorActionSource handler) {
        handlers.add(handler);
    }

    /** Other name of {@link #register} that callers use. */
    public void add(ErrorActionSource handler) {
        register(handler);
    }

    public boolean handle(Throwable throwable) {
        Logger.logThrowable(throwable);
        for (ErrorActionSource handler : handlers) {
            if (handler.matches(throwable)) {
                Logger.logHandled(throwable);
                handler.getRecovery().recover();
                return true;
            }
        }
        return false;
    }
}
