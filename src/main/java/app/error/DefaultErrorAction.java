/*
 * Error source for network-level failures. It matches refused connections, socket errors, timeouts
 * and hosts that cannot be resolved, so one recovery action covers all of them.
 */
package app.error;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class DefaultErrorAction extends ErrorActionSource {

    public DefaultErrorAction(ErrorAction recovery) {
        super(recovery);
    }

    @Override
    public boolean matches(Throwable throwable) {
        return (throwable instanceof ConnectException
                || throwable instanceof SocketException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException);
    }
}
